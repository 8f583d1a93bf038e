// Stand-in for material's ShapeAppearanceModel (material's resources don't link with Debian's aapt, so its shapes stand here).
package shape;

import android.content.Context;

/**
 * How a view's corners are shaped: the shape appearance style and overlay it was built from, and
 * the corner size used where the style gives none. Material's shape attributes are not linked
 * here, so the style's own corner sizes are not read and every corner takes defaultCornerSize.
 */
public final class ShapeModel {
    public final int shapeAppearanceResId;
    public final int overlayResId;
    public final FixedCornerSize cornerSize;

    private ShapeModel(Builder builder) {
        this.shapeAppearanceResId = builder.shapeAppearanceResId;
        this.overlayResId = builder.overlayResId;
        this.cornerSize = builder.cornerSize;
    }

    /** A builder from a shape appearance style and overlay (0 for none), with the corner size to use by default. */
    public static Builder builder(Context context, int shapeAppearanceResId, int overlayResId, FixedCornerSize defaultCornerSize) {
        return new Builder(shapeAppearanceResId, overlayResId, defaultCornerSize);
    }

    public static final class Builder {
        public final int shapeAppearanceResId;
        public final int overlayResId;
        public FixedCornerSize cornerSize;

        Builder(int shapeAppearanceResId, int overlayResId, FixedCornerSize cornerSize) {
            this.shapeAppearanceResId = shapeAppearanceResId;
            this.overlayResId = overlayResId;
            this.cornerSize = cornerSize;
        }

        public ShapeModel build() {
            return new ShapeModel(this);
        }
    }
}
