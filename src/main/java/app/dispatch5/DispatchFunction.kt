/*
 * Implements several small callbacks in one class: a network event listener factory, a value
 * mapper, a filter predicate, a two-argument combiner and a service card binder. applyValue and
 * test pick their behaviour by id, and each branch casts the incoming value and params to the
 * types it expects, so an id paired with the wrong params fails with a ClassCastException. Ids
 * with no matching branch fall to each method's else branch. create, bind and apply ignore id and
 * always use params as the listener, the card binder and the amount editor respectively.
 */
package app.dispatch5

import listbinding.ItemBinder
import listbinding.ItemView
import adapters.ServiceCardBinder
import android.util.Log
import app.dispatch5.Dispatcher
import app.logging.EventTracker
import app.payment.card.ScannedCard
import app.ui.style.AttributeReader
import callbacks.ResultCallback
import cards.ServiceCardItem
import catalog.EstimateCatalog
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import comparators.SortKey
import data.AvailabilityLoader
import data.EtaLoader
import data.ItemStore
import data.PriceLoader
import di.ComponentHolder
import app.model.GeoPoint
import model.Money
import java.util.Currency
import domain.PaymentMethodType
import domain.PendingValue
import domain.Place
import domain.ServiceKey
import errors.ErrorKind
import events.Event
import events.EventType
import fares.ContactEntry
import fares.Estimate
import fares.PriceMode
import fares.Tariff
import fares.WalletEstimate
import fares.WalletEstimates
import flows.PlaceStep
import flows.StepAction
import geo.Zone
import geocoding.GeocodingCallback
import geocoding.GeocodingState
import helpers.Comparisons
import helpers.Labels
import input.Tuple
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate
import java.util.Comparator
import java.util.LinkedList
import java.util.Optional
import java.util.TimeZone
import java.util.function.Consumer
import java.util.stream.Collectors
import labels.FareLabels
import listing.ServiceSorter
import logging.Logger
import moneyformat.AmountFormatter
import moneyformat.CurrencyDigits
import network.PriceService
import okhttp3.Call
import okhttp3.EventListener
import order.FeeComponent
import order.FeeRule
import order.FeeType
import order.FieldRequirements
import order.OrderRequest
import payment.AmountEditor
import pickup.PickupDetailsViewModel
import places.SearchHit
import places.SearchItem
import presentation.MenuItem
import presentation.PickupDetails
import pricing.PriceCache
import refresh.RefreshUseCase
import remote.ApiCall
import screens.BookingFragment
import screens.ContactsFragment
import screens.GeocodeFilter
import screens.MenuFragment
import screens.PlaceMerger
import screens.PlaceSearchFragment
import search.SearchSelection
import search.SearchState
import session.SessionRepository
import style.TextStyle
import timeformat.EtaFormatter
import timezone.TimeZoneResolver
import update.UpdateFlowResult
import update.UpdatePriority
import update.UpdateStatus
import util.Lists
import util.Selector
import util.Utils
import util.ValuePair
import widgets.ServiceCardLayout

