package sources;

import android.content.res.AssetManager;

import app.loader.SourceLoader;

/** Loads assets through the manager; kind 0 reads streams; factory opens each asset. */
public final class AssetSource implements SourceLoader {
    public final int kind;
    public final AssetManager manager;
    public final Processor factory;

    public AssetSource(int kind, AssetManager manager, Processor factory) {
        this.kind = kind;
        this.manager = manager;
        this.factory = factory;
    }
}
