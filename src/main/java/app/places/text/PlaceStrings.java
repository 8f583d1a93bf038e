package app.places.text;

/** Texts of the place edit form. */
public interface PlaceStrings {
    /** The hint of the first input (the place's name). */
    String getFirstHint();

    /** The hint of the second input (the address details). */
    String getSecondHint();
}
