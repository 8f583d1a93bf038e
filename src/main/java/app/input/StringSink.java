package app.input;

/** Writes text that comes in into the input field of its view (a SinkOwner). */
public class StringSink {
    public final Object view;

    public StringSink(Object view) {
        this.view = view;
    }
}
