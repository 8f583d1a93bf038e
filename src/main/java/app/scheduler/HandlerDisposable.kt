/*
 * Cancel handle for a handler-posted task: disposing and the disposed check both delegate to its
 * ScheduledRunnable.
 */
package app.scheduler

import app.handler.HandlerHolder
import app.tasks.ScheduledRunnable

import io.reactivex.rxjava3.disposables.Disposable

class HandlerDisposable(val handlerHolder: HandlerHolder, val scheduledRunnable: ScheduledRunnable): Disposable {
    override fun isDisposed(): Boolean {
        return scheduledRunnable.disposed;
    }

    override fun dispose() {
        this.scheduledRunnable.dispose();
    }
}
