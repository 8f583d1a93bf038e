package futures;

/** Told the outcome of an asynchronous result: its value or the failure. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
