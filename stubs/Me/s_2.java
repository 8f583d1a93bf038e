// Stand-in for the headers and messages tasks of grpc's ClientCallImpl stream listener, as the app's bundled copy
// of grpc names them.
package Me;

import Le.b0_2;
import Le.e_2;

import app.dispatch5.ResourceHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hands the call's listener (the holder's first) the headers, or every message the producer has, each read by the
 * call's method (the holder's third).
 */
public final class s_2 implements Runnable {
    public final ResourceHolder holder;
    public final i2_2 producer;
    public final b0_2 headers;

    public s_2(ResourceHolder holder, i2_2 producer) {
        this.holder = holder;
        this.producer = producer;
        this.headers = null;
    }

    public s_2(ResourceHolder holder, b0_2 headers) {
        this.holder = holder;
        this.producer = null;
        this.headers = headers;
    }

    @Override
    public void run() {
        e_2 listener = (e_2) this.holder.first;
        if (this.producer == null) {
            listener.onHeaders(this.headers);
            return;
        }
        u_2 call = (u_2) this.holder.third;
        InputStream message;
        while ((message = this.producer.next()) != null) {
            try {
                listener.onMessage(call.a.responseParser.apply(message));
            } finally {
                try {
                    message.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
