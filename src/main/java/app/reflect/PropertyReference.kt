/*
 * Serves as a base for reflective property references that identify a property by owner, name,
 * signature and bound receiver. The reflected form is resolved lazily and cached. equals compares
 * those fields, hashCode combines signature, owner and name, and toString falls back to a fixed
 * message when the resolved object is the reference itself.
 */
package app.reflect

import app.reflection.ReflectedCallable
import app.reflection.ReflectedProperty
import app.util.Helpers

abstract class PropertyReference : CallableBase, ReflectedProperty {
    @JvmField
    val isTopLevel: Boolean

    constructor() {
        isTopLevel = false
    }

    constructor(receiver: Any?, owner: Class<*>?, name: String, signature: String?, flags: Int) :
            super(receiver, owner, name, signature, flags and 1 == 1) {
        isTopLevel = false
    }

    // Returns the cached reflected object, computing and storing it on first use.
    fun getReflected(): ReflectedCallable {
        // also applies only to computeReflected(), so a value already cached is returned without
        // being stored again.
        return if (isTopLevel) this else reflected ?: computeReflected()
            .also { reflected = it }
    }

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other is PropertyReference) {
            owner.equals(other.owner) &&
                    name.equals(other.name) &&
                    signature.equals(other.signature) &&
                    receiver == other.receiver
        } else if (other is ReflectedProperty) {
            // Compares against the resolved form, so a reference can equal the reflected property
            // it resolves to.
            other.equals(getReflected())
        } else false
    }

    override fun hashCode(): Int {
        // The receiver is not part of the hash; only signature, owner and name are.
        return signature.hashCode() + Helpers.hashStep(owner.hashCode() * 31, 31, name)
    }

    override fun toString(): String {
        return getReflected().let {
            if (it !== this) it.toString() else "property $name (Kotlin reflection is not available)"
        }
    }
}
