package classes;

/** What the server says about one service class at the moment (kept per class by the order screen). */
public final class ClassState {
    public final boolean available;
    public final String message;

    public ClassState(boolean available, String message) {
        this.available = available;
        this.message = message;
    }
}
