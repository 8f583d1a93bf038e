// Stand-in for the close task of grpc's ClientCallImpl stream listener, as the app's bundled copy of grpc names it.
package Me;

import Le.b0_2;
import Le.e_2;
import Le.n0_2;

import app.dispatch5.ResourceHolder;

/** Tells the call's listener (the holder's first) that the call closed. */
public final class r_2 implements Runnable {
    public final ResourceHolder holder;
    public final n0_2 status;
    public final b0_2 trailers;

    public r_2(ResourceHolder holder, n0_2 status, b0_2 trailers) {
        this.holder = holder;
        this.status = status;
        this.trailers = trailers;
    }

    @Override
    public void run() {
        ((e_2) this.holder.first).onClose(this.status, this.trailers);
    }
}