// Shared implementation of several small callbacks; id selects the behaviour and params holds the captured value.
class DispatchFunction(@JvmField val params: Any?, @JvmField val id: Int) :
    NullableFunction(), Predicate<Any>, BiFunction<Any, Any, Any>, ItemBinder, EventListener.Factory {

    /**
     * Every call gets the same listener object that was captured in params.
     */
    override fun create(call: Call): EventListener {
        return params as EventListener
    }

    override fun applyValue(value: Any?): Any {
        return when (id) {
            // Pairs the incoming list with the map held in params; the map may be null.
            1 -> {
                val list = value as List<*>
                val map = params as Map<*, *>?
                ValuePair(list, map)
            }
            // Takes the pair built by kind 1 and combines it with the order request's service and
            // name; stops is null when the request has no details.
            2 -> {
                val pair = value as ValuePair
                val request = params as OrderRequest
                val service = request.service
                val name = request.name
                val first = pair.first as List<*>?
                val second = pair.second as Map<*, *>?
                val details = request.details
                val stops = details?.stops
                SearchState(service, name, first, second, stops)
            }
            // Each element of the set goes through the store's dao via Dispatcher; an empty set
            // completes at once without touching the store.
            4 -> {
                val collection = value as HashSet<Any>
                val manager = params as CleanupManager
                val completable: Completable
                if (!collection.isEmpty()) {
                    val store = manager.store as ItemStore
                    val observable = Observable.fromIterable(collection)
                    val dao = store.dao
                    completable = observable.flatMapCompletable(Dispatcher(dao, 23))
                } else {
                    completable = Completable.complete()
                }
                completable
            }
            // toMaybe on the completable gives an empty Maybe when the refresh completes and an
            // error when it fails, so only the no-refresh branch emits a value.
            5 -> {
                val pending = value as PendingValue
                val useCase = params as RefreshUseCase
                val maybe: Maybe<*>
                if (pending.needsRefresh) {
                    val repository = ((useCase.holder as ComponentHolder).instance as Dispatcher).target as SessionRepository
                    val api = repository.api
                    val completable = repository.execute(ApiCall(api, 13), ApiCall(api, 10))
                    maybe = completable.toMaybe<Any>()
                } else {
                    maybe = Maybe.just(pending.value)
                }
                maybe
            }
            // Kinds 6 to 8 hand the service key to the loader held in params and return whatever
            // it returns.
            6 -> (params as PriceLoader).load(value as ServiceKey)
            7 -> (params as EtaLoader).load(value as ServiceKey)
            8 -> (params as AvailabilityLoader).load(value as ServiceKey)
            9 -> {
                // The wallet WalletService.findWallet (this kind's one caller, params) found: its checkout option, as it is.
                Maybe.just(value as checkout.CardOption)
            }
            // Only transactional fees are computed. For example, amount 2000 with components of
            // 2.5 percent plus 30 fixed and 1.5 percent plus 0 gives percent 4.0 and fixed 30, so
            // 2000 * 4 / 100 = 80, plus 30, is 110. A missing amount or rule, another fee type, or
            // a total of zero or less gives an empty Optional.
            10 -> {
                val feeRule = value as FeeRule?
                val money = params as Money?
                var result: Money? = null
                if (money != null && feeRule != null && feeRule.type == FeeType.TRANSACTIONAL) {
                    var percent = 0.0
                    var fixed = 0L
                    for (component in Utils.orEmpty(feeRule.components) as List<FeeComponent>) {
                        fixed += component.fixed
                        percent += component.percent
                    }
                    // Math.round rounds halves up, so 1250 at 1 percent gives 12.5, which becomes
                    // 13.
                    val total = Math.round(money.amount * percent / 100.0) + fixed
                    if (total > 0L) {
                        val currency = money.currency
                        result = Money(total, currency)
                    }
                }
                Optional.ofNullable(result)
            }
            // Encodes the event with the sessions encoder, logs the text at debug level and
            // returns it as UTF-8 bytes.
            11 -> {
                val event = value as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                encoded.toByteArray(Charsets.UTF_8)
            }
            // Saved places always comes first. Appearance, get in touch and update available
            // follow in that order, each only when its condition holds.
            15 -> {
                val optional = value as Optional<*>
                val fragment = params as MenuFragment
                val list = LinkedList<ValuePair>()
                list.add(ValuePair(MenuItem.SAVED_PLACES, null))
                if (fragment.config.themeSettings().switcher.isEnabled()) {
                    list.add(ValuePair(MenuItem.APPEARANCE, true))
                }
                val contacts = fragment.appConfig().contacts
                // Get in touch appears if any one of the eleven contact channels has a value.
                if (Utils.hasValue(contacts.phone) || Utils.hasValue(contacts.email) || Utils.hasValue(contacts.whatsapp)
                    || Utils.hasValue(contacts.telegram) || Utils.hasValue(contacts.messenger)
                    || Utils.hasValue(contacts.website) || Utils.hasValue(contacts.facebook)
                    || Utils.hasValue(contacts.instagram) || Utils.hasValue(contacts.twitter)
                    || Utils.hasValue(contacts.youtube) || Utils.hasValue(contacts.tiktok)
                ) {
                    list.add(ValuePair(MenuItem.GET_IN_TOUCH, null))
                }
                if (optional.isPresent) {
                    list.add(ValuePair(MenuItem.UPDATE_AVAILABLE, null))
                }
                list
            }
            // Starts the flow runner's place step with the chosen place at index 0.
            17 -> {
                val place = value as Place
                val fragment = params as BookingFragment
                val runner = fragment.flowRunner
                runner.run(fragment, PlaceStep(runner, place, 0), StepAction(runner, 13))
            }
            // Builds the wallet estimates for the context's region. A region with no entry in the
            // catalog gives no estimates, and items is created only when the first estimate passes
            // the mode check.
            18 -> {
                val catalog = value as EstimateCatalog
                val estimates = WalletEstimates()
                val context = params as ServiceContext
                val zone = context.region as Zone?
                val wallet = PaymentMethodType.WALLET
                val list = ArrayList<Any?>()
                val map = catalog.estimatesByZone.get(zone) as Map<*, *>?
                for (entry in map?.entries ?: emptySet()) {
                    // Only entries keyed by the wallet payment type contribute estimates.
                    if (entry.key === wallet) {
                        list.addAll(entry.value as Collection<*>)
                    }
                }
                for (estimate in list as ArrayList<Estimate>) {
                    val mode = estimate.mode
                    // Only estimated and fixed-estimated prices are kept; every other mode is
                    // skipped.
                    if (mode != PriceMode.ESTIMATED && mode != PriceMode.FIXED_ESTIMATED) {
                        continue
                    }
                    // The mapped service is null when serviceMapping has no entry for the
                    // estimate's service.
                    val mappedService = (context.serviceMapping as HashMap<*, *>).get(estimate.service) as ServiceKey?
                    val service = estimate.service
                    val price = estimate.price
                    val item = WalletEstimate()
                    item.mappedService = mappedService
                    item.service = service
                    item.price = price
                    if (estimates.items == null) {
                        estimates.items = ArrayList()
                    }
                    estimates.items.add(item)
                }
                estimates
            }
            // Sorts by the first key in descending order, then by keys 1 and 2 ascending, into a
            // new list; the input list is left unchanged.
            19 -> {
                val list = value as List<Any>
                val sorter = params as ServiceSorter
                list.stream()
                    .sorted(
                        Comparator.comparing(SortKey(sorter, 0), Comparator.reverseOrder())
                            .thenComparing(SortKey(sorter, 1))
                            .thenComparing(SortKey(sorter, 2))
                    )
                    .collect(Collectors.toList())
            }
            // Emits the zones that already have a cached latest price first, then appends the
            // price service's fetch for the rest. Concat keeps that order, and a null or empty
            // input emits nothing.
            20 -> {
                val list = value as List<*>?
                val cache = params as PriceCache
                var observable: Observable<*>
                if (list != null && !list.isEmpty()) {
                    // Starts from keys mapped out of the whole input; every zone that had a cached
                    // price is removed below, and what remains is fetched.
                    val missing = Utils.map(list, Selector(26))
                    val map = HashMap<Any?, Any?>()
                    for (pair in list as List<ValuePair>) {
                        if (PriceCache.latest(pair.second as List<*>?) != null) {
                            map[pair.first as Zone?] = PriceCache.latest(pair.second as List<*>?)
                        }
                    }
                    missing.removeAll(map.keys)
                    if (map.size > 0) {
                        observable = Observable.just(map)
                    } else {
                        observable = Observable.empty<Any>()
                    }
                    if (!missing.isEmpty()) {
                        val fetched = (cache.service as PriceService).fetch(missing)
                        observable = Observable.concat(observable, fetched)
                    }
                } else {
                    observable = Observable.empty<Any>()
                }
                observable
            }
            // The saved place's map picker (LocationWaypointPresenter) passes its point the same way: its address looked up into it.
            21 -> if (params is app.payment.LocationWaypointPresenter) {
                val point = value as app.model.AddressBuilder
                if (point.address != null) Maybe.just(point)
                else params.paymentRepository.findAddress(app.util.LocationUtils.toGeoPoint(point)).map { point.address = it as app.model.Address3; point }
            } else {
                // A place that already has an address passes as it is. Otherwise it is reverse
                // geocoded, results the filter rejects never reach the merger, and errors are
                // reported to the fragment before they propagate.
                val place = value as Place
                val fragment = params as PlaceSearchFragment
                if (place.address != null) {
                    Maybe.just(place)
                } else {
                    fragment.geocoder.reverseGeocode(Lists.of(place)).filter(GeocodeFilter(fragment, 1))
                        .doOnError(ResultCallback(fragment, 18)).map(PlaceMerger(place, 0))
                }
            }
            // Resolves the contact's number through the fragment's contact repository.
            22 -> {
                val contact = value as ContactEntry
                (params as ContactsFragment).contactRepository.resolve(contact.number)
            }
            // Builds the submit event from the current name and phone field values; either one may
            // be null.
            24 -> {
                val type = EventType.SUBMIT_PICKUP_DETAILS
                val viewModel = (params as ViewModelHolder).viewModel as PickupDetailsViewModel
                val name = viewModel.nameField.state.value as String?
                val phone = viewModel.phoneField.state.value as String?
                val details = PickupDetails(name, phone)
                Event(type, details)
            }
            // The first result constant means the user cancelled. Any other result counts as
            // updated when the priority in params is required, and as updating otherwise.
            26 -> {
                val status: UpdateStatus
                if ((value as UpdateFlowResult).ordinal != 0) {
                    val required = UpdatePriority.REQUIRED
                    status = if (params as UpdatePriority? == required) UpdateStatus.UPDATED else UpdateStatus.UPDATING
                } else {
                    status = UpdateStatus.USER_CANCELLED
                }
                status
            }
            27 -> {
                // The card scan sheet's result: the scanned card, or null when the scan was
                // cancelled. A scanned number goes to the consumer held in the reader's context.
                val reader = params as AttributeReader
                val card = value as ScannedCard?
                if (card != null) {
                    (reader.context as Consumer<Any>).accept(card.pan)
                } else {
                    (reader.typedArray as EventTracker).info("Card scan cancelled")
                }
                Unit
            }
            28 -> {
                // The offer search failed (params is the search result loader): the error is logged
                // and the search goes on with an empty result instead of ending.
                app.fares.Logger2.tracker.logException(value as Throwable)
                Observable.just(app.util.LoadResult(null, null))
            }
            else -> {
                // Fallback for a failed time zone lookup. Errors whose kind is 1 are not logged,
                // an empty result is logged as a warning and any other error as an error.
                val error = value as Throwable
                val resolver = params as TimeZoneResolver
                if (ErrorKind.of(error) != 1) {
                    val logger = resolver.logger as Logger
                    if (error is NoSuchElementException) {
                        logger.warn("Zero results for geocoding timezone in point: " + (resolver.point as GeoPoint?).toString())
                    } else {
                        logger.error(
                            "Error on geocoding timezone in point: " + (resolver.point as GeoPoint?).toString() + " " + error.message,
                            error
                        )
                    }
                }
                // The point is cleared before the fallback is emitted, so later log lines and
                // callbacks no longer see it.
                resolver.point = null
                val zone = TimeZone.getDefault()
                val zoneId = zone.id
                // rawOffset is the device zone's standard offset in milliseconds without daylight
                // saving; for example, a zone two hours ahead gives 7200000.
                val offset: Long = zone.rawOffset.toLong()
                Observable.just(ValuePair(zoneId, offset)).doOnComplete(GeocodingCallback(resolver, 0))
            }
        }
    }

    /**
     * Fills one service card from its item. The price, error row, demand badge and ETA row are
     * each shown or cleared together with their text, so a reused view keeps no text from an
     * earlier card.
     */
    override fun bind(item: Any, view: ItemView) {
        val card = item as ServiceCardItem
        val binder = params as ServiceCardBinder
        val layout = view as ServiceCardLayout
        layout.checkMark.setVisible(card.selected)
        val titleView = layout.titleView
        val display = card.display
        var title = card.title
        // A card without its own title gets one from its service code in the current localization.
        if (title == null) {
            val localization = display.localeSource.current()
            title = Labels.titleFor(card.serviceCode, localization)
        }
        // With showRegion set, a title such as Comfort becomes "Comfort / " followed by the region
        // label.
        val text = if (card.showRegion) "$title / ${display.localeSource.current().regionLabel()}" else title
        titleView.setText(text)
        val fare = card.fare
        // Unavailable takes precedence: an unavailable fare never shows the demand badge or the
        // error row. Without a fare, none of the three flags is set.
        val unavailable = fare != null && fare.unavailable
        val highDemand = fare != null && !unavailable && fare.highDemand
        val hasError = fare != null && !unavailable && fare.error != null
        layout.unavailableLabel.setVisible(unavailable)
        val formatters = binder.formatters
        val priceText: String?
        if (fare != null && !unavailable) {
            val price = fare.price
            val texts = binder.texts()
            val moneyFormatter = formatters.money()
            priceText = FareLabels.build(price, fare.priceType, texts, moneyFormatter)
        } else {
            priceText = null
        }
        val priceView = layout.priceView
        priceView.setText(priceText)
        priceView.setStyle(if (hasError) TextStyle.ERROR else TextStyle.NORMAL)
        val errorRow = layout.errorRow
        errorRow.setVisible(hasError)
        // fare is non-null here whenever hasError holds, because hasError requires it.
        errorRow.setText(if (hasError) formatters.money().describe(fare.error) else null)
        val demandBadge = layout.demandBadge
        demandBadge.setVisible(highDemand)
        val strings = binder.strings
        demandBadge.setText(if (highDemand) strings.get("HIGH_DEMAND") else null)
        val descriptionView = layout.descriptionView
        descriptionView.setPlaceholder(strings.get("SERVICE_TYPE_PLACEHOLDER_SMALL"))
        descriptionView.setText(card.description)
        val etaRow = layout.etaRow
        val eta = card.eta
        // The ETA row shows only for an ETA that exists and is not hidden. When the ETA carries a
        // price, the formatted price is combined into the text.
        if (eta != null && !eta.hidden) {
            val etaText = EtaFormatter.format(formatters.money(), formatters.time(), eta.from, eta.to)
            val price = eta.price
            val fullText = if (price != null) binder.texts().withPrice(etaText, formatters.money().format(price, false)) else etaText
            etaRow.setVisible(true)
            etaRow.setText(fullText)
        } else {
            etaRow.setVisible(false)
            etaRow.setText(null)
        }
    }

    /**
     * Kind 0 passes when every required field is non-null; an empty string still passes.
     */
    override fun test(value: Any): Boolean {
        return when (id) {
            0 -> {
                val requirements = value as FieldRequirements
                val requiresName = requirements.requiresName
                val form = params as PassengerForm
                (!requiresName || form.name as String? != null) && (!requirements.requiresLastName || form.lastName as String? != null)
                    && (!requirements.requiresEmail || form.email as String? != null) && (!requirements.requiresPhone || form.phone as String? != null)
                    && (!requirements.requiresDocument || form.document as String? != null) && (!requirements.requiresBirthDate || form.birthDate as String? != null)
                    && (!requirements.requiresAddress || form.address as String? != null) && (requirements.allowsMissingCompany || form.company as String? != null)
            }
            // Passes a search hit only when its item's service is in the collection held in
            // params.
            3 -> {
                val service = ((value as SearchHit).item as SearchItem).service
                (params as Collection<*>).contains(service)
            }
            // Compares the first element of the tuple with the tariff held in params, using
            // Comparisons.sameAs.
            12 -> Comparisons.sameAs((value as Tuple).first as Tariff?, params as Tariff?)
            // an order's results (its bus in params): only a created order (first of the LoadResult) passes
            29 -> (value as app.util.LoadResult).first != null
            else -> {
                // Passes only for state kind 0 when there is no current set or the incoming set
                // differs from it; every other kind is rejected.
                val set = value as Set<*>
                val state = params as GeocodingState
                if (state.kind == 0) {
                    val current = state.current as Set<*>?
                    if (current == null || current != set) {
                        return true
                    }
                }
                false
            }
        }
    }

    // Recomputes the amount in minor units from the previous and the edited digit text.
    override fun apply(t1: Any, t2: Any): Any {
        // Multiplier that brings the entered digits to hundredths: 1 by default, 10 for one-digit
        // currencies and 100 for zero-digit ones.
        var i = 1
        val leftEnd = t1 as Tuple
        val rightEnd = t2 as Tuple
        val editor = params as AmountEditor
        val efectiveDigits = CurrencyDigits.of(editor.currency as Currency?)
        val numLeft = AmountEditor.digitsOf(leftEnd.second as Optional<*>?)
        var numRight = AmountEditor.digitsOf(rightEnd.second as Optional<*>?)
        // For currencies with more than two digits, the extra trailing digits are dropped from the
        // old text. The one-character edit is then replayed onto it.
        if (efectiveDigits > 2 && !Utils.isEmpty(numLeft) && !Utils.isEmpty(numRight)) {
            val obj = StringBuilder(numLeft)
            val leftLen = numLeft.length
            val rightLen = numRight.length
            // With 3 digits and old text 12345, the last digit is removed, leaving 1234.
            val decimalCharacterStart = leftLen - (efectiveDigits - 2)
            obj.delete(decimalCharacterStart, leftLen)
            // Only a one-character difference is replayed. For old text 12345, new text 123456
            // makes 12346, and new text 1234 makes 123. An edit that breaks the common prefix,
            // such as 1245, leaves 1234. Any other length change also keeps the trimmed old text.
            if (Math.abs(leftLen - rightLen) == 1) {
                val left = numLeft.toCharArray()
                val right = numRight.toCharArray()
                var index = 0
                while (true) {
                    if (index >= Math.min(left.size, right.size)) {
                        if (rightLen > leftLen) {
                            obj.append(numRight[rightLen - 1])
                            break
                        }
                        obj.delete(obj.length - 1, obj.length)
                        break
                    }
                    if (left[index] != right[index]) {
                        break
                    }
                    index++
                }
            }
            // Whenever this branch runs, the new digits are replaced by the rebuilt text.
            numRight = obj.toString()
        }
        val amountToPay: Long
        if (numRight != null) {
            // toLong throws NumberFormatException for text that is not a number or that overflows
            // a long.
            val amount = numRight.toLong()
            if (efectiveDigits != 0) {
                if (efectiveDigits == 1) {
                    i = 10
                }
            } else {
                i = 100
            }
            // For example, with 0 digits "25" becomes 2500, and with 2 digits "1234" stays 1234.
            amountToPay = amount * i
        } else {
            amountToPay = 0L
        }
        val minorAmountToRounding: String?
        if (amountToPay != 0L) {
            // The minor amount is read as hundredths and formatted with the currency's digit
            // count. For example, 1234 with 2 digits gives 12.34, and 12346 with 3 digits gives
            // 123.46 padded to three places.
            val decimal: Double = amountToPay / 100.0
            val digits = CurrencyDigits.of(editor.currency as Currency?)
            minorAmountToRounding = AmountFormatter.DEFAULT.format(decimal, digits, digits)
        } else {
            minorAmountToRounding = null
        }
        // Returns the amount with its formatted text; a zero amount gives an empty Optional for
        // the text.
        return Tuple(amountToPay, Optional.ofNullable(minorAmountToRounding))
    }
}
