package labels;

/** Texts a fare is shown with. */
public interface FareTexts {
    /** The arrival-time text followed by the price. */
    String withPrice(String eta, String price);

    /** An estimated price, such as "~12.50". */
    String approximate(String price);
}
