package initializers

import android.app.Activity
import helpers.ScreenHelper
import kotlin.jvm.internal.Lambda

/** Builds a sheet's lazily made parts, chosen by kind; kind 3 is the screen helper of the sheet's activity. */
class SheetInitializer(
    private val kind: Int,
    private val owner: Any,
    private val activity: Activity,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> ScreenHelper(activity)
        else -> throw IllegalStateException("SheetInitializer kind $kind is not defined for ${owner.javaClass.name}")
    }
}
