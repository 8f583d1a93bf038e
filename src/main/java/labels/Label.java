package labels;

/** A label that a LabelSource may be asked to apply. */
public interface Label {
}
