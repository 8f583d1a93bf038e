package app.chaining

import app.futures.SettableResult

/** Ties a job's outcome to the future that callers of the job wait on. */
class FutureBridge<T>(@JvmField val future: SettableResult<T>)
