package convert;

import android.net.Uri;

import streams.Stream;

/** Opens the data of a content uri. */
public interface Converter {
    Stream openStream(Uri uri);
}
