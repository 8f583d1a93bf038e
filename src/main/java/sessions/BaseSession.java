package sessions;

/** Base of the app's call sessions; kind tells which sort of session it is. */
public abstract class BaseSession {
    public final int kind;

    protected BaseSession(int kind) {
        this.kind = kind;
    }
}
