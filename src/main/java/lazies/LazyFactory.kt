package lazies

/** Builds the lazy values screens delegate their parts to (built at most once, on first read). */
object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
