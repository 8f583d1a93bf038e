/*
 * Runs a step for editing waypoints that is skipped once the waypoint limit is reached, unless the
 * region requires a dropoff. shouldSkip reads the ride state through orderState.routeSubscriber
 * and writes the limit flag it computes back onto that state. getChildRouter builds the editing
 * screen with a cross close button, and presentChild opens the waypoint editor from the bottom.
 */
package app.order

import app.booking.filter.OrderStream
import app.common.CollectionUtils
import app.diagnostics.LogLevel
import app.passenger.OrderActivityRouter
import app.payment.CheckoutViewModel
import app.region.TripField
import app.ride.EmptyPayment
import app.ride.EmptyPaymentMapper
import app.router.ActivityRouter
import app.screen.TransitionType
import app.signup.ScreenController
import app.trip.TripConfig
import app.ui.EventType
import app.util.helpers.Utils
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity

class SetWaypointsStep(router: ScreenController<*>, orderState: CheckoutViewModel<*>) : ChildFlowController(router, orderState) {

    /**
     * Always true, so shouldSkip depends only on the other two flags and the child screen always
     * gets the cross option.
     */
    val closeAsCross = true

    override fun getStepName(): String = "SetWaypointsStep"

    override fun shouldSkip(): Boolean {
        val state = Utils.getRideState(orderState.routeSubscriber)
        // Both flags are false for a null or EMPTY state, so the step is not skipped then. Because
        // && short-circuits, the limit flag is neither computed nor written back in that case.
        // Example: dropoffField REQUIRED keeps the step even when the limit is reached.
        val redirectBackToRegion =
            state != null && state !== EmptyPayment.EMPTY
                && (state.regionInfo.settings.dropoffField == TripField.REQUIRED)

        // the computed flag is stored back on the state
        val waypointsLimitReached = state != null && state !== EmptyPayment.EMPTY
            && (CollectionUtils.valueOrCompute(state.waypointsLimitReached, EmptyPaymentMapper(state, 1)) as Boolean)
                .also { state.waypointsLimitReached = it }

        return closeAsCross && !redirectBackToRegion && waypointsLimitReached
    }

    override fun getChildRouter(): ScreenController<*> {
        val screen: ScreenController<OrderStream> = TripFilter(this, router.context, orderState.routeSubscriber, TripConfig(4), 1)
        screen.setOption(EventType.SET_CLOSE_BUTTON_AS_CROSS, closeAsCross)
        return screen
    }

    override fun presentChild(i: Int, activityRouter: ActivityRouter) {
        router.logger.log(LogLevel.TRACE, null, ScreenController.formatCall("ChildManager", "showEditWaypointsPage", *arrayOf<Any>(i, TransitionType.FROM_BOTTOM)))
        (activityRouter as OrderActivityRouter).openPage(PassengerEditWaypointsActivity::class.java, i, TransitionType.FROM_BOTTOM)

    }
}
