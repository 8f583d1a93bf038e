package app.descriptor;

/** Describes a screen component. */
public interface Descriptor {
}
