package app.callback;

/** A pending callback and the result waiting for it; both are cleared once used. */
public class CallbackHolder {
    public Object callback;
    public Object result;
}
