package callbacks;

/** Receives the result of an operation; the result may be null. */
public interface ResultListener {
    void onResult(Object result);
}
