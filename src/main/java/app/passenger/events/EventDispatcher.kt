/*
 * Routes one consumed value to one of 29 behaviours picked by the integer kind, with the
 * constructor's target as the object acted on. Each branch casts both the target and the incoming
 * value to the types it expects, so a mismatched pairing throws at accept time, not at
 * construction. Several branches build RxJava chains from an update stream and add the resulting
 * Disposable to the target's disposables, leaving disposal to the owner of that collection. Other
 * branches write a value into a model and push it to a subject, fill analytics events, or open
 * activities through a router.
 */
package app.passenger.events

import app.account.AccountModel
import actions.AccountAction
import actions.RegistrationAction
import actions.VerificationAction
import app.router.ActivityRouter
import analytics.AnalyticsEvent
import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import browser.Browser
import callbacks.ActionMapper
import callbacks.Signal
import childnav.PassengerChildManager
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.passenger.view.PassengerMainActivity
import com.lanviren.taxi.passenger.view.PassengerRateTripActivity
import com.lanviren.taxi.passenger.view.PassengerTripActivity
import com.lanviren.taxi.passenger.view.PassengerTripTotalActivity
import commands.WrappedCommand
import onboarding.OnboardingFlow
import onboarding.OnboardingModel
import dispatch.MessageDispatcher
import ordinals.Ordinals
import filters.StateFilter
import format.PriceFormatter
import format.TipFormatter
import holders.HandlerHolder
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.LinkedList
import java.util.Optional
import java.util.function.Consumer
import links.LinkHolder
import app.severity.Level as LogLevel
import messages.ScreenListener
import messages.RideMessage
import messages.TripMessage
import app.model.Card
import model.PaymentType
import navigation.ChildManager
import navigation.OrderScreenHolder
import app.messages.CardSelection
import orderflow.OrderConsumer
import orderflow.OrderFilter
import orderflow.OrderWatcher
import orderflow.SubscriberCallback
import app.messages.Airline
import passengerrouting.PassengerActivityRouter
import app.places.PhoneCode
import predicates.UpdateLambda
import presenters.CheckoutConsumer
import app.payment.CheckoutViewModel
import app.payment.StateConsumer as LocationConsumer
import app.payment.LocationWaypointPresenter
import presenters.WalletHandler
import app.payment.WalletPresenter2
import app.payment.ScreenUpdateConsumer as WaypointConsumer
import app.payment.WaypointPresenter
import registration.RegistrationModel
import screens.ScreenLambda
import screens.ScreenModel
import app.di.AppComponent
import trips.Trip
import states.ObservableState
import widgets.ScreenState
import text.TextHandler
import transition.TransitionType
import tripflow.TripNavigator
import tripviews.TripView
import util.MoneyUtils
import app.util.LoadResult
import app.signup.ScreenController
import values.ObservableText
import values.ObservableValue
import app.order.flow.OrderScreen
import verification.OrderScreenFilter
import verification.VerificationModel

