/*
 * Pairs a Mutex with an optional SessionSubscriber as a value type, where equality and hashing
 * cover both fields.
 */
package app.dependency

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

class Dependency(mutex: Mutex) {

    val mutex: Mutex = mutex
    /**
     * Mutable and part of equals and hashCode, so changing it moves an instance already kept in a
     * hashed collection.
     */
    var subscriber: SessionSubscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        val dependency = other
        val otherMutex = dependency.mutex
        if (mutex != otherMutex) return false
        if (subscriber != dependency.subscriber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mutex.hashCode() * 31
        // A mutex hash of 2 with no subscriber gives 62.
        result += (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")"
    }
}
