/*
 * Bundles many small callbacks into one class. The integer kind picks how apply(Any), bindValue
 * and then behave, while bind, resolve, subscribe, test and the two-argument apply ignore it. The
 * one-argument apply unwraps or converts values for RxJava chains. It serializes requests and
 * messaging events to bytes, turns nullable response fields into Maybe or Single sources that end
 * empty or with an error, and wraps routes and lists. Kind 22 builds a grouping pipeline out of
 * new instances of kinds 25 to 28, so those kinds must keep the input and output types that
 * pipeline expects.
 */
package app.places

import app.binding.BindingItem
import app.binding.BindingView
import app.binding.ItemBinder
import app.binding.ValueBinder
import app.binding.ValueView
import app.callbacks.EmitterCompletionListener
import app.catalog.ItemList
import app.util.CollectionUtils
import app.util.LoadResult
import app.config.DataWrapper
import app.core.SharedHandler
import app.dispatch5.ContainsFilter
import app.dispatch5.GroupedResultMapper
import app.display.ImageLoader
import app.display.TextSetter
import app.firebase.FirebaseAppProvider
import app.flow.PassengerFlowData
import app.handlers.NoOpHandler
import app.images.ImageSource
import app.info.InfoItem
import app.info.InfoView
import app.lookup.KeyResolver
import app.maps.PlaceDetailsResponse
import app.maps.PlaceListResponse
import app.maps.PlaceResponse
import app.model.RouteLeg
import app.maps.RoutesResponse
import app.messaging.MessagingEvent
import app.passenger.ui.ActionBinding
import app.passenger.ui.ImageBinding
import app.passenger.ui.StopBinding
import app.registry.PaymentDetails
import app.registry.PaymentEvent
import app.registry.CurrencyCode as PaymentOption
import app.registry.PaymentStep
import model.PaymentType
import app.runnables.TaskRunnable
import app.search.SearchResponse
import app.serialization.JsonFormat
import app.stops.StopItem
import app.stops.StopType
import app.stops.StopView
import app.tracking.SingletonHolder
import base.BaseActivity
import model.PlaceRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableCollectSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.observables.GroupedObservable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Optional
import payment.AppSettings
import route.Route

