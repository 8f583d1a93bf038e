package app.demo;

/** Screens that show a one-time swipe demo. */
public enum DemoScreen {
    CARDS,
}
