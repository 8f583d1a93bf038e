/*
 * Suspending step that walks the source list and runs CompatHelpers.checkItem on each item; with
 * an empty source list it returns the accumulator it was given, and target stays unchanged.
 */
package app.datastore

import compat.CompatHelpers

import java.util.ArrayList

class CollectingSuspendLambda(val source: List<Any?>, val target: ArrayList<ThrowingSuspendLambda>) : suspend (Any?) -> Any? {
    override suspend fun invoke(accumulator: Any?): Any? {
        val acc = accumulator
        for (item in source) {
            CompatHelpers.checkItem(item)
            // The check always throws, so the branch below is never reached.
            val matches: Boolean = throw NullPointerException()
            if (matches) {
                target.add(ThrowingSuspendLambda())
                throw NullPointerException()
            }
        }
        return acc
    }
}
