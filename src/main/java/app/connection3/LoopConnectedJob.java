/*
 * A non-blocking job, described as onLoopConnectedCRx, whose work is a SwitchSupplier over the
 * client and the connection reference, deferred until the Completable is subscribed.
 */
package app.connection3;

import app.connection.ApiService;
import app.flow.SwitchSupplier;

import io.reactivex.rxjava3.core.Completable;

public final class LoopConnectedJob implements ConnectionJob {
    public final ConnectionReference state;

    public LoopConnectedJob(final ConnectionReference resetCommand) {
        this.state = resetCommand;
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }

    @Override
    public final String describe() {
        return "onLoopConnectedCRx";
    }

    @Override
    public final Completable execute(final ApiService client) {
        return Completable.defer(new SwitchSupplier(13, client, state));
    }
}
