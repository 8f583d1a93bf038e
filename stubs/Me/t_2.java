// Stand-in for the ready task of grpc's ClientCallImpl stream listener, as the app's bundled copy of grpc names it.
package Me;

import Le.e_2;

import app.dispatch5.ResourceHolder;

/** Tells the call's listener (the holder's first) that it may send more. */
public final class t_2 implements Runnable {
    public final ResourceHolder holder;

    public t_2(ResourceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ((e_2) this.holder.first).onReady();
    }
}
