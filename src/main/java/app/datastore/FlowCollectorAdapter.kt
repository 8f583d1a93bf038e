/*
 * Forwards each value a flow emits to one of four targets, chosen by kind. Kind 0 unwraps a store
 * state into its plain value for a downstream collector, or rethrows the error it carries. Kind 1
 * keeps the first value in a reference and stops the flow. Kind 2 sends the value into a channel,
 * and any other kind stores it as the latest snapshot. The captured collector must have the type
 * that kind's branch casts it to, or emit throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import session.LatestValueHolder
import session.ValueSnapshot

// kind selects what an emitted value is forwarded to
class FlowCollectorAdapter(
    private val `$collector`: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so only the when below decides which state arrived.
                val t2 = value as StoreState<Any>
                val t3: Any =
                    when (t2) {
                        is ExceptionState -> {
                            throw t2.error
                        }

                        is FailedState -> {
                            throw t2.error
                        }

                        is ValueState -> {
                            t2.value
                        }

                        is InitialState -> {
                            // An InitialState here means a state reached collectors before any
                            // read replaced it, and it is treated as impossible.
                            throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                            )
                        }

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                (`$collector` as FlowCollector<Any?>).emit(t3)
            }

            1 -> {
                // Keeps the first value and stops the upstream flow
                (`$collector` as Ref.ObjectRef<Any?>).element = value
                // The exception carries this adapter as its owner, so the operator that catches it
                // can tell its own abort from any other.
                throw AbortFlowException(this)
            }

            // send suspends while the channel is full, so a slow receiver holds back the upstream
            // flow.
            2 -> {
                (`$collector` as SendChannel<Any?>).send(value)
            }

            else -> {
                (`$collector` as LatestValueHolder).latest.set(value as ValueSnapshot)
            }
        }
    }
}
