/*
 * A single class that plays one of many unrelated roles, picked by kind and backed by the object
 * in payload: a performance trace wrapper, an error mapper or list sorter, a one-way binder call,
 * view-model lookup, payment labels, saved-card queries, route loading with fallback, dialog view
 * attachment, a task-to-coroutine bridge, menu callbacks and a fare source factory. Each
 * constructor sets kind and builds or stores the payload its role needs. Each interface method
 * casts payload to the type its role expects, so calling a method on an instance built for another
 * role fails with a ClassCastException.
 */
package app.dispatch3

import Xd.I_2
import com.bumptech.glide.load.engine.cache.LruResourceCache
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.ShortcutInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.LifecycleOwner
import cards.CardRepository
import payment.AppSettings
import payment.SavedCard
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.Trace
import common.FareMapper
import app.loader.Handler2
import app.loader.SourceLoader
import app.loader.SourceRequest
import androidx.core.app.Person
import androidx.core.content.LocusIdCompat
import fetch.RouteFetch
import h.A_2
import h.J_2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import labels.CardTexts
import app.model.Card
import app.model.GeoPoint
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import kotlinx.coroutines.CancellableContinuation
import perf.TraceHandle
import routes.RouteLookup
import routes.RouteProvider
import routing.RouteRepository
import sources.DataSource
import app.diagnostics.ConfigFetchException
import app.diagnostics.ErrorReportException
import app.diagnostics.EventTracker
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class MultiTypeHolder : Handler2, V4.a_2, W1.i, Observer<Any?>, TraceHandle, EventTracker, Function<Any, Any>, DataSource,
    OnCompleteListener<Any?>, CardTexts, MenuPresenter.Callback, MenuBuilder.Callback, RemoteCall<Any?, Any?> {
    // Selects which of the roles below this instance plays; payload holds the matching object.
    @JvmField
    var kind: Int
    /**
     * Set once by a constructor; every role method casts it to its own type, so it must match
     * kind.
     */
    @JvmField
    val payload: Any?

    /** The payload, under the name the trip screen reads it by. */
    val value: Any?
        get() = payload

    /**
     * Generic constructor: the caller must pair kindValue with a payload of the type the matching
     * methods cast to.
     */
    constructor(first: Any?, kindValue: Int) {
        kind = kindValue
        payload = first
    }

    /**
     * Kind 8: builds a memory cache sized from the heap class, in bytes.
     */
    constructor(context: Context) {
        kind = 8
        val keyBuilder = I_2.a
        val mgr = context.getSystemService("activity") as ActivityManager
        // Apps that request a large heap get largeMemoryClass, otherwise memoryClass; both are in
        // megabytes.
        val hasFlag = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        // The memory cache gets a seventh of the app's heap budget.
        val mb = (if (hasFlag) mgr.largeMemoryClass else mgr.memoryClass).toLong() * (1024 * 1024)
        // Example: memoryClass 256 gives 268,435,456 bytes, and integer division by 7 leaves
        // 38,347,922 bytes of cache.
        payload = LruResourceCache(mb / 7)
    }

    /**
     * Kind 22: copies a platform ShortcutInfo field by field into the g0.d_2 object held as
     * payload.
     */
    constructor(context: Context, info: ShortcutInfo) {
        kind = 22
        val compat = g0.d_2()
        payload = compat
        compat.a = context
        compat.b = info.id
        g0.b_2.r(info)
        val intents = info.intents
        // The intents are copied into a new array; a null intents list throws here through the
        // non-null assertion.
        compat.c = Arrays.copyOf(intents, intents!!.size)
        compat.d = info.activity
        compat.e = info.shortLabel
        compat.f = info.longLabel
        compat.g = info.disabledMessage
        if (Build.VERSION.SDK_INT >= 28) {
            G0.b_2.u(info)
        } else {
            g0.b_2.C(info)
        }
        compat.j = info.categories
        val extras = info.extras
        var locusCompat: LocusIdCompat? = null
        val persons: Array<Person?>?
        if (extras != null && extras.containsKey("extraPersonCount")) {
            val count = extras.getInt("extraPersonCount")
            persons = arrayOfNulls(count)
            for (index in 0 until count) {
                persons[index] = Person.fromPersistableBundle(extras.getPersistableBundle("extraPerson_" + (index + 1))!!)
            }
        } else {
            persons = null
        }
        compat.i = persons
        g0.b_2.v(info)
        g0.b_2.x(info)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            Ce.e_2.p(info)
        }
        g0.b_2.y(info)
        g0.b_2.z(info)
        g0.b_2.A(info)
        g0.b_2.B(info)
        g0.b_2.C(info)
        g0.b_2.D(info)
        // From API 29 the locus id comes from the platform field, where an empty id throws; older
        // releases read it from the extraLocusId extra, and a missing one leaves it null.
        if (sdk >= 29) {
            if (info.locusId != null) {
                val locusId = info.locusId
                androidx.core.util.Preconditions.checkNotNull(locusId, "locusId cannot be null")
                val id = locusId!!.id
                if (TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locusCompat = LocusIdCompat(id)
            }
        } else {
            val shortcutExtras = info.extras
            if (shortcutExtras != null) {
                val string = shortcutExtras.getString("extraLocusId")
                if (string != null) {
                    locusCompat = LocusIdCompat(string)
                }
            }
        }
        compat.k = locusCompat
        compat.l = info.rank
        compat.m = info.extras
    }

    /**
     * Kind 11: wraps a provider over the given store and factory, used by getOrCreateViewModel.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) {
        kind = 11
        payload = ViewModelProvider(store, factory)
    }

    /**
     * Kind 13: the payload is a performance Trace, and the metric and attribute overrides below
     * forward to it.
     */
    constructor(trace: Trace) {
        kind = 13
        payload = trace
    }

    /**
     * Kind 3 gets an empty access-ordered map, so iteration runs from least to most recently used
     * entry; kind 9 gets the current time; any other kind gets FareMapper(0), which createSource
     * needs.
     */
    constructor(kindValue: Int) {
        kind = kindValue
        when (kindValue) {
            3 -> payload = LinkedHashMap<Any?, Any?>(
                0,
                0.75f,
                true
            )
            9 -> payload = Date()
            else -> payload = FareMapper(0)
        }
    }

    override fun incrementMetric(name: String, amount: Long) {
        (payload as Trace).incrementMetric(name, amount)
    }

    override fun putAttribute(name: String, value: String) {
        (payload as Trace).putAttribute(name, value)
    }

    override fun removeAttribute(name: String) {
        (payload as Trace).removeAttribute(name)
    }

    /**
     * Clearing sets the metric to zero rather than removing it.
     */
    override fun clearMetric(name: String) {
        (payload as Trace).putMetric(name, 0L)
    }

    override fun stop() {
        (payload as Trace).stop()
    }

    /**
     * The generic key-value calls map longs to trace metrics and strings to trace attributes.
     */
    override fun putLong(key: String, value: Long) {
        (payload as Trace).putMetric(key, value)
    }

    override fun putString(key: String, value: String) {
        (payload as Trace).putAttribute(key, value)
    }

    override fun remove(key: String) {
        (payload as Trace).removeAttribute(key)
    }

    override fun log(message: String) {
        android.util.Log.d("MultiTypeHolder", message)
    }

    /**
     * Kind 14 turns a failure into an error Single; any other kind sorts the list in place with
     * payload as the Comparator and returns that same list.
     */
    override fun apply(value: Any): Any {
        val result: Any = when (kind) {
            14 -> {
                val error = value as Throwable
                var cause: Throwable = error
                // A CancellationException that has a cause is matched by its cause's message, but
                // the wrapped error passed on is still the original.
                if (error is CancellationException && error.cause != null) {
                    cause = error.cause!!
                }
                // Messages are compared ignoring case, so "network error" also matches; every
                // branch ends in an error Single, and unknown messages pass the original error
                // through.
                if ("Network Error".equals(cause.message, ignoreCase = true)) {
                    Single.error<Any>(ErrorReportException(error))
                } else if ("Package name not allowed".equals(
                        cause.message,
                        ignoreCase = true
                    )
                ) {
                    Single.error<Any>(ConfigFetchException(error))
                } else if ("Site key invalid".equals(cause.message, ignoreCase = true)) {
                    Single.error<Any>(ConfigFetchException(error))
                } else {
                    Single.error<Any>(error)
                }
            }
            else -> {
                val list = value as MutableList<Comparable<Any?>>
                Collections.sort(list, payload as Comparator<Comparable<Any?>?>)
                list
            }
        }
        return result
    }

    /**
     * Sends the payload request over the binder as a one-way call, then completes the task with
     * null.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val remoteClient = client as h3.c_2
        val source = completionSource as TaskCompletionSource<Any?>
        val service = remoteClient.t() as h3.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        val parcelFlag = u3.a_2.a
        val request = payload as f3.o_2?
        if (request == null) {
            // A 0 or 1 marker before the data tells the receiver whether a request follows.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Transaction code 1 with flag 1, the one-way flag, so there is no reply parcel and
            // null is passed.
            service.b.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even when transact throws; in that case setResult is never
            // reached and the exception propagates.
            parcel.recycle()
        }
        source.setResult(null)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 7 appends the fragment held as payload to the default description.
            7 -> "${super.toString()}{fragment=${payload as W1.j_2}}"
            else -> super.toString()
        }
    }

    /**
     * Fetches a view model under the same key format ViewModelProvider uses by default, so it
     * shares instances with callers that use the class alone.
     */
    fun getOrCreateViewModel(cls: Class<*>): ViewModel {
        val kClass = cls.kotlin
        val jClass = kClass.java
        var qualifiedName: String? = null
        // Anonymous and local classes leave qualifiedName null and are rejected below.
        if (!jClass.isAnonymousClass && !jClass.isLocalClass) {
            val knownNames = Lf.i.d
            // For a primitive array the component's Java name is looked up in Lf.i.d and "Array"
            // is appended to the value found; other arrays, and primitives with no entry, fall
            // back to "kotlin.Array".
            if (jClass.isArray) {
                val componentType = jClass.componentType
                if (componentType.isPrimitive) {
                    val primitiveName = knownNames[componentType.name] as String?
                    if (primitiveName != null) {
                        qualifiedName = primitiveName + "Array"
                    }
                }
                if (qualifiedName == null) {
                    qualifiedName = "kotlin.Array"
                }
            } else {
                // Non-array classes use the mapped name if Lf.i.d has one, else the Java canonical
                // name.
                qualifiedName = knownNames[jClass.name] as String?
                if (qualifiedName == null) {
                    qualifiedName = jClass.canonicalName
                }
            }
        }
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        return (payload as ViewModelProvider).get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, jClass as Class<ViewModel>)
    }

    /**
     * The name of a payment method in the app's language, as the receipt screens show it (the
     * payment formatter: payload is the app's LocalizedStrings). Paying by card with its CVV is
     * shown as a card payment; Apple Pay and PayGate keep their brand names.
     */
    fun format(method: model.PaymentType): String {
        val texts = payload as app.strings.LocalizedStrings
        return when (method) {
            model.PaymentType.CASH -> texts.getCashLabel()
            model.PaymentType.CREDIT_CARD, model.PaymentType.MAKE_PAYMENT_WITH_CVV -> texts.getCardLabel()
            model.PaymentType.WALLET -> texts.getWalletTitle()
            model.PaymentType.CORPORATE_ACCOUNT -> texts.corporateAccountLabel()
            model.PaymentType.TERMINAL -> texts.terminalLabel()
            model.PaymentType.APPLE_PAY -> "Apple Pay"
            model.PaymentType.PAY_GATE -> "PayGate"
        }
    }

    /**
     * Looks up the label stored for the card, or null if there is none.
     */
    fun getNameFor(id: Card): String? {
        return (payload as CardRepository).state.labels[id] as String?
    }

    /** The saved cards, published again on every change (the current ones at once). */
    fun observeCards(): io.reactivex.rxjava3.core.Observable<Any> {
        val state = (payload as CardRepository).state
        return state.updates.startWithItem(state.cards.values)
    }

    /**
     * Walks the ids in order and returns the first one that has a stored SavedCard, skipping ids
     * without one; null or no match returns null.
     */
    fun findFirstMatch(ids: Collection<Card>?): SavedCard? {
        if (ids != null) {
            for (id in ids) {
                val c = (payload as CardRepository).state.cardsById[id] as SavedCard? ?: continue
                return c
            }
        }
        return null
    }

    /** Out of the ids, the card picked to pay with (the selected one) when it is among them, else the first one saved. */
    fun findSelected(ids: Collection<Card>?): SavedCard? {
        val selected = (payload as CardRepository).state.selected
        // When the selected card is among the ids, only it is looked up; otherwise the search runs
        // over all ids in their own order.
        return findFirstMatch(if (ids != null && ids.contains(selected)) listOf(selected as Card) else ids)
    }

    /** Out of the ids, the card paid with by default: the one picked, else the first one saved (findSelected). */
    fun findDefault(ids: Collection<Card>?): SavedCard? = findSelected(ids)

    /**
     * Tries the provider lookup first and only falls back to a repository fetch when the lookup
     * completes empty.
     */
    fun loadWithTimeout(point: GeoPoint, timeoutMs: Long): Single<*> {
        val repository = payload as RouteRepository
        val provider = repository.provider as RouteProvider
        val lookup = RouteLookup(provider, timeoutMs, point)
        val maybe: Maybe<Any> = MaybeFromCallable(lookup)
        val fetch = RouteFetch(repository, point, timeoutMs)
        // SingleDefer builds the fetch stream at subscription time, so no fetch starts when the
        // lookup yields a value.
        return maybe.switchIfEmpty(SingleDefer(fetch))
    }

    /**
     * True when any card not pending acceptance has a settings key found in ids; null ids give
     * false.
     */
    fun containsAnyKey(ids: List<*>?): Boolean {
        if (ids != null) {
            // Copying into a set makes each key check constant time.
            val set = HashSet(ids)
            val cards = (payload as CardRepository).state.cards.values.iterator()
            while (true) {
                if (!cards.hasNext()) {
                    break
                }
                val c = cards.next() as SavedCard
                if (!c.isAcceptedPending()) {
                    val settings = c.settings as AppSettings
                    val key = settings.key
                    if (set.contains(key)) {
                        return true
                    }
                }
            }
        }
        val containmentCheck = false
        return containmentCheck
    }

    /**
     * Same stream as observeCards: current cards first, then each update.
     */
    fun observeAll(): Observable<*> {
        val state = (payload as CardRepository).state
        return state.updates.startWithItem(state.cards.values)
    }

    /**
     * Observes the dialog fragment's view lifecycle owner and, once it is non-null, moves the
     * fragment's view into its dialog.
     */
    override fun onChanged(owner: Any?) {
        if ((owner as LifecycleOwner?) != null) {
            val dialogFragment = payload as androidx.fragment.app.DialogFragment
            if (dialogFragment.showsDialog) {
                val view: View = dialogFragment.requireView()
                // A view already inside a parent cannot be set as the dialog content, so this is
                // rejected.
                if (view.parent != null) throw IllegalStateException("DialogFragment can not be attached to a container view")
                if (dialogFragment.dialog != null) {
                    // Level 3 is Log.DEBUG; the message is built only when that level is enabled
                    // for the tag.
                    if (Log.isLoggable("FragmentManager", 3)) Log.d(
                        "FragmentManager",
                        "DialogFragment " + this + " setting the content view on " + dialogFragment.dialog
                    )
                    dialogFragment.dialog!!.setContentView(view)
                }
            }
        }
    }

    /**
     * Resumes a suspended coroutine with the task outcome: cancellation cancels it, an exception
     * resumes it with a failure, and otherwise the result is delivered.
     */
    override fun onComplete(task: Task<Any?>) {
        val r: Any?
        val e = task.exception
        val continuation = payload as CancellableContinuation<Any?>
        if (e == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            r = task.result
        } else {
            r = Result.failure<Any?>(e)
        }
        // A failure Result built above is passed as is; a plain result is wrapped in success.
        continuation.resumeWith(r as? Result<Any?> ?: Result.success(r))
    }

    override fun onCloseMenu(menuBuilder: MenuBuilder, closeAll: Boolean) {
        (payload as A_2).s(menuBuilder)
    }

    override fun b(bundle: Bundle?) {
        (payload as O4.d_2).g("clx", "_ae", bundle)
    }

    /**
     * Forwards the submenu to the window callback when one exists and reports it handled either
     * way.
     */
    override fun onOpenSubMenu(subMenuBuilder: MenuBuilder): Boolean {
        val callback = (payload as A_2).Y.callback
        if (callback != null) {
            callback.onMenuOpened(108, subMenuBuilder)
        }
        return true
    }

    /**
     * Returns false so the selection is left to other handlers.
     */
    override fun onMenuItemSelected(menuBuilder: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * If the overflow menu is showing, the panel is reported closed; otherwise it is opened only
     * if the callback's prepare step accepts it.
     */
    override fun onMenuModeChange(menuBuilder: MenuBuilder) {
        val actionBar = payload as J_2
        val canHideOptionsMenu = actionBar.a.a.isOverflowMenuShowing()
        val callback = actionBar.b
        when (canHideOptionsMenu) {
            true -> {
                callback.onPanelClosed(108, menuBuilder)
            }
            false -> {
                if (callback.onPreparePanel(
                        0,
                        null,
                        menuBuilder
                    )
                ) callback.onMenuOpened(
                    108,
                    menuBuilder
                )
            }
        }
    }

    /**
     * Each call wraps the same FareMapper payload in a new MappedSource; the request is not used.
     */
    override fun createSource(request: SourceRequest): SourceLoader {
        return MappedSource(payload as FareMapper)
    }
}
