/*
 * Packs many single-purpose callbacks into one Consumer: the constructor's kind picks which action
 * accept performs and which types target and value must have. Each branch casts target and value
 * to the types it needs, so a kind paired with the wrong objects fails with a ClassCastException
 * at the first cast. Kinds 0 to 12 each have their own branch; any other value, including a
 * negative one, falls to the text-input branch. Kind 0 ties into the flow steps by calling
 * ChildFlowController.presentChild with the host's activity router.
 */
package app.order

import analytics.AnalyticsEvent
import app.analytics.SosCallWay
import app.backend.BackendError
import app.presentation.ScreenBinding
import app.util.CollectionUtils
import app.util.LoadResult
import app.api.RideDetails as BaseRideDetails
import app.api.RideDetails
import app.helper.AnalyticsEventHelper
import app.store.RequestStore as Wrapper
import app.input.SinkOwner
import app.input.StringSink
import app.navigation.BaseActivityRouter
import app.palette.ColorChange
import app.presentation.PresentationScreen
import app.presentation.view.PresentationView
import app.requests.PendingRequests
import app.order.TripRoute
import app.router.ActivityRouter
import callbacks.ResultListener
import app.values.ValueSource
import app.support.Links
import app.theme.ColorScope
import app.ui.RouteBuilder
import app.verification.VerificationError
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.LinkedList
import java.util.function.BiConsumer
import java.util.function.Consumer

class SwitchConsumer(
    val target: Any,
    // selects which action accept() performs on the target
    val kind: Int
   ) : Consumer<Any> {


    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val it = value as Int
                val span : ChildFlowController = target as ChildFlowController
                // Hands the received index to the step's own presentChild, which opens that step's
                // activity.
                span.presentChild(it, span.router.host.activityRouter as ActivityRouter)
            }
            1 -> {
                val it = value as LoadResult
                val span : BiConsumer<String, SingleEmitter<*>> = target as BiConsumer<String, SingleEmitter<*>>
                // Unpacks the LoadResult pair in order, first as the String and second as the
                // emitter, before passing both on.
                span.accept(it.first as String, it.second as SingleEmitter<*>)
            }
            2 -> {
                val it = value as Int
                val span : PendingRequests = target as PendingRequests
                span.ids.remove(it)
            }
            3 -> {
                val it = value as Long
                val span : ValueSource = target as ValueSource
                span.update(it)
            }
            4 -> {
                val it = value as Long
                // Formats the number with whichever formatter is current when the value arrives,
                // not when the consumer was built, and shows it in the view's value label.
                val span : PresentationScreen = target as PresentationScreen
                (span.view as PresentationView).valueLabel.setLabelText(span.formatProvider.current().formatter.format(it))
            }
            5 -> {
                val event = value as ColorChange
                val span : ColorScope = target as ColorScope
                // If the scope has no listener, the color change is silently dropped.
                span.listener?.accept(event)
            }
            6 -> {
                val result = value as Int
                val span : ScreenBinding = target as ScreenBinding
                // The transition comes from the screen's config, so the logged call and the opened
                // page use the same value.
                val transition = span.screenConfig.openTransition
                span.logCall("showAddCreditCardPage", result, transition)
                (span.getRouter() as BaseActivityRouter).showAddCreditCardPage(result, transition)
            }
            7 -> {
                val result = value as ResultListener
                val span : TripRoute = target as TripRoute
                // Each listener that arrives receives the route's value as it is at that moment.
                result.onResult(span.value)
            }
            8 -> {
                val route = value as AnalyticsEventHelper
                val span : RouteBuilder = target as RouteBuilder
                // Only a URL that passes CollectionUtils.isNotEmpty is opened, using the helper's
                // context; otherwise nothing happens.
                val url = span.url as String?
                if (CollectionUtils.isNotEmpty(url)) {
                    Links.openUrl(route.context, url!!)
                }
            }
            9 -> {
                val rideDetails = value as RideDetails
                val span : Wrapper = target as Wrapper
                // A ride leaves the completed list only once it is done and carries a response
                // message; otherwise it stays.
                if (rideDetails.isDone()) {
                    if ((rideDetails as BaseRideDetails).responseMessage != null) {
                        (span.completed as LinkedList<RideDetails>).remove(rideDetails)
                    }
                }
            }
            10 -> {
                val event = value as AnalyticsEvent
                val span : VerificationError = target as VerificationError
                // Kinds 10 to 12 attach their target to the analytics event under a fixed key, one
                // key per error or call type.
                event.putObject(span, "verification_error_local")
            }
            11 -> {
                val event = value as AnalyticsEvent
                val span : BackendError = target as BackendError
                event.putObject(span, "backend_error")
            }
            12 -> {
                val event = value as AnalyticsEvent
                val span : SosCallWay = target as SosCallWay
                event.putObject(span, "sos_call_way")
            }
            else -> {
                val it2 = value as String
                val span : StringSink = target as StringSink
                val _this = span.view as SinkOwner
                // Input is capped at 300 characters: a 450-character string fills the field with
                // its first 300, and shorter strings pass through whole.
                _this.inputField.setInputText(it2.take(300))
            }
        }
    }
}
