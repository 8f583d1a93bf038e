/*
 * Adapts the Handler held by a HandlerHolder to an RxJava Scheduler. Workers come from
 * HandlerWorker, and direct tasks are posted here as delayed messages wrapped in a
 * ScheduledRunnable.
 */
package app.scheduler

import app.handler.HandlerHolder
import app.tasks.ScheduledRunnable

import android.os.Handler
import android.os.Message

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class HandlerScheduler(val handlerHolder: HandlerHolder): Scheduler() {

    override fun createWorker(): Worker {
        return HandlerWorker(handlerHolder);
    }
    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
        if (run == null) {
            throw NullPointerException("run == null")
        }
        if (unit == null) {
            throw NullPointerException("unit == null")
        }

        val handler = handlerHolder.handler as Handler;
        val scheduledRunnable = ScheduledRunnable(handler, run);
        // The message's callback is the wrapper, so the handler runs it. The delay is truncated to
        // whole milliseconds: a 500-microsecond delay becomes 0.
        val message = Message.obtain(handler, scheduledRunnable);
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return HandlerDisposable(handlerHolder, scheduledRunnable);
    }

}
