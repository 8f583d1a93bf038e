package completion

import io.reactivex.rxjava3.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicBoolean

/** Marks a piece of work as completed: the flag is set, then completion observers are told. */
class CompletionTracker {
    @JvmField
    val completed = AtomicBoolean(false)

    @JvmField
    val completionSubject: CompletableSubject = CompletableSubject.create()
}
