package compat

/** Small checks used by compiled coroutine code. */
object CompatHelpers {
    /** Fails with a NullPointerException when the item is null. */
    @JvmStatic
    fun checkItem(item: Any?) {
        if (item == null) throw NullPointerException("item is null")
    }
}
