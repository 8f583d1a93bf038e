package app.stops;

/** Holds the value its listeners are told. */
public class ListenerHost {
    public volatile Object currentValue;
}
