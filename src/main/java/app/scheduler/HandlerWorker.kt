/*
 * Runs RxJava worker tasks on the Android Handler held by the given holder. schedule wraps each
 * task in a ScheduledRunnable, posts it as a delayed message and tracks its HandlerDisposable in
 * one CompositeDisposable. The wrapped task removes its own disposable after it runs. Disposing
 * the worker disposes the composite and with it every pending task.
 */
package app.scheduler

import app.handler.HandlerHolder
import app.tasks.ScheduledRunnable

import android.os.Handler
import android.os.Message

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable

import java.util.concurrent.TimeUnit

class HandlerWorker(val handlerHolder: HandlerHolder): Scheduler.Worker() {
    /**
     * Holds the disposable of every task that is still pending; once it is disposed, the worker
     * counts as disposed.
     */
    val disposables:CompositeDisposable = CompositeDisposable();
    override fun isDisposed(): Boolean {
        return disposables.isDisposed;
    }

    override fun dispose() {
        disposables.dispose();
    }

    override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
        if(disposables.isDisposed){
            // After disposal nothing is posted and an empty disposable is returned.
            return EmptyDisposable.INSTANCE;
        }
        if (run == null) {
            throw NullPointerException("run == null")
        }
        if (unit == null) {
            throw NullPointerException("unit == null")
        }

        val handler = handlerHolder.handler as Handler;
        // The wrapper below refers to this disposable before it exists, so it is assigned after
        // the runnable is built.
        lateinit var handlerDisposable: HandlerDisposable;
        val scheduledRunnable = ScheduledRunnable(handler, Runnable {
            try {
                run.run();
            } finally {
                // Runs in finally so the entry is removed even when the task throws; delete drops
                // it without disposing it.
                disposables.delete(handlerDisposable);
            }
        });

        handlerDisposable = HandlerDisposable(handlerHolder, scheduledRunnable);
        disposables.add(handlerDisposable);
        // The worker may have been disposed while the task was being added.
        if (disposables.isDisposed) {
            handlerDisposable.dispose();
            return EmptyDisposable.INSTANCE;
        }

        val message = Message.obtain(handler, scheduledRunnable);
        // The delay is turned into milliseconds, so 2 SECONDS posts the message 2000 ms later.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return handlerDisposable;
    }

}
