// Stand-in for material's AbsoluteCornerSize (material's resources don't link with Debian's aapt, so its shapes stand here).
package shape;

/** A corner size that is the same whatever the shape's bounds: size px. */
public final class FixedCornerSize {
    public final float size;

    public FixedCornerSize(int size) {
        this.size = size;
    }

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
