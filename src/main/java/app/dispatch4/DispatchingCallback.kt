package app.dispatch4

import accounts.AccountState

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import kotlinx.coroutines.Deferred as AsyncValue

import binding.BoundView as BindTarget
import binding.ItemBinder

import cachekeys.ScopedKey

import cardflow.CardTopUpStep

import cards.CardFactory

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import completion.CompletionForwarder

import components.ComponentCreator

import configerrors.ServerException
import configerrors.ThrottledException

import configsync.FetchController
import configsync.MetadataStore
import configsync.RealtimeConnection

import util.Lists
import conversions.PositionMapper

import converters.TaggedMapper

import currency.Currencies

import dependencies.DependencyProvider

import droppedlog.DropReason

import eventstore.DatabaseFunction
import eventstore.MetadataEntry
import persistence.EventStore as SqlEventStore
import eventstore.StoredEvent

import eventscheduling.EventUploader

import events.AppEvent
import events.EventDispatcher
import events.EventRecorder
import events.LogMessage

import flows.TopUpStep

import futures.CompleterResolver
import completers.FutureCompleter

import gateways.DanaGateway
import gateways.GoPayGateway
import gateways.LocationResolver
import gateways.LocationStep
import gateways.ZainCashGateway

import geo.GeocodeRecovery
import geo.Geocoder
import geo.NearbyPlaceService

import handlers.ResolverHandler

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableOperator
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.subjects.Subject

import java.util.Objects
import java.util.Optional

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Date
import java.util.function.Supplier

import libversion.VersionEntry

import linked.LinkedAccount

import logging.LogLevel

import mappers.ResponseMapper

import mapstore.SmallMap

import model.AccountKey
import model.Availability
import model.Coordinates
import model.EntryKey
import model.Money
import model.NearbyPlace
import model.Position

import navigation.FlowNavigator

import payment.AccountLookup
import payment.AccountResponse
import payment.Currency
import app.registry.PaymentType2 as PaymentMethod
import app.registry.CardMethods as PaymentOptions
import payment.PaymentProfile
import app.messages.PaymentProvider
import payment.TopUpDraft

import placebuffer.PlaceResultBuffer

import placedata.PlaceData

import placemapping.PlaceMapper

import places.PlaceDetailsLoader

import priorities.EventPriority

import rangetext.RangeText

import recordmodel.Record

import records.RecordRepository

import responses.TopUpResponse


import scopes.Scope

import services.AccountLinker
import services.AccountService
import services.DnsQueryClient

import callbacks.Signal
import signal.SignalListener

import storage.RecoveryAction
import storage.StorageAction

import strings.LabelStrings

import summary.SummaryItem
import summary.SummaryView

import summarypresenter.SummaryBinder

import summaryui.SummaryViewImpl


import sync.CriticalBlock

import textutil.StringJoin

import topup.ProfileSelector
import topup.ResultStep
import topup.TopUpFlow

import topupflow.CardRepository
import topupflow.ChainStep
import topupflow.GatewayStep
import topupflow.MethodFilter
import topupflow.ProcessorStep

import topupmodel.TopUpRequest

import topupstate.TopUpOutcome
import topupstate.TopUpState

import transport.EventContext

import versionreader.VersionReader

/**
 * Shared callback object; [tag] selects which behaviour [apply] and [then] run,
 * [target] and [argument] are the captured values.
 */
