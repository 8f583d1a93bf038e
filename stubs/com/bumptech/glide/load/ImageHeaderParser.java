// Stand-in for Glide (com.github.bumptech.glide, not on the class path): its image header parser.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image's type and EXIF orientation (-1 when not known) from the start of its stream. */
public interface ImageHeaderParser {
    ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

    /** Image formats a parser can tell apart. */
    enum ImageType {
        GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, UNKNOWN
    }
}
