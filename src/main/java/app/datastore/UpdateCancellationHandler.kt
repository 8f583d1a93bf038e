/*
 * Called with a message and a throwable. For a ReadMessage it completes the waiting ack
 * exceptionally, so the caller waiting on it resumes with that throwable. It ignores every other
 * message type, and one shared instance of arity 2 serves all calls.
 */
package app.datastore

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class UpdateCancellationHandler(
    arity: Int,
) : Lambda<Unit>(arity),
    (StoreMessage<Any, Any>, Throwable?) -> Unit {
    override fun invoke(
        msg: StoreMessage<Any, Any>,
        e: Throwable?,
    ) {
        if (msg is app.datastore.ReadMessage) {
            msg.ack.completeExceptionally(
                e
                    ?: CancellationException(
                        "DataStore scope was cancelled before updateData could complete",
                    ),
            )
        }
    }

    companion object {
        val instance: app.datastore.UpdateCancellationHandler =
            UpdateCancellationHandler(2)
    }
}
