package app.alerts;

import app.texts.TextProvider;

/**
 * A screen a screen model opens in its dialog slot, by kind: 3 the image picker of the profile edit
 * screen. It carries the texts the opened screen shows.
 */
public final class ScreenAction {
    public final TextProvider texts;
    public final int kind;

    public ScreenAction(TextProvider texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }
}
