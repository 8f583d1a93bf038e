package app.theme;

import app.palette.ColorChange;

import java.util.function.Consumer;

/** Passes palette color changes to its listener, when one is set. */
public class ColorScope {
    public Consumer<ColorChange> listener;
}
