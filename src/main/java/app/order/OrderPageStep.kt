/*
 * Drives one page of the ride-ordering flow, with stepKind choosing the confirm-pickup page (0),
 * the dropoff-location page (1) or the order-summary page (any other value). The overridden hooks
 * split the work: shouldSkip decides whether the page appears, onStart and onEnd run around it,
 * getChildRouter builds the page's controller, and presentChild opens the matching activity. Every
 * branch reads the same orderState.routeSubscriber, whose session holds the route points and whose
 * routeObservable holds the current ride state. The summary branch also checks whether the step
 * from getFareCalculator is a SetWaypointsStep that would be skipped, and if so styles its close
 * button and exit to match.
 */
package app.order

import app.severity.Level as LogLevel
import app.payment.CheckoutViewModel
import app.region.TripField
import app.ride.EmptyPayment
import app.router.ActivityRouter
import transition.TransitionType
import app.context.ScreenContext
import app.signup.ScreenController
import nullability.Values
import search.StopArgs
import app.signup.BaseOnboardingPresenter
import app.util.helpers.getRideState
import com.lanviren.taxi.passenger.view.PassengerConfirmOrderActivity
import com.lanviren.taxi.passenger.view.PassengerEditWaypointsActivity
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity

class OrderPageStep(
    router: ScreenController<*>,
    orderState: CheckoutViewModel,
    // 0: confirm pickup, 1: dropoff location, otherwise: order summary
    val stepKind: Int
) : ChildFlowController(router, orderState) {

    /**
     * Any stepKind other than 0 or 1, including 2 or a negative value, reports OrderSummaryStep.
     */
    override fun getStepName(): String {
        return when (stepKind) {
            0 -> "ConfirmPickupStep"
            1 -> "DropoffLocationStep"
            else -> "OrderSummaryStep"
        }
    }

    /**
     * Only the dropoff page (1) has its own skip rule; the other kinds use the base class rule.
     */
    override fun shouldSkip(): Boolean = when (stepKind) {
        1 -> {
            val stream = orderState.routeSubscriber
            val info = getRideState(stream)?.regionInfo
            // Missing region info is only logged, and the step then skips only if the route
            // already has more than one point. Example: info null with one point gives false, so
            // the page shows; any dropoffField other than REQUIRED gives true whatever the size.
            if (info == null) eventTracker.logWarning("DropoffLocationStep: regionInfoResponse is null when shouldSkip is called")
            // skip when a dropoff isn't required or the route already has more than one point
            (info != null && info.settings.dropoffField != TripField.REQUIRED) || (stream.session.getSize() > 1)
        }
        else -> super.shouldSkip()
    }

    override fun onEnd() {
        when (stepKind) {
            // For the dropoff page the base onEnd is never called; this branch only checks that
            // the stream and its current region info exist, and logs an error naming whichever is
            // missing.
            1 -> {
                val msg: String
                val stream = orderState.routeSubscriber
                if (stream == null) {
                    msg = "DropoffLocationStep: stream is null when onEnd is called"
                } else if ((Values.current(stream.routeObservable) as EmptyPayment).regionInfo == null) {
                    msg = "DropoffLocationStep: regionInfoResponse is null when onEnd is called"
                } else {
                    return
                }
                eventTracker.logError(msg)
            }
            else -> super.onEnd()
        }
    }

    override fun onStart() {
        when (stepKind) {
            // Only stepKind 2 trims the route; other summary kinds go straight to the base
            // onStart.
            2 -> {
                val stream = orderState.routeSubscriber
                val routeStream = stream.session
                val state = Values.current(stream.routeObservable) as EmptyPayment?
                if (state != null && state !== EmptyPayment.EMPTY && state.regionInfo.settings.dropoffField == TripField.HIDDEN) {
                    // hidden dropoff: keep only the first route point
                    val size = routeStream.getSize()
                    // Points are removed from the end so the remaining indices stay valid: with
                    // size 3, i=1 removes index 2 and i=2 removes index 1, leaving index 0. A size
                    // of 0 or 1 removes nothing.
                    for (i in 1 until size) {
                        routeStream.removeItem(size - i)
                    }
                }
                // The trim runs before the base onStart, so the page starts with the reduced
                // route.
                super.onStart()
            }
            else -> super.onStart()
        }
    }

    override fun getChildRouter(): ScreenController<*> {
        return when (stepKind) {
            // Each page's controller is built on the router's context and the shared route
            // subscriber, so all pages edit the same route.
            0 -> OrderPresenter(this, router.context as ScreenContext, orderState.routeSubscriber)
            1 -> TransitionRouter(this, router.context as ScreenContext, orderState.routeSubscriber, StopArgs(1, 1), 0)
            else -> {
                // A cross close button and a bottom exit are applied only when this step is a
                // SetWaypointsStep whose shouldSkip returns true; otherwise the screen keeps its
                // defaults.
                val screenStep = getFareCalculator()
                val screen = OrderScreen(this, router.context, orderState.routeSubscriber, screenStep)
                if (screenStep is SetWaypointsStep && screenStep.shouldSkip()) {
                    screen.setOption(BaseOnboardingPresenter.SET_CLOSE_BUTTON_AS_CROSS, true)
                    screen.exitTransition = TransitionType.TO_BOTTOM
                }
                screen
            }
        }
    }

    /** Ends this step once its page's checks pass, so the flow moves on. */
    fun proceed() {
        finish()
    }

    override fun presentChild(i: Int, activityRouter: ActivityRouter) {
        when (stepKind) {
            0 -> {
                // Each branch logs a trace entry describing the call, then opens its activity with
                // the index i and the right-to-left transition passed through unchanged.
                router.logger.log(LogLevel.TRACE, null, ScreenController.formatCall("ChildManager", "showConfirmOrderPage", *arrayOf<Any>(i, TransitionType.RIGHT_TO_LEFT)))
                activityRouter.open(PassengerConfirmOrderActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            }
            1 -> {
                router.logger.log(LogLevel.TRACE, null, ScreenController.formatCall("ChildManager", "showEditWaypointsPage", *arrayOf<Any>(i, TransitionType.RIGHT_TO_LEFT)))
                activityRouter.open(PassengerEditWaypointsActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            }
            else -> {
                router.logger.log(LogLevel.TRACE, null, ScreenController.formatCall("ChildManager", "showOrderSummaryPage", *arrayOf<Any>(i, TransitionType.RIGHT_TO_LEFT)))
                activityRouter.open(PassengerOrderSummaryActivity::class.java, i, TransitionType.RIGHT_TO_LEFT)
            }
        }
    }
}
