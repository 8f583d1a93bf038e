package entities;

/** A request to the server; payload holds its fields. */
public final class Request {
    public Object payload;
}
