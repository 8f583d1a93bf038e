package app.delegate;

/** What an order's clock delegate (preview.impl.TaggedDelegate kind 2) reads its time from. */
public interface DelegateSource {
    /** The time now, ms since the epoch. */
    long currentTimeMillis();
}
