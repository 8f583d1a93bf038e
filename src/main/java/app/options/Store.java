package app.options;

/** Something that holds an option set. */
public interface Store {
    Options options();
}
