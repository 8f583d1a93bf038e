/*
 * Wraps the SimpleViewHolder constructor as a one-argument function. invoke casts its argument to
 * View, which throws for null or any other type, and returns a new holder each time. The shared
 * instance carries that constructor's name and signature.
 */
package app.passenger.ui

import android.view.View

class ViewHolderConstructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val view = o as View
        return SimpleViewHolder(view)
    }

    companion object {
        @JvmField
        val instance = ViewHolderConstructor(1, SimpleViewHolder::class.java, "<init>", "<init>(Landroid/view/View;)V", 0)
    }
}
