package app.theme;

/** Shades of one base color, from tone 0 (black) through 5 (the base) to 10 (white). */
public final class TonalPalette {
    public final int base;

    public TonalPalette(int base) {
        this.base = base;
    }

    /** The base color blended toward black below tone 5 and toward white above it; e.g. tone 9 is 80% white. */
    public int tone(int tone) {
        int clamped = Math.max(0, Math.min(10, tone));
        int target = clamped < 5 ? 0 : 255;
        float amount = Math.abs(clamped - 5) / 5f;
        int alpha = base >>> 24;
        int red = blend((base >> 16) & 0xFF, target, amount);
        int green = blend((base >> 8) & 0xFF, target, amount);
        int blue = blend(base & 0xFF, target, amount);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    private static int blend(int from, int to, float amount) {
        return Math.round(from + (to - from) * amount);
    }
}
