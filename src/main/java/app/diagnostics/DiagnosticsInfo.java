package app.diagnostics;

/** What the top-up details screen starts with, as the app component provides it: the card picked for the top-up, or null. */
public class DiagnosticsInfo {
    public final Object card;

    public DiagnosticsInfo(Object card) {
        this.card = card;
    }

    public Object getCard() {
        return card;
    }
}
