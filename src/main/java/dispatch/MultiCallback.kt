/*
 * One class implements a predicate, a mapping function, a binder, a comparator and two further
 * callback interfaces. The integer passed at construction selects the branch that the test, apply,
 * b and d methods take. The predicate either unwraps a Boolean or checks for a timeout. The
 * mapping function turns responses and state into Optional, Maybe, route or load-result values.
 * The bind and compare methods ignore the kind entirely.
 */
package dispatch

import messages.EstimateResponse
import app.messages.EstimationTripRouteResponse
import messages.ListResponse
import app.order2.CreateOrderData
import app.passenger.mapping.PassengerFunctionMapper
import passenger.PassengerScreen
import app.registry.PaymentDetails
import app.instrument.FunctionDispatcher
import app.booking.filter.Outcome
import app.util.CollectionUtils
import common.LoadResult
import binding.Binder
import adapter.Marker
import comparison.ValueComparator
import details.PassengerDetails
import elements.ElementMapper
import identity.Identified
import paymentmethods.PaymentMethods
import checkout.OrderState
import state.StateHolder
import route.Route
import app.model.Address3
import model.Money
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import java.util.Optional
import java.util.concurrent.TimeoutException
import java.util.stream.Collectors

/** Shared callback object; [kind] selects which behaviour each method runs. */
class MultiCallback(val kind: Int) : Predicate<Any>, Function<Any, Any>,
    Binder, ValueComparator, w2.f_2, R4.d_2 {
    /**
     * Kinds 0, 3, 4 and 5 cast the value to Boolean, so any other input throws ClassCastException.
     * Every other kind returns true only for a TimeoutException, and a null value gives false.
     */
    override fun test(value: Any): Boolean {
        when (kind) {
            0 -> return value as Boolean
            3 -> return value as Boolean
            4 -> return value as Boolean
            5 -> return value as Boolean
            else -> return (value as Throwable?) is TimeoutException
        }
    }

    /**
     * Each branch casts the value to the type its kind expects, and a mismatch throws
     * ClassCastException. Any kind not listed falls through to the order-data branch at the end.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            1 -> return Optional.of<Any?>(value as Money)
            2 -> return CollectionUtils.transform(
                value as Collection<*>,
                ElementMapper(14)
            )
            6 -> {
                // A null byType or a missing by-card entry leaves the list null, so the result is
                // an empty Optional.
                val data = (value as PaymentMethods).byType
                val paymentDetailsMap: Map<*, *>? =
                    if (data != null) data.get(PaymentDetails.BY_CARD) as Map<*, *>? else null
                val list = if (paymentDetailsMap == null) null else paymentDetailsMap.values.stream()
                    .flatMap(PassengerFunctionMapper(4) as java.util.function.Function<Any?, java.util.stream.Stream<Any?>>)
                    .map(PassengerFunctionMapper(5)).collect(
                        Collectors.toList<Any?>()
                    )
                // An empty by-card map still yields a present Optional holding an empty list,
                // which is distinct from the empty Optional returned when there is no map.
                return Optional.ofNullable<Any?>(list)
            }
            // ofNullable turns a missing primary value into an empty Optional rather than
            // throwing.
            7 -> return Optional.ofNullable<Any?>(((value as StateHolder).state as OrderState).primary)
            8 -> return Optional.ofNullable<Any?>(((value as StateHolder).state as OrderState).secondary)
            22 -> return Optional.of<Any?>(value as Address3)
            // The input is ignored and the result always fails with the same message, so any chain
            // built on it ends in onError.
            25 -> return Maybe.error<Any>(Throwable("Client estimation has failed"))
            26 -> {
                val primitiveDisplayStatus = (value as ListResponse).items
                // Null items make the result complete empty instead of emitting a value.
                return if (primitiveDisplayStatus != null) Maybe.just(primitiveDisplayStatus) else MaybeEmpty.INSTANCE
            }
            27 -> {
                val pb = (value as EstimationTripRouteResponse).route
                // A null route maps to the shared Route.EMPTY rather than to a new instance.
                return if (pb == null) Route.EMPTY else Route(pb)
            }
            28 -> {
                val input0 = value as EstimateResponse
                // Only a success that carries an estimate gets the EMPTY outcome. A success with a
                // null estimate falls through, so it reports input0.error exactly as a failure
                // does.
                if (input0.success) {
                    val `in` = input0.estimate
                    if (`in` != null) return LoadResult(`in`, Outcome.EMPTY)
                }
                return LoadResult(null, Outcome(input0.error))
            }
            else -> {
                var input = value as CreateOrderData
                // Incomplete data is replaced by an instance holding two empty Optionals, while
                // complete data is returned unchanged.
                if (!input.isComplete()) {
                    input = CreateOrderData(
                        Optional.empty<Any?>(),
                        Optional.empty<Any?>()
                    )
                }
                return input
            }
        }
    }

    /**
     * Kinds 10 to 15 call FirebaseSessionsRegistrar and kinds 19 and 20 call TransportRegistrar.
     * Every other kind, including 16 and 17, falls back to TransportRegistrar.a.
     */
    override fun b(container: V6.b_2): Any {
        when (kind) {
            10 -> return FirebaseSessionsRegistrar.f(container)
            11 -> return FirebaseSessionsRegistrar.e(container)
            12 -> return FirebaseSessionsRegistrar.d(container)
            13 -> return FirebaseSessionsRegistrar.c(container)
            14 -> return FirebaseSessionsRegistrar.a(container)
            15 -> return FirebaseSessionsRegistrar.b(container)
            19 -> return TransportRegistrar.c(container)
            20 -> return TransportRegistrar.b(container)
            else -> return TransportRegistrar.a(container)
        }
    }

    /**
     * Runs the same way for every kind, copying the title and subtitle into the screen's two
     * fields.
     */
    override fun bind(source: Any?, target: Marker) {
        val `in` = source as PassengerDetails
        val screen = target as PassengerScreen
        val provider = screen.titleField
        val item = `in`.title
        provider.setText(item)
        val viewer = screen.subtitleField
        val items = `in`.subtitle
        viewer.setText(items)
    }

    /**
     * Any kind other than 16 or 17 does nothing here.
     */
    override fun d(enabled: Boolean) {
        when (kind) {
            16 -> {
                // The three dispatchers are registered only when enabled is true and i2.B_2.c()
                // also holds.
                if (enabled && i2.B_2.c()) {
                    w2.i.a(FunctionDispatcher(27), w2.g_2.CrashReport)
                    w2.i.a(FunctionDispatcher(28), w2.g_2.ErrorReport)
                    w2.i.a(FunctionDispatcher(29), w2.g_2.AnrReport)
                }
                return
            }
            17 -> {
                // Work is skipped when B2.a_2.b reports true for j2.n_2. A throwable from adding
                // the callback or from d() goes to B2.a_2.a instead of propagating.
                if (enabled && !B2.a_2.b(j2.n_2::class.java)) {
                    try {
                        val callback = j2.m_2()
                        w2.n_2.e.add(callback)
                        w2.n_2.d()
                    } catch (e: Throwable) {
                        B2.a_2.a(j2.n_2::class.java, e)
                    }
                }
                return
            }
            else -> return
        }
    }

    override fun compare(first: Any?, second: Any?, result: Any?): Any? {
        val identified = first as Identified
        val identified2 = second as Identified
        val integer = result as Int
        // A nonzero earlier result wins, and only a tie falls back to the ids. For example, a
        // result of 3 returns 3, while a result of 0 returns the id comparison.
        return if (integer != 0) integer else identified.id.compare(identified2.id)
    }
}