class DispatchingCallback(val tag: Int, val target: Any?, val argument: Any?) :
    CriticalBlock, Function<Any, Any>, DatabaseFunction, SignalListener, CompleterResolver,
    CompletableOperator, ComponentCreator, ItemBinder, OnCompleteListener<Any?>, Continuation<Any?, Any?>,
    Predicate<Any> {

    private fun clearTokenEntry(task: Task<*>): Any {
        val deduplicator = this.target as com.google.firebase.messaging.i
        val key = this.argument as String
        synchronized(deduplicator) {
            (deduplicator.b as SmallMap<*, *>).remove(key)
            return task
        }
    }

    private fun recordFetchResult(task: Task<*>): Any {
        val fetchController = this.target as FetchController
        val fetchTime = this.argument as Date
        if (task.isSuccessful) {
            val metadata = fetchController.metadata
            synchronized(metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                val throttled = exception is ThrottledException
                val metadata = fetchController.metadata
                if (throttled) {
                    metadata.markThrottled()
                } else {
                    metadata.markFailed()
                }
            }
        }
        return task
    }

    override fun apply(completableObserver: CompletableObserver): CompletableObserver {
        val tracker = this.target as app.tracking.CompletableTracker
        return app.tracking.TrackedCompletableObserver(tracker, this.argument as app.labels.LabelSupplier, completableObserver)
    }

    override fun apply(input: Any): Any {
        when (this.tag) {
            1 -> {
                val availability = input as Availability
                val repository = this.target as RecordRepository
                val completable: Completable
                if (availability.available) {
                    completable = CompletableEmpty.INSTANCE
                } else {
                    val key = (this.argument as EntryKey).value
                    val storage = repository.storage
                    val action = StorageAction(storage, key)
                    completable = CompletableFromAction(action)
                }
                return completable
            }
            2 -> {
                val repository = this.target as RecordRepository
                return repository.submit(this.argument as Record)
            }
            3 -> {
                val database = input as SQLiteDatabase
                val store = this.target as SqlEventStore
                val config = store.config
                val batchSize = config.loadBatchSize
                val context = this.argument as EventContext
                val list = store.loadEvents(database, context, batchSize)
                val priorities = EventPriority.values()
                // fill the batch up with events of the other priorities
                for (priority in priorities) {
                    if (priority != context.priority) {
                        val size = list.size
                        val remaining = config.loadBatchSize - size
                        if (remaining <= 0) {
                            break
                        }
                        list.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
                    }
                }
                val map = HashMap<Long, MutableSet<MetadataEntry>>()
                val builder = StringBuilder("event_id IN (")
                for (j in 0 until list.size) {
                    builder.append((list[j] as StoredEvent).id)
                    if (j < list.size - 1) {
                        builder.append(',')
                    }
                }
                val selection = builder.append(')')
                val cursor: Cursor = database.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    selection.toString(), null,
                    null as String?, null as String?, null as String?
                )
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var set = map.get(eventId)
                        if (set == null) {
                            set = HashSet()
                            map.put(eventId, set)
                        }
                        val name = cursor.getString(1)
                        val value = cursor.getString(2)
                        set.add(MetadataEntry(name, value))
                    }
                } finally {
                    cursor.close()
                }
                val iterator = list.listIterator()
                while (iterator.hasNext()) {
                    val storedEvent = iterator.next() as StoredEvent
                    if (!map.containsKey(storedEvent.id)) {
                        continue
                    }
                    val eventBuilder = storedEvent.event.toBuilder()
                    val eventId = storedEvent.id
                    val entries = (map.get(eventId)!!).iterator()
                    while (entries.hasNext()) {
                        val entry = entries.next()
                        eventBuilder.addMetadata(entry.key, entry.value)
                    }
                    val event = eventBuilder.build()
                    val eventContext = storedEvent.context
                    iterator.set(StoredEvent(eventId, eventContext, event))
                }
                return list
            }
            6 -> {
                val map = input as Map<*, *>
                val account = this.target as AccountKey
                val scope = this.argument as Scope
                val scoped = map.get(ScopedKey(account, scope)) as Map<*, *>?
                return scoped ?: Collections.emptyMap<Any, Any>()
            }
            7 -> {
                val account = input as app.model.Card
                val flow = this.target as TopUpFlow
                val selection = flow.selection
                val method = selection.method
                val requests = selection.requests
                val ordinal = method.ordinal
                val amount = flow.amount
                val single: Single<*>
                when (ordinal) {
                    1 -> {
                        val processor = flow.processor
                        val accountHolder = flow.accountHolder
                        val holderAccount = (accountHolder.state as AccountState).account
                        val cardRepository = processor.cardRepository as CardRepository
                        val cardId = this.argument as String?
                        val cardLookup: Single<*>
                        if (cardId == null) {
                            cardLookup = Single.just(Optional.empty<Any>())
                        } else {
                            val profiles = cardRepository.fetchProfiles(Collections.singletonList<Any>(holderAccount)).firstOrError()
                            val selector = ProfileSelector(holderAccount)
                            val selected = SingleMap(profiles, selector)
                            val toCard = DispatchingCallback(25, cardRepository, cardId)
                            cardLookup = SingleMap(selected, toCard)
                        }
                        val step = TopUpStep(processor, account, accountHolder, amount, 3)
                        val stepped = SingleFlatMap(cardLookup, step)
                        val cardStep = CardTopUpStep(processor, account, accountHolder, amount, cardId)
                        single = SingleFlatMap(stepped, cardStep)
                    }
                    2 -> {
                        single =
                            Single.error<Any>(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                    }
                    3 -> single = flow.processor.startDirect(account, requests, amount)
                    4 -> {
                        val processor = flow.processor
                        val provider = PaymentProvider.BY_GOPAY
                        val currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val request = requests.requestFor(provider, currency)
                        val gateway = processor.goPayGateway as GoPayGateway
                        Objects.requireNonNull(gateway)
                        val gatewayStep = ChainStep<Single<Any>>(gateway, 6)
                        val sent = SingleFlatMap(request, gatewayStep)
                        val resultStep = GatewayStep(processor, account, amount, 1)
                        single = SingleFlatMap(sent, resultStep)
                    }
                    5 -> {
                        val processor = flow.processor
                        val provider = PaymentProvider.BY_MTN
                        val currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val request = requests.requestFor(provider, currency)
                        val processorStep = ProcessorStep(processor, 1)
                        val sent = SingleFlatMap(request, processorStep)
                        val step = TopUpStep(processor, provider, account, amount, 4)
                        single = SingleFlatMap(sent, step)
                    }
                    6 -> {
                        single =
                            Single.error<Any>(RuntimeException("Requested top-up by Apple Pay but ApplePayRepository not implemented"))
                    }
                    7 -> {
                        val processor = flow.processor
                        val provider = PaymentProvider.BY_MPESA
                        val currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val request = requests.requestFor(provider, currency)
                        val processorStep = ProcessorStep(processor, 1)
                        val sent = SingleFlatMap(request, processorStep)
                        val step = TopUpStep(processor, provider, account, amount, 4)
                        single = SingleFlatMap(sent, step)
                    }
                    8 -> {
                        val processor = flow.processor
                        val provider = PaymentProvider.BY_ZAIN_CASH
                        val currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val request = requests.requestFor(provider, currency)
                        val gateway = processor.zainCashGateway as ZainCashGateway
                        Objects.requireNonNull(gateway)
                        val gatewayStep = ChainStep<Single<Any>>(gateway, 7)
                        val sent = SingleFlatMap(request, gatewayStep)
                        val resultStep = GatewayStep(processor, account, amount, 2)
                        single = SingleFlatMap(sent, resultStep)
                    }
                    9 -> single = flow.processor.startRedirect(account, requests, amount)
                    10 -> {
                        val processor = flow.processor
                        val provider = PaymentProvider.BY_DANA_E_WALLET
                        val currency = Currencies.fromCode(amount.currency)
                        Objects.requireNonNull(currency)
                        val request = requests.requestFor(provider, currency)
                        val gateway = processor.danaGateway as DanaGateway
                        Objects.requireNonNull(gateway)
                        val gatewayStep = ChainStep<Single<Any>>(gateway, 8)
                        val sent = SingleFlatMap(request, gatewayStep)
                        val resultStep = GatewayStep(processor, account, amount, 4)
                        single = SingleFlatMap(sent, resultStep)
                    }
                    else -> single = null!!
                }
                val resultStep = ResultStep(flow, method, 0)
                return SingleFlatMapMaybe(single, resultStep)
            }
            8 -> {
                val baseUrl = input as String
                val client = this.target as DnsQueryClient
                return client.httpClient.get(baseUrl + "dns-query?dns=" + this.argument as String, DnsQueryClient.HEADERS)
            }
            9 -> {
                val response = input as AccountResponse
                val mtn = PaymentProvider.BY_MTN
                val linker = this.target as AccountLinker
                val provider = this.argument as PaymentProvider
                val mapper: ResponseMapper
                if (provider == mtn) {
                    mapper = linker.mtnMapper
                } else {
                    if (provider != PaymentProvider.BY_MPESA) {
                        throw RuntimeException("Wrong added account answer")
                    }
                    mapper = linker.mpesaMapper
                }
                return mapper.map(response) as LinkedAccount
            }
            10 -> {
                val lookup = input as AccountLookup
                val mpesa = PaymentProvider.BY_MPESA
                val service = this.target as AccountService
                return if (this.argument as PaymentProvider == mpesa) service.mpesaApi.fetchAccount(lookup.accountId) else service.defaultApi.fetchAccount(lookup.accountId)
            }
            14 -> {
                val place = this.argument as NearbyPlace
                val buffer = input as PlaceResultBuffer
                val loader = this.target as PlaceDetailsLoader
                try {
                    return PlaceMapper.toPlaceDetails(buffer.get(0) as PlaceData)
                } catch (e: Exception) {
                    loader.logger.logError("Error on loading place details on android platform for nearby place " + place.placeId, e)
                    throw Exception(
                        "Error on loading place details on android platform for nearby place " + place.placeId,
                        e
                    )
                } finally {
                    buffer.release()
                }
            }
            20 -> {
                val error = input as Throwable
                val recovery = this.target as GeocodeRecovery
                recovery.logger.logWarning("Error on geocoding.", error)
                return recovery.cache.lookup(this.argument as Coordinates)
            }
            21 -> {
                val error = input as Throwable
                val service = this.target as NearbyPlaceService
                val place = this.argument as NearbyPlace
                val message = StringJoin.concat("Error on obtain nearby place details (", place.toString(), ")")
                service.logger.logWarning(message, error)
                return service.fallbackSource().loadDetails(place)
            }
            22 -> {
                val position = input as Position
                val resolver = this.target as LocationResolver
                val coordinates = PositionMapper.toCoordinates(position)
                val maybe = (this.argument as Geocoder).geocode(coordinates).map(LocationStep(resolver, 1))
                return maybe.onErrorComplete(Functions.alwaysTrue()).switchIfEmpty(ResolverHandler(resolver, 29)).map(LocationStep(resolver, 2))
            }
            23 -> {
                val dispatcher = this.target as EventDispatcher
                val fallback = this.argument as java.util.function.Function<Any?, Any?>
                val event = input as AppEvent
                val subject = dispatcher.subject
                val level = LogLevel.TRACE
                val result: CompletableSource
                if (subject != null) {
                    dispatcher.logger.log(level, null, LogMessage(dispatcher, event, 1))
                    if (event.shouldEmit()) {
                        (dispatcher.subject as Subject<Any>).onNext(event)
                    }
                    result = CompletableEmpty.INSTANCE
                } else {
                    dispatcher.logger.log(level, null, LogMessage(dispatcher, event, 2))
                    result = fallback.apply(event) as CompletableSource
                }
                return result
            }
            24 -> {
                val error = input as Throwable
                val recorder = this.target as EventRecorder
                val value = (this.argument as Supplier<*>).get()
                return Completable.fromAction(RecoveryAction(recorder, value, error, 3))
            }
            25 -> {
                val profile = input as PaymentProfile
                val repository = this.target as CardRepository
                val externalId = profile.externalId
                return Optional.of(
                    (repository.cardFactory as CardFactory).build(
                        this.argument as String,
                        externalId
                    )
                )
            }
            27 -> {
                val topUpDraft = this.target as TopUpDraft
                val account = topUpDraft.account
                val provider = topUpDraft.provider
                val reference = topUpDraft.reference
                val description = topUpDraft.description
                val currency = this.argument as Currency
                return TopUpRequest(account, currency, provider, reference, description)
            }
            28 -> {
                val providers = input as Map<*, *>
                val filter = this.target as MethodFilter
                val methods = (this.argument as PaymentOptions).methods
                val single: Single<*>
                if (methods == null || methods.isEmpty()) {
                    single = Single.just(Collections.emptyList<Any>())
                } else {
                    val observable = Observable.fromIterable(Lists.mapAll(methods, TaggedMapper(19))) as Observable<*>
                    val predicate = DispatchingCallback(26, filter, providers)
                    single = ObservableFilter(observable, predicate).toList()
                }
                val mapper = ChainStep<Any>(providers, 1)
                return SingleMap(single, mapper)
            }
        }
        val response = input as TopUpResponse
        val result: Maybe<*> = if (response.completed) {
            (this.target as FlowNavigator).finish()
            MaybeEmpty.INSTANCE
        } else {
            val fee: Money?
            val outcome: TopUpOutcome
            fee = response.fee
            if (!response.feeRequired || fee == null) {
                outcome = TopUpOutcome.FAILED
            } else {
                (this.argument as TopUpState).fee = fee
                outcome = TopUpOutcome.CONFIRM_FEE_REQUIRED
            }
            Maybe.just(outcome)
        }
        return result
    }

    override fun create(container: DependencyProvider): Any {
        val context = container.get(Context::class.java) as Context
        val version = (argument as VersionReader).readVersion(context)
        return VersionEntry(target as String, version)
    }

    override fun bind(item: Any, view: BindTarget) {
        val summaryItem = item as SummaryItem
        val summaryView = view as SummaryView
        val binder = this.target as SummaryBinder
        val viewImpl = summaryView as SummaryViewImpl
        val rangeRow = viewImpl.rangeRow
        val formatters = binder.formatters
        val rangeText = RangeText.format(formatters.primaryFormatter(), formatters.secondaryFormatter(), summaryItem.rangeStart, summaryItem.rangeEnd)
        rangeRow.showText(rangeText)
        val amountRow = viewImpl.amountRow
        val labels = this.argument as LabelStrings
        val amount = summaryItem.amount
        val amountText = if (amount != null) labels.amountLabel(formatters.primaryFormatter().format(amount)) else null
        amountRow.showText(amountText)
        amountRow.setVisible(amount != null)
        val quantityRow = viewImpl.quantityRow
        val quantity = summaryItem.quantity
        val quantityText = if (quantity != null) labels.quantityLabel(quantity.toString()) else null
        quantityRow.showText(quantityText)
        val detailsRow = viewImpl.detailsRow
        detailsRow.showText(summaryItem.details)
        val totalRow = viewImpl.totalRow
        val total = summaryItem.total
        val totalText = if (total != null) labels.totalLabel(total.toString()) else null

        totalRow.showText(totalText)

        val actionButton = viewImpl.actionButton
        actionButton.setVisible(summaryItem.actionVisible)
        actionButton.setEnabled(summaryItem.actionEnabled)
    }

    override fun execute(): Any? {
        val uploader = this.target as EventUploader
        val iterator = (argument as Map<*, *>).entries.iterator()
        while (iterator.hasNext()) {
            val mapEntry = iterator.next()
            val count = (mapEntry.value as Int).toLong()
            val reason = DropReason.INVALID_PAYLOD
            (uploader.eventStore as SqlEventStore).recordDropped(count, reason, mapEntry.key as String)
        }
        return null
    }

    override fun onSignal(signal: Signal?) {
        (this.target as SignalListener).onSignal(signal)
        (this.argument as SignalListener).onSignal(signal)
    }

    override fun onComplete(task: Task<Any?>) {
        (target as com.google.firebase.messaging.g_2).a(argument as Intent)
    }

    override fun test(input: Any): Boolean {
        val method = input as PaymentMethod
        if (((target as MethodFilter).supportedMethods as Set<*>).contains(method)) {
            val stripeApplePay = PaymentMethod.BY_STRIPE_APPLE_PAY
            val providers = this.argument as Map<*, *>
            // Apple Pay methods are only offered when their provider is available
            if ((method != stripeApplePay || providers.containsKey(PaymentProvider.BY_STRIPE_APPLE_PAY)) &&
                (method != PaymentMethod.BY_NATIVE_APPLE_PAY || providers.containsKey(PaymentProvider.BY_NATIVE_APPLE_PAY))
            ) {
                return true
            }
        }
        return false
    }

    override fun then(task: Task<Any?>): Any? {
        when (this.tag) {
            16 -> {
                clearTokenEntry(task)
                return task
            }
            17 -> {
                recordFetchResult(task)
                return task
            }
            18 -> {
                val params = this.argument as HashMap<*, *>
                return (this.target as FetchController).fetchIfNeeded(task, 0L, params)
            }
        }
        val realtime = this.target as RealtimeConnection
        val connectionTask = this.argument as Task<*>
        var httpURLConnection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            realtime.setConnectionRunning(true)
            httpURLConnection = connectionTask.result as HttpURLConnection
            responseCode = httpURLConnection.responseCode
            if (responseCode == 200) {
                // a working stream resets the retry budget and the backoff
                synchronized(realtime) { realtime.retriesRemaining = 8 }
                realtime.metadata.setStreamBackoff(0, MetadataStore.NO_BACKOFF)
                realtime.createStreamReader(httpURLConnection).listen()
            }
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
        } finally {
            RealtimeConnection.closeConnection(httpURLConnection)
            realtime.setConnectionRunning(false)
            val connectionFailed = responseCode == null || RealtimeConnection.isRetryable(responseCode)
            if (connectionFailed) {
                val currentTimeMillis = System.currentTimeMillis()
                realtime.recordFailedConnection(Date(currentTimeMillis))
            }
            if (connectionFailed || responseCode == 200) {
                realtime.scheduleRetry()
            } else {
                var format = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                if (responseCode == 403) {
                    format =
                        RealtimeConnection.readErrorMessage(
                            httpURLConnection!!.errorStream
                        )
                }
                ServerException(responseCode!!, 0, format)
                realtime.reportError()
            }
        }
        return Tasks.forResult(null as Any?)
    }

    override fun attachCompleter(completer: FutureCompleter): Any? {
        val deferred = this.target as AsyncValue<*>
        deferred.invokeOnCompletion(CompletionForwarder(4, completer, deferred))
        return this.argument
    }

}
