/*
 * Runs one of many fixed actions on a single target object, chosen by the integer kind given at
 * construction, and serves as a java.util.function.Consumer so it can be passed wherever a
 * consumer callback is expected. Each kind casts the target to the type it expects, so the caller
 * must pair the kind with a matching target or the cast throws. No state is kept between calls
 * beyond the kind.
 */
package app.dispatch

import analytics.Analytics
import analytics.AnalyticsEvent
import android.os.Bundle
import android.util.Log
import appevents.AppEventsGlobalState
import callbacks.Reloadable
import callbacks.ResultListener
import cardscan.CardScanRequest
import app.cardscan.n_2
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity
import debug.DebugFlags
import app.shield.ErrorHandler
import events.HostErrorEvent
import events.OrderCancelledEvent
import io.reactivex.rxjava3.subjects.Subject
import java.math.BigDecimal
import java.util.Currency
import java.util.Optional
import java.util.function.Consumer
import app.places.FacebookTracker
import app.messages.OrderStatus
import app.passenger.events.EventDispatcher
import prices.TripPriceUtils
import app.event.RetryEvent
import app.event.ThreeDsEvent
import app.ride.RideSession
import app.signup.TripStatusHolder
import app.payment.flow.ThreeDsPresenter
import tracking.PurchaseTracker
import trips.Trip

/**
 * kind is fixed per instance; kinds 0 to 18 have their own branch and every other value takes the
 * final ThreeDsPresenter branch.
 */
