package reflection

/** A Kotlin class reference. */
typealias ClassRef<T> = kotlin.reflect.KClass<T>
