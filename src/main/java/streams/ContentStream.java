package streams;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/** A content uri's data: kind 0 opens it as a stream, other kinds as a file descriptor. */
public final class ContentStream implements Stream {
    private final ContentResolver resolver;
    private final Uri uri;
    private final int kind;
    private Closeable opened;

    public ContentStream(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object open() throws IOException {
        Closeable data = kind == 0 ? resolver.openInputStream(uri) : resolver.openAssetFileDescriptor(uri, "r");
        if (data == null) {
            throw new FileNotFoundException("No data for " + uri);
        }
        opened = data;
        return data;
    }

    @Override
    public void close() {
        if (opened != null) {
            try {
                opened.close();
            } catch (IOException ignored) {
                // Nothing to do once reading is over.
            }
            opened = null;
        }
    }
}
