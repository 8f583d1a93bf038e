package app.files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** File helpers for photos the app has taken or copied. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes what the URI points at, only when it lies under the given location: for a file URI,
     * a path starting with it; for a content URI (a FileProvider photo), a URI containing it.
     * Returns whether something was deleted.
     */
    public static boolean deleteIfInside(Context context, Uri uri, String location) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            return path != null && path.startsWith(location) && new File(path).delete();
        }
        if (uri.toString().contains(location)) {
            try {
                return context.getContentResolver().delete(uri, null, null) > 0;
            } catch (RuntimeException e) {
                // The provider refused or the file is gone already: nothing to delete.
                return false;
            }
        }
        return false;
    }
}
