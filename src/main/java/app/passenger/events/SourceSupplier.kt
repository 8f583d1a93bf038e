/*
 * Produces a deferred RxJava source or connection Completable on each get call, choosing one of
 * nine builders by kind and reading its inputs from the three captured values, whose meaning
 * differs per kind. The builders cover quote loading, a Places lookup by id, a DNS-over-HTTPS
 * resolve, socket connection through a registry or a warm-up connector, reCAPTCHA token
 * generation, reverse geocoding with caching, and tariff loading. Every get call builds new chain
 * objects, so the captured objects are read when a source is requested rather than at
 * construction.
 */
package app.passenger.events

import api.QuoteClient
import captcha.RecaptchaTokenProvider
import captcha.TraceCallback
import chains.QuoteFunction
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.recaptcha.RecaptchaAction
import combiners.TripleFunction
import app.connection.Transport as SocketConnector
import checks.Checks
import gmsutil.ResultConverter
import gmsutil.TaskCallback
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoAfterSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleCache
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import listeners.ResultListener
import loaders.LoadCallable
import lookup.DohLookup
import mappers.ResponseMapper
import mapsearch.AddressLookup
import app.model.GeoPoint
import model.OrderDraft
import app.model.Address2 as PlaceRequest
import model.QuoteRequest
import fares.Tariff
import factory.ResultMapper
import network.DohResolver
import orderflow.SubscriberCallback
import orders.OrderOptions
import placecalls.PlaceCall
import places.PlaceResultParser
import places.PlacesEndpoints
import app.places.GooglePlacesSource
import platform.GoogleRecaptchaClient
import app.urls.Candidate as ServerUrlDescription
import consumers.CacheConsumer
import app.log.ProcessListener as SocketListener
import sockets.ConnectorState
import sockets.ReachabilityProbe
import sockets.SocketConnectorRegistry
import sockets.WarmupConnector
import sources.DohQuery
import sources.DohSource
import tariffs.TariffLoader
import tariffs.TariffRepository
import taskrx.RxTasks
import tasks.ProbeRunnable
import transforms.PlaceMapper
import util.LookupCallback

