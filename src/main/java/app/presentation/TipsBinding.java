package app.presentation;

/** The tips screen's binding: its title and the tip selector. */
public final class TipsBinding {
    public final ViewField titleView = new ViewField();
    public final ViewField tipSelector = new ViewField();
}
