package sources;

import android.content.res.AssetManager;

import streams.Stream;

/** Opens an asset's data. */
public interface Processor {
    Stream openAsset(AssetManager manager, String name);
}