class FunctionAdapter(val kind: Int) : Function<Any, Any>,
    Continuation<Any?, Int>,
    KeyResolver,
    ValueBinder,
    SingleOnSubscribe<Any>,
    ItemBinder,
    SharedHandler,
    Predicate<PaymentEvent>,
    BiFunction<Any, Any, Any> {

    /**
     * Ignores kind. The item must be an InfoItem and the view an InfoView that is also an
     * ActionBinding, or the casts throw ClassCastException; it sets the title and hides the action
     * item.
     */
    override fun bind(item: BindingItem, view: BindingView) {
        val placeInfoData = item as InfoItem
        val binding = (view as InfoView) as ActionBinding
        val titleView = binding.titleView
        titleView.setText(placeInfoData.title)
        binding.actionItem.setVisible(false)
    }

    /**
     * Any kind without a branch here, such as 1, 2 or 4, falls to the else branch, which treats
     * the input as a collection and filters it with NoOpHandler(20).
     */
    override fun apply(a: Any): Any {
        when (this.kind) {
            // Optional.get throws NoSuchElementException on an empty Optional, so this kind needs
            // a present value, and the cast then requires a BaseActivity.
            0 -> return (a as Optional<*>).get() as BaseActivity
            3 -> {
                val event = a as MessagingEvent
                val encoder = com.google.firebase.messaging.m_2.a
                val stream = ByteArrayOutputStream()
                try {
                    // An IOException from encode is dropped, and whatever bytes were written
                    // before it are still returned.
                    encoder.encode(event, stream)
                } catch (ignored: IOException) {
                }
                return stream.toByteArray()
            }
            5 -> {
                val placeRequest = a as PlaceRequest
                val serializeRequest = JsonFormat.instance.toJson(placeRequest)
                // The request is turned into a JSON string first and then encoded as UTF-8 bytes.
                return serializeRequest.toByteArray(Charset.forName("UTF-8"))
            }
            6 -> {
                val placeResponse = a as PlaceResponse
                val response = placeResponse.details
                // A null details field becomes an empty Maybe, so the chain completes without
                // emitting instead of failing.
                return if (response != null) Maybe.just(response) else MaybeEmpty.INSTANCE
            }
            7 -> {
                val placeDetailsResponse = a as PlaceDetailsResponse
                val response = placeDetailsResponse.details
                // A Single must emit either a value or an error, so missing details become an
                // error carrying this message.
                return if (response != null) Single.just(response)
                else Single.error<Any>(RuntimeException("Nearby place details has not been found."))
            }
            8 -> {
                val placeListResponse = a as PlaceListResponse
                val response = placeListResponse.places
                return if (response != null) Maybe.just(response) else MaybeEmpty.INSTANCE
            }
            9 -> {
                val routesResponse = a as RoutesResponse
                val single: Single<*>
                val routes = routesResponse.routes
                if (routes != null) {
                    // Each RouteLeg is wrapped in a Route in order, so three legs give a list of
                    // three routes; the list is presized to the leg count.
                    val arrayList = ArrayList<Any?>(routes.size)
                    val it = (routes as ArrayList<RouteLeg>).iterator()
                    while (it.hasNext()) {
                        arrayList.add(Route(it.next()))
                    }
                    single = Single.just(arrayList)
                } else {
                    single = Single.error<Any>(RuntimeException("Routes has not been found."))
                }
                return single
            }
            13 -> {
                val results = (a as SearchResponse).results
                // Only the first result is kept: results [a, b] give a Maybe of a, and a null or
                // empty list gives an empty Maybe.
                return Maybe.fromOptional(Optional.ofNullable(if (results != null && results.size != 0) results[0] else null))
            }
            15 -> return ItemList(a as List<*>)
            17 -> return a as PaymentStep
            18 -> {
                val appSettings = (a as DataWrapper).data as AppSettings
                // ofNullable turns a missing primary option into an empty Optional instead of
                // null.
                return Optional.ofNullable(appSettings.primaryOption)
            }
            19 -> {
                val appSettings = (a as DataWrapper).data as AppSettings
                return Optional.ofNullable(appSettings.secondaryOption)
            }
            21 -> return (a as PassengerFlowData).productSelection
            22 -> {
                val groupedObservable = a as GroupedObservable<Any, Any>
                // Groups by product list, then collects each group into a map.
                val grouped = groupedObservable.groupBy(FunctionAdapter(25))
                // Kind 26 turns each inner group into a Single of its collected list mapped by
                // GroupedResultMapper with mode 1; that result must be a LoadResult, because kinds
                // 27 and 28 read it next.
                val mapper = FunctionAdapter(26)
                val flatMapped = grouped.flatMapSingle(mapper as Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
                // Kind 27 supplies the map key from LoadResult.first and kind 28 the value from
                // LoadResult.second; a repeated key overwrites the earlier entry in the HashMap.
                val consumer = Functions.toMapKeyValueSelector(FunctionAdapter(27), FunctionAdapter(28))
                val collected = flatMapped.collect({ HashMap<Any, Any>() }, consumer)
                val resultMapper = GroupedResultMapper(groupedObservable, 0)
                // The finished map goes through GroupedResultMapper with mode 0 together with the
                // outer group, giving one Single per outer group.
                return SingleMap(collected, resultMapper)
            }
            23 -> {
                val loadResult = a as LoadResult
                return loadResult.first as PaymentDetails
            }
            24 -> {
                val loadResult = a as LoadResult
                return loadResult.second as Map<*, *>
            }
            // Used as the key selector in kind 22, so elements are grouped by equality of their
            // products value.
            25 -> return (a as PassengerFlowData).products
            26 -> {
                val groupedObservable = a as GroupedObservable<Any, Any>
                // toList emits only once the group completes, so this Single waits for the whole
                // group.
                return groupedObservable.toList().map(GroupedResultMapper(groupedObservable, 1))
            }
            27 -> {
                val loadResult = a as LoadResult
                return loadResult.first as PaymentOption
            }
            28 -> {
                val loadResult = a as LoadResult
                return loadResult.second as List<*>
            }
            else -> return CollectionUtils.filter(a as Collection<*>, NoOpHandler(20))
        }
    }

    override fun resolve(key: String): Any? {
        // The key is not read; every key resolves to the same SingletonHolder instance.
        return SingletonHolder.INSTANCE
    }

    override fun bindValue(value: Any?, view: ValueView) {
        // Kind 4 binds a stop row; every other kind loads an image into an ImageBinding.
        when (this.kind) {
            4 -> {
                val stopBindingInfo = value as StopItem
                val stopBinding = (view as StopView) as StopBinding
                val stopType = if (stopBindingInfo.isDropoff) StopType.DROPOFF else StopType.STOP
                val marker = stopBinding.marker
                marker.setValue(stopType)
                val label = marker.label as TextSetter
                // A dropoff shows the letter B and the dropoff marker type; other stops show their
                // number, so stop 2 is labelled 2.
                val number = if (stopBindingInfo.isDropoff) "B" else stopBindingInfo.number.toString()
                label.setText(number)
                val address = stopBinding.address
                address.setText(stopBindingInfo.address)
                stopBinding.line.state = stopBindingInfo.lineState
                return
            }
            else -> {
                val imageSource = value as ImageSource
                val imageView = (view as ImageBinding).imageView
                // A new ImageLoader is created for each bind call.
                ImageLoader(imageView).load(imageSource)
                return
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The FirebaseMessaging instance is fetched while holding the FirebaseMessaging class
        // lock.
        val instance = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseAppProvider.defaultApp())
        }
        val source = TaskCompletionSource<Any?>()
        val runnable = TaskRunnable(10, instance, source)
        // TaskRunnable(10) receives the instance and the completion source and is handed to
        // instance.f; the emitter is only signalled when source.task completes, through
        // EmitterCompletionListener.
        instance.f.execute(runnable)
        source.task.addOnCompleteListener(EmitterCompletionListener(emitter, 5))
    }

    override fun test(paymentEvent: PaymentEvent): Boolean {
        // Ignores kind and matches only events whose type is PAY_GATE.
        return paymentEvent.type == PaymentType.PAY_GATE
    }

    override fun then(task: Task<Any?>): Int {
        // The task is not read: kind 1 always yields 403 and every other kind yields -1.
        return when (this.kind) {
            1 -> 403
            else -> -1
        }
    }

    override fun apply(a: Any, b: Any): Any {
        // Ignores kind. The result is drawn from the first collection, keeping the elements that
        // pass a ContainsFilter built with the second.
        val collection = a as Collection<*>
        val collection1 = b as Collection<*>
        return CollectionUtils.filter(collection, ContainsFilter(0, collection1))
    }
}
