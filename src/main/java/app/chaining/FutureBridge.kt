package app.chaining

import app.concurrent.CompleterFuture
import app.futures.SettableResult
import completion.ResultCompleter
import java.util.concurrent.CompletionException
import java.util.concurrent.Executor

/** Ties a job's outcome to the future that callers of the job wait on. */
class FutureBridge<T>(@JvmField val future: SettableResult<T>) {
    companion object {
        /**
         * Once source is done, completes target the same way on executor: with its value, or with
         * its failure (a cancelled source fails target with the CancellationException). With
         * propagateCancel, a target already done when the source finishes leaves it as it is.
         */
        @JvmStatic
        fun forward(propagateCancel: Boolean, source: CompleterFuture, target: ResultCompleter<Any?>, executor: Executor) {
            source.completer.future.whenCompleteAsync({ value, error ->
                if (propagateCancel && target.isDone()) return@whenCompleteAsync
                if (error == null) {
                    target.set(value)
                } else {
                    target.setException(if (error is CompletionException && error.cause != null) error.cause!! else error)
                }
            }, executor)
        }
    }
}
