package app.providers;

/** Makes a new, empty list to collect results into. */
public interface Filter {
    Object createList();
}
