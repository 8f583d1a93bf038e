package app.core;

/** Tag for the view side that receives a search screen's events; the screen casts it to what it sends to. */
public interface EventReceiver {
}
