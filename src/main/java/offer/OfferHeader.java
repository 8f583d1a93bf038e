package offer;

/** The header of a section of the offer list: the offer's title and its card (the image data it shows). */
public final class OfferHeader {
    public final String title;
    public final Object card;

    public OfferHeader(String title, Object card) {
        this.title = title;
        this.card = card;
    }
}