/** Builds one of several deferred sources, chosen by [kind], from the captured values. */
class SourceSupplier(val context: Any?, val source: Any?, val value: Any?, val kind: Int): Supplier<Any>   {
	/**
	 * Orders the arguments for kind 1: context is the places source, source is the request and
	 * value is the place id.
	 */
	constructor(placesSource: GooglePlacesSource, placeId: String, request: PlaceRequest): this(placesSource, request, placeId, 1)
	override fun get(): Any { when (kind) {
		0 -> {
			val c1 = context as QuoteLoader
			val service = c1.service
			val d1 = source as OrderDraft
			val quote = d1.quote
			// A quote already on the draft is reused without a request; only without one is a
			// request built from the draft id, the current session id and the captured string
			// value.
			val single = if (quote != null) {
				Single.just(quote)
			} else {
				val request = QuoteRequest()
				request.orderId = d1.id
				request.sessionId = service.settings.store.current().id()
				request.value = value as String
				(service.client as QuoteClient).service.requestQuote(request).map(ResponseMapper(8))
			}
			// Both paths end in the same QuoteFunction map, so callers get one result shape
			// whether the quote was already present or fetched.
			return single.map(QuoteFunction(4, c1, d1))
		}
		1 -> {
			val placeIds = arrayOf(value as String?)
			val d1 = context as GooglePlacesSource
			val client = d1.placesClient
			val placeId = placeIds[0]
			// The id is checked for null and for emptiness before any call is built.
			Checks.checkState("placeId == null", placeId != null)
			Checks.checkState("placeId is empty", !placeId!!.isEmpty())
			val apiManager = client.h
			val call = PlaceCall(PlacesEndpoints.api, apiManager, placeIds)
			apiManager.b.d(0, call)
			val parser = PlaceResultParser()
			val converter = ResultConverter(parser)
			// The callback completes this TaskCompletionSource, and its task is adapted to a
			// Single, bridging the callback-based call into RxJava.
			val completion = TaskCompletionSource<Any?>()
			call.execute(TaskCallback(call, completion, converter))
			val single = RxTasks.toSingle(completion.task)
			val mapper = PlaceMapper(14, d1, source as PlaceRequest)
			// SingleCache runs the lookup for the first subscriber only and replays its success or
			// error to later subscribers.
			return SingleCache(SingleMap(single, mapper))
		}
		2 -> {
			val d1 = context as DohResolver
			val eventMemo = source as DohSource
			var b1: DohLookup = d1.defaultLookup
			// Ordinal 0 keeps the default lookup, 1 and 2 pick the secondary and tertiary lookups,
			// and any other ordinal logs a warning and falls back to the default.
			when (eventMemo.ordinal) {
				0 -> {}
				1 -> b1 = d1.secondaryLookup
				2 -> b1 = d1.tertiaryLookup
				else -> d1.logger.warn("Unknown source used for doh: $eventMemo")
			}
			val query = value as DohQuery
			val single = b1.resolve(query)
			// The resolver, source and query are carried into TripleFunction; if it yields an
			// empty Maybe, SubscriberCallback is not called.
			return SingleFlatMapMaybe(single, TripleFunction(d1, eventMemo, query, 15))
				.doOnSuccess(SubscriberCallback(d1, 8))
		}
		3 -> {
			val valueRef = context as ServerUrlDescription
			val registry = source as SocketConnectorRegistry
			val listener = value as SocketListener
			// A transport key selects a connector from the registry's map, with the default
			// connector used for an unknown key, and no key goes straight to the default.
			val key = valueRef.transport
			return (if (key != null) (registry.extra as Map<Any?, Any?>).getOrDefault(key, registry.defaultConnector) as SocketConnector
				else registry.defaultConnector)
				.connect(valueRef, listener)
		}
		4 -> {
			val d1 = context as WarmupConnector
			val description = source as ServerUrlDescription
			val listener = value as SocketListener
			val completable: Completable
			// Warm-up applies only while enabled and not finished; otherwise the plain connector
			// is used directly.
			if (d1.enabled.value as Boolean && !d1.finished.get()) {
				// Doing the check and set under the lock keeps two concurrent callers from both
				// scheduling the probe.
				synchronized(d1.probing) {
					// Start polling reachability only once
					if (!d1.probing.get()) {
						d1.probing.set(true)
						val resultListener = ResultListener(d1, 20)
						val probe = ReachabilityProbe(resultListener)
						// The probe is scheduled with no initial delay and a 200 ms gap between
						// runs.
						val task = ProbeRunnable(probe, 24)
						(probe.executor as ScheduledExecutorService).scheduleWithFixedDelay(task, 0L, 200L, TimeUnit.MILLISECONDS)
					}
				}
				// Every caller on this path gets its connect wrapped by readiness, whether or not
				// it was the one that started the probe.
				completable = d1.readiness.wrap(d1.connector.connect(description, listener))
			} else {
				completable = d1.connector.connect(description, listener)
			}
			return completable
		}
		5 -> {
			val r0 = context as SocketConnectorRegistry
			val description = source as ServerUrlDescription
			val listener = value as SocketListener
			val state = r0.extra as ConnectorState?
			val r1 = r0.defaultConnector
			// PENDING_START becomes STARTED and resets the default connector before its first
			// connect, SHUTDOWN returns an error Completable without connecting, and any other
			// state, including null, connects directly.
			if (state == ConnectorState.PENDING_START) {
				r0.extra = ConnectorState.STARTED
				r1.reset()
			} else if (state == ConnectorState.SHUTDOWN) return Completable.error(IllegalStateException("SocketConnector is not started."))
			return r1.connect(description, listener)
		}
		6 -> {
			val that = context as RecaptchaTokenProvider
			// The trace starts when get runs and is held in an AtomicReference that both callbacks
			// share, one for success and one for error.
			val ref = AtomicReference(that.tracer.startTrace("recaptcha_v3_token_generation"))
			val client = source as GoogleRecaptchaClient
			val actionName = value as String
			val action = RecaptchaAction.custom(actionName)
			val single = RxTasks.toSingle(client.tasksClient.executeTask(action))
			return single.doOnSuccess(TraceCallback(ref, 0)).doOnError(TraceCallback(ref, 1))
		}
		7 -> {
			val that = context as AddressLookup
			val service = that.geocoder.service
			val start = source as GeoPoint
			val zoom = value as Float?
			val found = service.reverseGeocode(start, zoom).map(ResultMapper(21))
			// Successful results are written to the cache as a side effect, and LookupCallback
			// runs after each success with the same point and zoom.
			val cache = that.cache
			val cached = found.doOnSuccess(CacheConsumer(cache, 5)).map(Functions.identity())
			val callback = LookupCallback(that, start, zoom, 5)
			return MaybeDoAfterSuccess(cached, callback)
		}
		else -> {
			val loader = context as TariffLoader
			val repository = loader.repository as TariffRepository
			// Because the repository read runs inside fromCallable, it happens at subscription,
			// and its result is flat-mapped together with the loader, order options and tariff
			// into a Maybe.
			return Single.fromCallable(LoadCallable(repository, 0))
				.flatMapMaybe(TripleFunction(loader, source as OrderOptions, value as Tariff, 26))
		}
	} }
}
