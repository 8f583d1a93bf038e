package streams;

import java.io.InputStream;

/** Supplies input streams one after another; next() returns null when there are no more. */
public interface InputStreamSupplier {
    InputStream next();
}
