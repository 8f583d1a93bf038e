/*
 * Runs one of three steps on an ApiService, chosen by kind: 0 clears the active loop reference,
 * and 1 moves the state from DISCONNECTED to IDLE and reports IDLE. Any other kind prunes pending
 * jobs, resets the retry count and marks the client DISCONNECTED.
 */
package app.connection3;

import app.concurrent.LockedValue;
import app.connection.ApiService;
import app.connection.ConnectionState;
import app.connection.PendingJobs;
import app.filter.SwitchPredicate;

import io.reactivex.rxjava3.functions.Action;


public final class LoopTask implements Action
{
    public final int kind;
    public final ApiService client;

    public LoopTask(ApiService client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.client.activeLoop.set(null);
                return;
            case 1:
                // The loop retries the swap while the state still reads DISCONNECTED and stops
                // once the swap succeeds or another state is seen; onStateChanged(IDLE) is called
                // either way.
                while (!this.client.state.compareAndSet(ConnectionState.DISCONNECTED, ConnectionState.IDLE) &&
                        this.client.state.get() == ConnectionState.DISCONNECTED) {
                }
                this.client.onStateChanged(ConnectionState.IDLE);
                return;
            default:
                final LockedValue pendingJobs = this.client.pendingJobs;
                // The jobs are filtered while holding the lock of the pending-jobs holder, so
                // other code synchronized on it cannot interleave.
                synchronized (pendingJobs) {
                    final PendingJobs jobs = (PendingJobs) pendingJobs.value;
                    jobs.removeIf(new SwitchPredicate(25));
                }
                this.client.retryCount.set(0);
                this.client.state.set(ConnectionState.DISCONNECTED);
                return;
        }
    }
}
