/*
 * A BasePresenter carrying sync state, store and request in public fields the constructor leaves
 * unset.
 */
package app.sync;

import app.core.SyncRequest;
import app.core.SyncState;
import app.core.SyncStore;
import app.core.AppContext;

import presenter.BasePresenter;

public final class SyncReceiver extends BasePresenter {

    public SyncState syncState;
    public SyncStore syncStore;
    public SyncRequest syncRequest;

    public SyncReceiver(AppContext context) {
        super(context);
    }
}
