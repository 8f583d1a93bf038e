package encoding;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes a decoded resource to a cache file. */
public interface FileEncoder {
    /** Writes data to file; false when it could not be written. */
    boolean encode(Object data, File file, Options options);

    /** How the resource is stored: 0 as its source data, 1 transformed, 2 not at all. */
    int encodeStrategy(Options options);
}
