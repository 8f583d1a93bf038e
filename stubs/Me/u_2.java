// Stand-in for grpc's ClientCallImpl as the app's bundled copy of grpc names it: the parts of one call that its
// stream listener (app.dispatch5.ResourceHolder, kind 4) reads. grpc keeps these private in its own class.
package Me;

import D.W_2;

import Le.d0_2;
import Le.q_2;

import Ze.c_2;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** One call: its method, trace tag, callback executor, context, options and stream. */
public final class u_2 {
    /** The called method. */
    public Method a;
    /** The call's trace tag. */
    public c_2 b;
    /** Runs the listener's callbacks. */
    public Executor c;
    /** The context the call was made in. */
    public Object f;
    /** The call's options. */
    public Options i_2;
    /** The call's stream. */
    public Stream j;

    /** A called method: its kind and how its responses are read. */
    public static final class Method {
        /** The method's type. */
        public final d0_2 g;
        public final Function<InputStream, Object> responseParser;

        public Method(d0_2 type, Function<InputStream, Object> responseParser) {
            this.g = type;
            this.responseParser = responseParser;
        }
    }

    /** The options a call was made with. */
    public static final class Options {
        /** The call's deadline, or null for none. */
        public final q_2 a;

        public Options(q_2 deadline) {
            this.a = deadline;
        }
    }

    /** The stream of a call. */
    public interface Stream {
        /** Adds what the stream knows about a timeout to the insight. */
        void g(W_2 insight);
    }
}
