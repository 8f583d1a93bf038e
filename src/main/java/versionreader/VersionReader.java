package versionreader;

import android.content.Context;

/** Reads a library's version from the app. */
public interface VersionReader {
    String readVersion(Context context);
}
