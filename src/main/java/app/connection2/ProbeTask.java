/*
 * A store task with two modes. Mode 0 flushes the url store. Any other mode signals a change on
 * the store's subject, or only sets the deferred flag while a flush is busy.
 */
package app.connection2;

import app.tracking.SingletonHolder;

import app.probing.UrlStore;

public final class ProbeTask implements Runnable {
    public final int mode;


    public final UrlStore state;

    public ProbeTask(UrlStore state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public void run() {
        switch (mode) {

			case 0: {
				state.flush();
				break;
			}
			default: {
				synchronized (state) {
					// A running flush picks the change up later.
					if (state.busy) {
						state.deferred = true;
					} else {
						state.changes.onNext(SingletonHolder.INSTANCE);
					}
				}
				break;
			}
		}
    }
}
