/*
 * DataSource for an image behind a content Uri. getData reads the whole stream into memory and
 * returns it as a base64 data URI. release asks FileUtils.deleteIfInside to remove the uri for two
 * locations, the temporary photo path and the cache directory, then drops the context, so getData
 * after release throws.
 */
package app.places;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import app.data.DataSource;
import app.files.FileUtils;
import app.files.PhotoFiles;
import app.logging.EventTracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class UriImageSource implements DataSource {
    public Context context;
    public final Uri uri;
    public final boolean temporary;

    public UriImageSource(Context context, Uri uri) {
        EventTracker.forClass(UriImageSource.class);
        this.context = context;
        this.uri = uri;
        this.temporary = true;
    }

    @Override
    public final String getData() throws IOException {
        Context context = this.context;
        if (context == null) {
            throw new RuntimeException("getData is context-dependent method, but context is null");
        }
        // Reads in 1024-byte chunks until read returns -1; try-with-resources closes the stream
        // even when reading fails.
        try (InputStream inputStream = context.getContentResolver().openInputStream(this.uri)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // The PNG prefix is fixed whatever the actual image format. Flag 0 is Base64.DEFAULT,
            // which inserts line breaks into long output.
            return "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        }
    }

    @Override
    public final void release() {
        // The constructor always sets temporary to true, so deletion depends only on the context
        // still being set; a second release deletes nothing.
        if (this.temporary && this.context != null) {
            EventTracker fileLogger = PhotoFiles.logger;
            Context context = this.context;
            Uri uri = this.uri;
            FileUtils.deleteIfInside(context, uri, "fileprovider/photos/TMP_PHOTO_");
            FileUtils.deleteIfInside(context, uri, context.getCacheDir().getPath());
        }
        this.context = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof UriImageSource) {
            return this.uri.equals(((UriImageSource) obj).uri);
        }
        // Any object that is not a UriImageSource falls back to identity comparison, which is
        // false here; equality and hashCode both follow the uri.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }
}
