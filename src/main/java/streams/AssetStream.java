package streams;

import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;

/** An asset's data: kind 0 opens it as a stream, other kinds as a file descriptor. */
public final class AssetStream implements Stream {
    private final AssetManager manager;
    private final String name;
    private final int kind;
    private Closeable opened;

    public AssetStream(AssetManager manager, String name, int kind) {
        this.manager = manager;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object open() throws IOException {
        Closeable data = kind == 0 ? manager.open(name) : manager.openFd(name);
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
