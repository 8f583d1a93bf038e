package app.webview;

import app.core.SyncStore;

/**
 * The web screen's page settings, kept by its model (app.sync.SyncReceiver): whether the page
 * reloads on its own each time the screen's view is shown, or only loads what the screen posts
 * to it.
 */
public final class PageStore implements SyncStore {
    /** On until the screen turns it off. */
    public boolean autoSync = true;

    @Override
    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }
}
