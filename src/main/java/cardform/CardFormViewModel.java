package cardform;

/** The card form screen; its rows are labelled by labelFormatter. */
public final class CardFormViewModel {
    public final CardLabelFormatter labelFormatter;

    public CardFormViewModel(CardLabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
    }
}
