package orderviews;

import loaders.IndexedLoader;

/** A row's small route preview: it shows what its loader describes and then calls onReady. */
public final class MapPreview {
    public Runnable onReady;
    public IndexedLoader loader;

    public void load(IndexedLoader loader) {
        this.loader = loader;
        if (onReady != null) {
            onReady.run();
        }
    }
}
