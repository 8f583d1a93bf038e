package adapter;

/** A section of a list adapter's rows. */
public interface SectionContract {
}