/** Runs one of several callbacks, chosen by [kind], against [target]. */
class EventDispatcher(val target: Any?, val kind: Int) : Consumer<Any?> {
	/**
	 * Any kind outside 0 to 28 reaches the empty else branch, and the value is dropped without
	 * effect.
	 */
	override fun accept(t: Any?) { when (kind) {
		0 -> {
			val src = t as String
			val that = target as HandlerHolder
			val handler = that.handler as TextHandler
			handler.handle(src)
		}
		1 -> {
			val x = t as RideMessage
			(target as MessageDispatcher).dispatch(x)
		}
		2 -> {
			val x = t as TripMessage
			(target as MessageDispatcher).dispatch(x)
		}
		3 -> {
			val ordersModel = t as AppComponent
			val that = target as OrderWatcher
			// Builds a one-shot chain: updates pass the watcher's first filter, are mapped, are
			// filtered again, then pass the watcher's second filter; ObservableElementAtMaybe at
			// index 0 takes only the first surviving item, so OrderConsumer runs at most once.
			val observable = ObservableFilter(ordersModel.updates, OrderFilter(that, 0)).map(UpdateLambda(15))
			val filtered = ObservableFilter(observable, UpdateLambda(16))
			val scoped = ObservableFilter(filtered, OrderFilter(that, 1))
			val disposable = ObservableElementAtMaybe(scoped, 0L).subscribe(OrderConsumer(that, 1))
			// The subscription is kept in the watcher's disposables so it is disposed along with
			// the watcher's other subscriptions.
			that.disposables.addAll(*arrayOf(disposable))
		}
		4 -> {
			val x = t as WrappedCommand
			val that = target as ScreenModel
			that.screens.onNext(x.screen)
		}
		5 -> {
			val task = t as Int
			val that = target as OrderScreenHolder
			// The LinkedList and HashSet casts are used only to read sizes, and activity3Ds is a
			// count of shown plus pending screens rather than a flag.
			val pendingCount = (that.pending as LinkedList<*>).size
			val activity3Ds = (that.shown as HashSet<*>).size + pendingCount
			// Example: 0 closing, 1 shown and 0 pending add up to 1, so the default RIGHT_TO_LEFT
			// is kept; only a total of 0 switches to FROM_BOTTOM.
			var inAnimation = TransitionType.RIGHT_TO_LEFT
			// With no other child screen around, the page slides in from the bottom
			if ((that.closing as HashSet<*>).size + activity3Ds == 0) inAnimation = TransitionType.FROM_BOTTOM
			val args = arrayOf<Any?>(task, inAnimation)
			val manager: ChildManager = that.childManager as PassengerChildManager
			// The trace line records the call name and both arguments before the router opens
			// Card3DSecureActivity with the same task and animation.
			val message = ScreenController.formatCall("ChildManager", "show3DSecurePage", *args)
			manager.logger.log(LogLevel.TRACE, null, message)
			(manager.components.router as ActivityRouter).open(Card3DSecureActivity::class.java, task, inAnimation)
		}
		// The target is treated as a no-argument function; the consumed value is ignored and the
		// function's result is discarded.
		6 -> {
			(target as () -> Any?).invoke()
		}
		7 -> {
			val that = target as NotificationManager
			val status = t as StatusBarNotification
			// The notification is cancelled by the same tag and id it was posted with, so a null
			// tag matches only notifications that were posted without one.
			val tag = status.tag
			that.cancel(tag, status.id)
		}
		8 -> {
			val phoneCode = t as PhoneCode
			val vmPreferences = target as RegistrationModel
			// The comparison is by identity, so re-emitting the same PhoneCode object stores and
			// sends nothing, while an equal but distinct instance still triggers SET_PHONE_CODE.
			if (vmPreferences.phoneCode === phoneCode) return
			vmPreferences.phoneCode = phoneCode
			vmPreferences.send(RegistrationAction.SET_PHONE_CODE, phoneCode)
		}
		9 -> {
			val phoneCode = t as PhoneCode
			val vmPreferences = target as VerificationModel
			// The same identity check as kind 8, sending the verification model's action.
			if (vmPreferences.phoneCode === phoneCode) return
			vmPreferences.phoneCode = phoneCode
			vmPreferences.send(VerificationAction.SET_PHONE_CODE, phoneCode)
		}
		10 -> {
			val upd = t as AppComponent
			val that = target as OrderScreen<*>
			// Mirrors kind 3 for an order screen: the first update that passes both screen filters
			// and the lambda filter triggers SubscriberCallback once, and the disposable joins the
			// screen's disposables.
			val observable = ObservableFilter(upd.updates, OrderScreenFilter(that, 0)).map(ScreenLambda(25))
			val filtered = ObservableFilter(observable, ScreenLambda(26))
			val scoped = ObservableFilter(filtered, OrderScreenFilter(that, 1))
			val disposable = ObservableElementAtMaybe(scoped, 0L).subscribe(SubscriberCallback(that, 6))
			that.disposables.addAll(*arrayOf(disposable))
		}
		11 -> {
			val phoneCode = t as PhoneCode
			val vmPreferences = target as AccountModel
			if (vmPreferences.phoneCode === phoneCode) return
			vmPreferences.phoneCode = phoneCode
			vmPreferences.send(AccountAction.SET_PHONE_CODE, phoneCode)
		}
		12 -> {
			val that = target as CardSelection
			// Overwrites the selection with the incoming card, with no change check or
			// notification here.
			that.card = t as Card
		}
		13 -> {
			val x = t as AnalyticsEvent
			// Attaches the target under order_vehicle_class; kind 14 does the same for the payment
			// type under order_payment_method.
			x.putObject(target as Airline, "order_vehicle_class")
		}
		14 -> {
			val x = t as AnalyticsEvent
			x.putObject(target as PaymentType, "order_payment_method")
		}
		15 -> {
			val x = t as AnalyticsEvent
			val v0 = target as Trip
			// Route distance and duration may be absent, and both fall back to 0.0 below, so a
			// trip without a route reports zero mileage and duration instead of omitting those
			// fields.
			val mi = v0.details().route?.distance
			val du = v0.details().route?.duration
			x.putString("schedule type", if (v0.isPreOrder()) "pre-order" else "regular")
			x.putObject(v0.serviceType(), "service type")
			x.putString("promo", (if (v0.promo() != null) "yes" else "no"))
			x.putObject(v0.payment()?.method, "final payment method")
			// One default formatter renders both the estimated and the final cost as strings,
			// while the numeric amount fields come from MoneyUtils.
			val amount = PriceFormatter.DEFAULT
			x.putString("estimated cost", amount.format(v0.details().estimate?.cost))
			x.putNumber("estimated cost amount", MoneyUtils.amountOf(v0.details().estimate?.cost))
			x.putString("cost", amount.format(v0.cost()))
			x.putNumber("cost amount", MoneyUtils.amountOf(v0.cost()))
			x.putString("tip", TipFormatter.DEFAULT.format(v0.tip()))
			x.putNumber("mileage", mi?.toDouble() ?: 0.0)
			x.putNumber("duration", du?.toDouble() ?: 0.0)
			// The event's amount and currency come from the final cost, not from the estimate.
			x.amount = MoneyUtils.amountOf(v0.cost())
			x.currency = MoneyUtils.currencyOf(v0.cost())
		}
		16 -> {
			val url = (target as LinkHolder).url as String
			val activity = t as PassengerMainActivity
			Browser.open(activity, url)
		}
		17 -> {
			// Kinds 17 to 19 share one pattern: the value is stored in the sink and then emitted
			// wrapped in Optional, so subscribers to changes receive a null as an empty Optional,
			// since RxJava rejects null items.
			val that = target as ObservableValue
			(that.sink).set(t)
			(that.changes).onNext(Optional.ofNullable(t))
		}
		18 -> {
			val oneId = t as String
			val that = target as ObservableText
			(that.sink).set(oneId)
			(that.changes).onNext(Optional.ofNullable(oneId))
		}
		19 -> {
			val that = target as ObservableState
			(that.sink).set(t)
			(that.changes).onNext(Optional.ofNullable(t))
		}
		20 -> {
			// This is the remaining time of the 5000 ms countdown; for example, 1250 left gives
			// (5000 - 1250) / 5000 = 0.75 progress for the current step.
			val remaining = t as Long
			val onboardingFlow = target as OnboardingFlow
			val model = (onboardingFlow.model as OnboardingModel)
			// Share of the 5000 ms countdown that has elapsed
			val progress = (5000L - remaining).toFloat() / 5000L
			model.secondSlot.update(LoadResult(onboardingFlow.currentStep, progress))
			// The flow moves on (next step, or exit after the last) only on exactly 0; a negative
			// remainder would post progress above 1.0 without moving on.
			if (remaining == 0L) onboardingFlow.advanceStep()
		}
		21 -> {
			val listener = t as AppComponent
			val that = target as WalletPresenter2
			// Unlike kinds 3 and 10, this subscription stays open: every update that passes
			// StateFilter(26) runs WalletHandler(that, 1) as a side effect, the success consumer
			// does nothing, and errors go to WalletHandler(that, 2).
			val observable = ObservableFilter(listener.updates, StateFilter(26)).doOnNext(WalletHandler(that, 1))
			val onError = WalletHandler(that, 2)
			val disposable = observable.subscribe(Functions.emptyConsumer(), onError)
			that.disposables.addAll(*arrayOf(disposable))
		}
		22 -> {
			val action = t as Runnable
			val that = target as CheckoutViewModel
			// The runnable is stored on the view model before the fetch starts and is also passed
			// to ActionMapper, so both the model and the chain hold it.
			that.pendingAction = action
			// Each fetched item is mapped to a Maybe, and an empty Maybe leaves CheckoutConsumer
			// uncalled for that item.
			val disposable = that.socketClient.fetch().flatMapMaybe(ActionMapper(12, that, action)).subscribe(CheckoutConsumer(that, 15))
			that.disposables.addAll(*arrayOf(disposable))
		}
		23 -> {
			val that = target as BehaviorSubject<Boolean>
			// The value must be a non-null Boolean; the subject keeps it as its latest value for
			// new subscribers.
			that.onNext(t as Boolean)
		}
		24 -> {
			val action = t as Runnable
			val this2 = target as LocationWaypointPresenter
			this2.pendingAction = action
			// Same shape as kind 22 for the location presenter, with the subscription kept in its
			// disposables.
			val disposable = this2.locationProvider.fetch().flatMapMaybe(ActionMapper(13, this2, action))
				.subscribe(LocationConsumer(this2, 0))
			this2.disposables.addAll(*arrayOf(disposable))
		}
		25 -> {
			val action = t as Runnable
			val waypointPresenter = target as WaypointPresenter
			// Here the runnable is stored as onDone rather than pendingAction, then passed to
			// ActionMapper as in kinds 22 and 24.
			waypointPresenter.onDone = action
			val disposable = waypointPresenter.repository.fetch().flatMapMaybe(ActionMapper(14, waypointPresenter, action))
				.subscribe(WaypointConsumer(waypointPresenter, 2))
			waypointPresenter.disposables.addAll(*arrayOf(disposable))
		}
		26 -> {
			val holder = (target as TripView).stateHolder
			// Without a state holder the click is dropped; otherwise a close-click signal is
			// emitted on the screen state.
			if (holder != null) {
				(holder.state as ScreenState).closeClicks.onNext(Signal.INSTANCE)
			}
		}
		27 -> {
			val requestCode = t as Int
			val that = target as TripNavigator
			// A missing transition defaults to RIGHT_TO_LEFT and is stored, so later calls keep
			// it, while a transition that is already set is left unchanged before the !! reads
			// below.
			if (that.transition == null) that.transition = TransitionType.RIGHT_TO_LEFT
			// The router comes from the child manager's components, and a stage whose ordinal is
			// not 1 to 3 opens nothing.
			val manager = that.childManager
			// Stages 1 to 3 open the trip, trip total and rating screens
			when (Ordinals.of(that.stage)) {
				1 -> { val router = manager.components.router as PassengerActivityRouter; router.open(PassengerTripActivity::class.java, requestCode, that.transition!!) }
				2 -> { val router = manager.components.router as PassengerActivityRouter; router.open(PassengerTripTotalActivity::class.java, requestCode, that.transition!!) }
				3 -> { val router = manager.components.router as PassengerActivityRouter; router.open(PassengerRateTripActivity::class.java, requestCode, that.transition!!) }
				else -> {}
			}
		}
		28 -> {
			val listener = t as ScreenListener
			val that = target as ScreenState
			(that.listeners as LinkedHashSet<Any?>).add(listener)
			// The listener is added first and then receives the current value at once if one
			// exists, so a late listener does not wait for the next update; adding the same
			// listener again leaves the set unchanged but still triggers this immediate update.
			val screenUpdate = that.value
			if (screenUpdate != null) listener.update(screenUpdate)
		}
		else -> {}
	} }
}
