package app.datastore

/** Stand-in for androidx.datastore's internal State: what a data store currently holds. */
abstract class StoreState<T>

/** Stand-in for androidx.datastore's internal UnInitialized: nothing read yet. */
object InitialState : StoreState<Any>()

/** Stand-in for androidx.datastore's internal Data: the value read, with its hash at read time. */
class ValueState<T>(val value: T, val hashCode: Int) : StoreState<T>()

/** Stand-in for androidx.datastore's internal ReadException: a read failed and may be retried. */
class ExceptionState<T>(val error: Throwable) : StoreState<T>()

/** Stand-in for androidx.datastore's internal Final: the store is closed for good. */
class FailedState<T>(val error: Throwable) : StoreState<T>()
