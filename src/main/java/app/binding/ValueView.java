package app.binding;

/** A view a ValueBinder shows a value in. */
public interface ValueView {
}