class ActionDispatcher(val kind: Int) : Consumer<Any?> {
    override fun accept(target: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an AddCreditCardActivity whose cardScanHolder.drawableCache is an
                // n_2, and launches a CardScanRequest built from that object's options.
                val scanner = (target as AddCreditCardActivity).cardScanHolder.drawableCache as n_2
                scanner.b.launch(CardScanRequest(scanner.options))
            }
            1 -> {
                val subj = target as Subject<Optional<Any>>
                // Kind 1 pushes an empty Optional into the subject, so subscribers get a
                // value-less emission rather than a completion.
                subj.onNext(Optional.empty())
            }
            2 -> {
                val msg = target as String
                // Kind 2 takes the target as the message text and logs it, together with 2, in a
                // developer-only no-connection event.
                Analytics.logDevEvent(
                    "DEV_Server_Host_NoConnection",
                    HostErrorEvent(msg, 2),
                )
            }
            // Kinds 3 and 4 show and hide the progress indicator of the 3-D Secure screen.
            3 -> (target as Card3DSecureActivity).showProgress(true)
            4 -> (target as Card3DSecureActivity).showProgress(false)
            5 -> {
                val loading = target as Boolean
            }
            // Kinds 6, 7 and 14 behave identically and only reload the target.
            6 -> (target as Reloadable).reload()
            7 -> (target as Reloadable).reload()
            8 -> {
                val tripId = target as Long
            }
            9 -> {
                val trip = target as Trip
                // The Trip Paid event is logged for every trip, and purchase tracking below runs
                // only when the status is FINISHED_PAID.
                Analytics.logEvent("Trip Paid", EventDispatcher(trip, 15))
                if (trip.status() == OrderStatus.FINISHED_PAID) {
                    val price = trip.fare()
                    val factory = Analytics.trackerSupplier
                    val tracker = if (factory != null) factory.get() as PurchaseTracker? else null
                    // A missing supplier or a null tracker ends the action quietly, without
                    // purchase events; so does a null amount or currency code below.
                    if (tracker == null) return
                    val amount = TripPriceUtils.intValue(price)
                    val currencyCode = TripPriceUtils.name(price)
                    if (amount == null || currencyCode == null) return
                    val value: Double = amount

                    val fb = tracker as FacebookTracker
                    val core = fb.appEventsLogger
                    // A failure in the Facebook logging is reported and does not stop the Firebase event below
                    if (core != null) {
                        try {
                            val bd = BigDecimal.valueOf(value)
                            // Currency.getInstance throws for an unknown code, which the outer
                            // catch logs, and the purchase event further down is still sent.
                            val currency = Currency.getInstance(currencyCode)
                            val impl = core.target as AppEventsGlobalState
                            // Logging proceeds only while ErrorHandler does not flag
                            // AppEventsGlobalState, and throwables raised inside are handed to
                            // ErrorHandler instead of escaping.
                            if (!ErrorHandler.isObjectCrashing(AppEventsGlobalState::class.java)) {
                                try {
                                    if (!ErrorHandler.isObjectCrashing(AppEventsGlobalState::class.java)) {
                                        try {
                                            if (DebugFlags.isAutoLogEnabled()) {
                                                Log.w(
                                                    AppEventsGlobalState.TAG,
                                                    "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events",
                                                )
                                            }
                                            impl.logPurchase(bd, currency, null as Bundle?, false)
                                        } catch (t: Throwable) {
                                            ErrorHandler.handleThrowable(AppEventsGlobalState::class.java, t)
                                        }
                                    }
                                } catch (t: Throwable) {
                                    ErrorHandler.handleThrowable(AppEventsGlobalState::class.java, t)
                                }
                            }
                        } catch (e: Exception) {
                            FacebookTracker.logger.error("Error on log purchase to facebook.", e)
                        }
                    }
                    // For example, a fare giving 12.5 and "EUR" yields a purchase event with value
                    // 12.5 and currency EUR.
                    val bundle = Bundle().apply {
                        putDouble("value", value)
                        putString("currency", currencyCode)
                    }
                    fb.analytics.logEvent("purchase", bundle)
                }
            }
            10 -> {
                // Kind 10 accepts a null trip and then does nothing; otherwise it logs an
                // order-cancelled event with the trip's status, isCancelled flag, price and
                // numeric amount.
                val trip = target as Trip?
                trip?.let {
                    val holder = TripStatusHolder(it.status(), null)
                    val cancelledByDriver = it.isCancelled()
                    val price = it.price()
                    val amount = TripPriceUtils.intValue(price)
                    Analytics.logEvent(
                        "Order cancelled",
                        OrderCancelledEvent(cancelledByDriver, it, holder, amount, price),
                    )
                }
            }
            11 -> {
                val event = target as AnalyticsEvent
                // Kinds 11 and 12 tag the event's source as button or push respectively.
                event.put("source", "button")
            }
            12 -> {
                val event = target as AnalyticsEvent
                event.put("source", "push")
            }
            13 -> {
                val session = target as RideSession
                // Kind 13 records the allowLaunch step first and only then emits the session's
                // launch signal.
                session.markStep("allowLaunch")
                session.launchSignal.emit()
            }
            14 -> (target as Reloadable).reload()
            15 -> {
                val client = target as ResultListener
                client.onResult(null)
            }
            16 -> {
                val event = target as AnalyticsEvent
            }
            17 -> {
                val event = target as AnalyticsEvent
                val attempts = Analytics.lastRequestAttempt
                // Kinds 17 and 18 differ only in the counter they read, lastRequestAttempt or
                // requestAttempt, and store it as a Double under request_attempt, so 3 becomes
                // 3.0.
                event.numericParams.put("request_attempt", attempts.toDouble())
            }
            18 -> {
                val event = target as AnalyticsEvent
                val attempts = Analytics.requestAttempt
                event.numericParams.put("request_attempt", attempts.toDouble())
            }
            else -> {
                // Any kind not matched above lands here and tells the presenter's page events that
                // 3-D Secure finished, wrapped as a RetryEvent with no extra data.
                val presenter = target as ThreeDsPresenter
                presenter.pageEvents.onNext(
                    RetryEvent(ThreeDsEvent.CARD_3DS_FINISHED, null),
                )
            }
        }
    }
}
