/*
 * Immutable holder of three float channel values with value equality, a matching hash and a
 * readable string form.
 */
package app.image.transform;

public final class ImageTransformValues {

    public final float red;
    public final float green;
    public final float blue;

    public ImageTransformValues(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof ImageTransformValues)) {
            return false;
        }

        ImageTransformValues imageTransformValues = (ImageTransformValues) object;
        float imageTransformValuesRed = imageTransformValues.red;

        // Float.compare instead of == makes NaN equal to NaN and 0.0f differ from -0.0f, which
        // keeps equals consistent with the floatToIntBits hash.
        if (Float.compare(this.red, imageTransformValuesRed) != 0) {
            return false;
        }

        if (Float.compare(this.green, imageTransformValues.green) != 0) {
            return false;
        }

        return Float.compare(this.blue, imageTransformValues.blue) == 0;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash 31*(31*red + green) + blue over the raw bit patterns; if the patterns
        // were 1, 2 and 3 this gives 31*(31+2)+3 = 1026.
        return Float.floatToIntBits(this.blue) + ((Float.floatToIntBits(this.green) + (Float.floatToIntBits(this.red) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ImageTransformValues(red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ")";
    }
}
