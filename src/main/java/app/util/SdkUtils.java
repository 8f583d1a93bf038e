package app.util;

import android.net.Uri;

/** Helpers around the platform's types. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** The text as a Uri (see Uri.parse). */
    public static Uri parse(String text) {
        return Uri.parse(text);
    }
}
