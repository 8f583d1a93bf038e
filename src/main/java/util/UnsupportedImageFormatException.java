package util;

/** A camera image came in a format that cannot be converted. */
public final class UnsupportedImageFormatException extends RuntimeException {
    public UnsupportedImageFormatException(int format) {
        super("Unsupported image format: " + format);
    }
}
