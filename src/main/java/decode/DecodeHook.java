package decode;

/** Told when a load has finished. */
public interface DecodeHook {
    void onFinished();
}
