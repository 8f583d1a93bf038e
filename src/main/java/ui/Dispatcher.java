package ui;

/** Sends a numbered event. */
public interface Dispatcher {
    void dispatch(int event);
}
