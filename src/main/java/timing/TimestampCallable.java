package timing;

import java.util.concurrent.Callable;
import time.TimeSource;

/** Kind 0: the current time, read when called. */
public final class TimestampCallable implements Callable<Long> {
    public final int kind;

    public TimestampCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Long call() {
        return TimeSource.currentTime();
    }
}
