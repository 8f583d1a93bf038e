package adapter;

/** Tag for the view side of a screen or list row; presenters bind to implementors of it. */
public interface Marker {
}
