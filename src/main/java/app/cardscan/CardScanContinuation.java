package app.cardscan;

public final class CardScanContinuation extends Df.c_2 {
    public Object owner;
    public int result;
    public final RectFilteringCollector state;

    public CardScanContinuation(RectFilteringCollector collector, Bf.c_2 continuation) {
        super(continuation);
        this.state = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        owner = obj;
        // The top bit of result is set before calling back into the collector. owner keeps the
        // value passed on resume.
        result |= 0x80000000;
        return state.a(null, this);
    }
}
