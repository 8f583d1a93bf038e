/*
 * Defines the flow step that opens the waypoint editor, which slides in from the bottom of the
 * screen. shouldSkip reads the current ride state from orderState.routeSubscriber, while
 * getChildRouter and presentChild build and open the editing page. closeAsCross is fixed to true.
 * It gates the skip rule and also sets the close-button option on the page, so both always see the
 * same value.
 */
package app.order

import app.booking.filter.OrderStream
import app.util.CollectionUtils
import app.severity.Level as LogLevel
import app.payment.CheckoutViewModel
import app.region.TripField
import app.ride.EmptyPayment
import app.ride.EmptyPaymentMapper
import app.router.ActivityRouter
import transition.TransitionType
import app.context.ScreenContext
import app.signup.ScreenController
import search.StopArgs
import app.ui.EventType
import app.util.helpers.getRideState
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity

class SetWaypointsStep(router: ScreenController<*>, orderState: CheckoutViewModel) : ChildFlowController(router, orderState) {

    @JvmField
    val closeAsCross = true

    override fun getStepName(): String = "SetWaypointsStep"

    override fun shouldSkip(): Boolean {
        val state = getRideState(orderState.routeSubscriber)
        // True when a usable state requires a dropoff; in that case the step is never skipped.
        val redirectBackToRegion =
            state != null && state !== EmptyPayment.EMPTY
                && (state.regionInfo.settings.dropoffField == TripField.REQUIRED)

        // the computed flag is stored back on the state
        val waypointsLimitReached = state != null && state !== EmptyPayment.EMPTY
            && (CollectionUtils.valueOrCompute(state.waypointsLimitReached, EmptyPaymentMapper(state, 1)) as Boolean)
                .also { state.waypointsLimitReached = it }

        // Example: dropoffField REQUIRED gives false whatever the limit; any other setting with
        // the limit reached gives true. Because of short-circuiting, a null or EMPTY state
        // computes and stores nothing and the step is not skipped.
        return closeAsCross && !redirectBackToRegion && waypointsLimitReached
    }

    override fun getChildRouter(): ScreenController<*> {
        val screen: ScreenController<*> = TransitionRouter(this, router.context as ScreenContext, orderState.routeSubscriber, StopArgs(4, 0), 1)
        // The cross option follows closeAsCross.
        screen.setOption(EventType.SET_CLOSE_BUTTON_AS_CROSS, closeAsCross)
        return screen
    }

    override fun presentChild(i: Int, activityRouter: ActivityRouter) {
        // Logs the call, then opens the editor with FROM_BOTTOM instead of the right-to-left slide
        // used by OrderPageStep.
        router.logger.log(LogLevel.TRACE, null, ScreenController.formatCall("ChildManager", "showEditWaypointsPage", *arrayOf<Any>(i, TransitionType.FROM_BOTTOM)))
        activityRouter.open(PassengerEditWaypointsActivity::class.java, i, TransitionType.FROM_BOTTOM)

    }
}
