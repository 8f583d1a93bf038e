package app.extras;

/** Extra values handed to a view-model factory with the class to create. */
public interface Extras {
}
