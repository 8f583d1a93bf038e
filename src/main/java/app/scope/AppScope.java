package app.scope;

import app.context.ScreenContext;
import app.strings.Texts;

/** The scope a screen was built in, as its presenter reads it: the texts of its context. */
public final class AppScope {
    public final ScreenContext context;

    public AppScope(ScreenContext context) {
        this.context = context;
    }

    /** The screen's texts: the context's strings, which include the launch screens' texts. */
    public Texts getTexts() {
        return (Texts) context.strings();
    }
}
