package app.palette;

/** A color of the palette changed: which one and its new value. */
public final class ColorChange {
    public final int key;
    public final int color;

    public ColorChange(int key, int color) {
        this.key = key;
        this.color = color;
    }
}
