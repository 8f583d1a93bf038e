/*
 * Keeps three untyped slots (backendName, layoutManager, hiddenViews) whose meaning depends on
 * which constructor filled them, and each method casts them to the types that constructor stored,
 * so a method only works on an instance built for it. The FareMapper instance maps positions that
 * skip flagged children to raw RecyclerView child indexes, using the ChildBucket flags and a list
 * of hidden views. The BindingContext instance gathers mapped event Observables and merges them in
 * toObservable. Other instances move stored tip values, build a settings URL or a BackendContext,
 * forward responses to a Reporter, or link a completer to a HandlerScheduledFuture.
 */
package app.recycler

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.remote.ApiService
import appinfo.AppInfo
import base.ChildBucket
import app.analytics.Reporter
import app.analytics.RequestSink
import bindings.BindingContext
import bindings.EventEmitter
import bindings.RunnableAction
import app.background.ConnectSubscriber
import completion.CompleterAttacher
import completion.ResultCompleter
import app.route.RouteEvent
import executors.ExecutorProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.function.BiFunction
import java.util.function.Function
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext
import app.logging.EventTracker
import priorities.Priority
import recycler.FareMapper
import scheduling.CancelRunnable
import scheduling.HandlerScheduledFuture
import app.passenger.events.ProfileStore
import transport.BackendContext
import widgets.ClickSource
import widgets.ItemSource
import widgets.ValueSource

class RecyclerViewAdapterHelper : CompleterAttacher, RequestSink {
    /**
     * Set to 0, 6, 7 or 9 by the typed constructors, or taken from the caller; only toString reads
     * it, and only 6 changes its output.
     */
    val kind: Int
    @JvmField var backendName: Any? = null
    @JvmField var layoutManager: Any? = null
    @JvmField var hiddenViews: Any? = null

    fun getHiddenViews(): Any? = hiddenViews

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(b: FareMapper) {
        kind = 6
        backendName = b
        layoutManager = ChildBucket(4)
        hiddenViews = ArrayList<View?>()
    }

    /**
     * Moves tip values stored as a JSON object of strings under PASSENGER_TIPS_TAG: each value is
     * parsed as a Double and saved through one asynchronous chain that takes the first value from
     * observe().
     */
    constructor(c: ProfileStore, d: ApiService) {
        kind = 0
        backendName = EventTracker.forClass(RecyclerViewAdapterHelper::class.java)
        layoutManager = c
        hiddenViews = d
        val s1: String? = c.getString("PASSENGER_TIPS_TAG", null)
        if (s1 != null) {
            try {
                val stored = JSONObject(s1)
                for (key in stored.keys()) {
                    val value = stored.opt(key) as String?
                    if (value != null) {
                        val tip: Double = value.toDouble()
                        val observable = (hiddenViews as ApiService).observe().take(1L).map(TipsMapper(this, 0))
                        val saver = TipsSaver(this, tip)
                        observable.flatMapCompletable(saver).subscribe(Functions.EMPTY_ACTION, { e ->
                            (backendName as EventTracker).error("Error on load obsolete tips value.", e)
                        })
                    }
                }
            } catch (e: Exception) {
                (backendName as EventTracker).error("Error on load obsolete tips value.", e)
            } finally {
                // Runs whether parsing worked or not, so the stored JSON is read at most once;
                // saves already started keep running after the constructor returns.
                c.remove("PASSENGER_TIPS_TAG")
            }
        }
    }

    constructor(b: AppInfo, c: CoroutineContext) {
        kind = 7
        backendName = b
        layoutManager = c
        hiddenViews = "firebase-settings.crashlytics.com"
    }

    /**
     * This overload puts the first argument in hiddenViews and the second in backendName; the
     * overload that also takes a Boolean keeps the arguments in slot order.
     */
    constructor(o: Any?, o2: Any?, o3: Any?, i1: Int) {
        kind = i1
        hiddenViews = o
        backendName = o2
        layoutManager = o3
    }

    constructor(o: Any?, o2: Any?, o3: Any?, i1: Int, z: Boolean) {
        kind = i1
        backendName = o
        layoutManager = o2
        hiddenViews = o3
    }

    constructor(d: BindingContext, c: BiFunction<*, *, *>) {
        kind = 9
        hiddenViews = d
        backendName = ArrayList<Any?>()
        layoutManager = c
    }

    companion object {
        /** Clicks within this many ms of an emitted click are dropped. */
        const val CLICK_WINDOW_MILLIS = 500L

        /** A value is emitted once no newer value has come for this many ms. */
        const val VALUE_QUIET_MILLIS = 300L

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun settingsUrl(helper: RecyclerViewAdapterHelper): URL {
            // Only valid on an instance built from AppInfo, whose hiddenViews holds the host; the
            // path becomes spi/v2/platforms/android/gmp/{appId}/settings.
            val builder = Uri.Builder().scheme("https").authority(helper.hiddenViews as String?).appendPath("spi")
                .appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp")
            val appInfo = helper.backendName as AppInfo
            val builder1 = builder.appendPath(appInfo.appId).appendPath("settings")
            val androidAppInfo = appInfo.androidAppInfo
            // Version values are added as build_version and display_version query parameters.
            val builder2 = builder1.appendQueryParameter("build_version", androidAppInfo.buildVersion)
                .appendQueryParameter("display_version", androidAppInfo.displayVersion)
            return URL(builder2.build().toString())
        }
    }

    /**
     * Only stores the Observable; nothing subscribes to it until the Observable returned by
     * toObservable is subscribed.
     */
    fun addSubscription(o: Observable<*>) {
        (backendName as ArrayList<Any?>).add(o)
    }

    fun subscribeWithEvent(o: Observable<*>, e: Enum<*>?, function: Function<*, *>) {
        addSubscription(o.map(ConnectSubscriber(this, e, function, 29)))
    }

    /**
     * throttleFirst lets the first click through and drops the rest inside the window: clicks at
     * 0, 200 and 600 ms emit those at 0 and 600.
     */
    fun throttleClicks(clickSource: ClickSource, e: Enum<*>?) {
        val observable = clickSource.clicks()
        val unit = TimeUnit.MILLISECONDS
        val scheduler: Scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // The window length was lost from this line; 500 ms is a chosen value (none was found in
        // this file or its callers).
        addSubscription(
            observable.throttleFirst(CLICK_WINDOW_MILLIS, unit, scheduler)
                .observeOn((hiddenViews as BindingContext).scheduler).map(EventEmitter(this, e, 2))
        )
    }

    /**
     * Same throttling as throttleClicks, but the result is built by ConnectSubscriber from the
     * Integer instead of by an EventEmitter.
     */
    fun throttleIntegerClicks(clickSource: ClickSource, integer: Int?) {
        val observable = clickSource.clicks()
        val unit = TimeUnit.MILLISECONDS
        val scheduler: Scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        addSubscription(
            observable.throttleFirst(CLICK_WINDOW_MILLIS, unit, scheduler)
                .observeOn((hiddenViews as BindingContext).scheduler).map(ConnectSubscriber(this, integer))
        )
    }

    fun subscribeWithEnum(valueSource: ValueSource, e: Enum<*>?) {
        addSubscription(valueSource.changes().map(EventEmitter(this, e, 6)))
    }

    fun subscribeWithRunnable(valueSource: ValueSource, e: Enum<*>?, runnable: Runnable?) {
        // The runnable runs for each change before the value is mapped to an event.
        addSubscription(valueSource.changes().doOnNext(RunnableAction(runnable, 0)).map(EventEmitter(this, e, 1)))
    }

    fun subscribeToItems(itemSource: ItemSource, e: Enum<*>?) {
        addSubscription(itemSource.items().map(EventEmitter(this, e, 8)))
    }

    /**
     * A negative index appends after the last raw child; any other index is first turned into a
     * raw index by getChildIndex.
     */
    fun addView(view: View, i1: Int, z: Boolean) {
        var i1 = i1
        val fareMapper = backendName as FareMapper
        i1 = if (i1 < 0) {
            (fareMapper.recyclerView as RecyclerView).childCount
        } else {
            getChildIndex(i1)
        }
        (layoutManager as ChildBucket).insert(i1, z)
        if (z) {
            hideView(view)
        }
        val recyclerView = fareMapper.recyclerView as RecyclerView
        recyclerView.addView(view, i1)
        recyclerView.getChildViewHolder(view)
        // Attach listeners are not notified here (RecyclerView keeps them in a private list).
    }

    /**
     * debounce emits a value only after 300 ms without a newer one: changes at 0, 100 and 500 ms
     * emit the 100 value at 400 ms and the 500 value at 800 ms.
     */
    fun subscribeAfterDelay(valueSource: ValueSource, e: Enum<*>?) {
        addSubscription(
            // The quiet time was lost from this line; 300 ms is a chosen value (none was found in
            // this file or its callers).
            valueSource.changes().debounce(VALUE_QUIET_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn((hiddenViews as BindingContext).scheduler).map(EventEmitter(this, e, 0))
        )
    }

    /**
     * Only a child that is temporarily detached may be re-attached; any other child throws.
     */
    fun attachView(view: View, i1: Int, params: ViewGroup.LayoutParams?, z: Boolean) {
        // Index handling and the ChildBucket insert match addView; the detached check happens only
        // after both.
        var i1 = i1
        val fareMapper = backendName as FareMapper
        i1 = if (i1 < 0) {
            (fareMapper.recyclerView as RecyclerView).childCount
        } else {
            getChildIndex(i1)
        }
        (layoutManager as ChildBucket).insert(i1, z)
        if (z) {
            hideView(view)
        }
        val vh: RecyclerView.ViewHolder? = (fareMapper.recyclerView as RecyclerView).getChildViewHolder(view)
        if (vh != null) {
            // A temporarily detached child has no parent; re-attaching it ends that state.
            if (vh.itemView.parent != null) {
                throw IllegalArgumentException(
                    "Called attach on a child which is not detached: " + vh + fareMapper.exceptionLabel()
                )
            }
        }
        (fareMapper.recyclerView as RecyclerView).addView(
            view,
            i1 /* index */,
            params
        )
    }

    /**
     * backendName and hiddenViews are required, and each missing one adds its name to the message,
     * for example "Missing required properties: backendName priority"; layoutManager is optional
     * and may stay null.
     */
    fun build(): BackendContext {
        var str = ""
        if (backendName as String? == null) {
            str += " backendName"
        }
        if (hiddenViews as Priority? == null) {
            str += " priority"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return BackendContext(
            backendName as String,
            layoutManager as ByteArray?,
            hiddenViews as Priority
        )
    }

    fun toObservable(): Observable<*> {
        @Suppress("UNCHECKED_CAST")
        val obs = Observable.fromIterable(backendName as ArrayList<ObservableSource<Any>>)
        // A maximum concurrency of Integer.MAX_VALUE subscribes every gathered source at once, so
        // their events interleave in arrival order.
        return obs.flatMap(Functions.identity<ObservableSource<Any>>(), Integer.MAX_VALUE)
    }

    fun applyFunction(e: Enum<*>?, o: Any?): RouteEvent? {
        // Needs the BindingContext instance, whose layoutManager holds the BiFunction given to the
        // constructor.
        return (layoutManager as BiFunction<Any?, Any?, Any?>).apply(e, o) as RouteEvent?
    }

    fun detachViewAt(i1: Int) {
        // The bucket entry is removed before the detached check below, so that removal has already
        // happened if the check throws.
        val s1: Int = getChildIndex(i1)
        (layoutManager as ChildBucket).remove(s1)
        val recyclerView = (backendName as FareMapper).recyclerView as RecyclerView
        val v: View? = recyclerView.getChildAt(s1)
        if (v != null) {
            val vh: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(v)
            if (vh != null) {
                // Detaching a child that is already temporarily detached (has no parent) throws.
                if (vh.itemView.parent == null) {
                    throw IllegalArgumentException(
                        "called detach on an already detached child " + vh + (backendName as FareMapper).exceptionLabel()
                    )
                }
            }
        }
        // The child leaves the RecyclerView until attachView puts it back.
        recyclerView.removeViewAt(s1 /* offset */)
    }

    /**
     * Only the code, exception and body of the response are passed on; s1 and map are dropped, and
     * the name and list stored at construction fill the rest.
     */
    override fun onResponse(s1: String?, i1: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (hiddenViews as Reporter).report(
            true,
            i1,
            e,
            bs,
            backendName as String?,
            layoutManager as List<*>?
        )
    }

    /**
     * Takes a position that skips flagged children, unlike getViewAt, which reads the raw index
     * directly.
     */
    fun getChildAtPosition(i1: Int): View? {
        val s1 = getChildIndex(i1)
        return ((backendName as FareMapper).recyclerView as RecyclerView).getChildAt(s1)
    }

    fun getHiddenCount(): Int {
        // Returns the number of children that are not in the hidden list.
        return ((backendName as FareMapper).recyclerView as RecyclerView).childCount - (hiddenViews as ArrayList<*>).size
    }

    /**
     * Searches for the raw index whose count of unflagged children before it equals i1, then steps
     * past flagged entries. Example: with raw index 1 flagged and i1 = 2, index 2 has one flag
     * before it, so diff = 1 and index moves to 3; index 3 gives diff = 0, and 3 is returned if it
     * is not flagged.
     */
    fun getChildIndex(i1: Int): Int {
        if (i1 < 0) {
            return -1
        }
        val limit = ((backendName as FareMapper).recyclerView as RecyclerView).childCount
        var index = i1
        while (index < limit) {
            val view = (layoutManager as ChildBucket).countOnesBefore(index)
            val diff = i1 - (index - view)
            if (diff == 0) {
                while ((layoutManager as ChildBucket).get(index)) {
                    index++
                }
                return index
            }
            // Each child before index is either flagged or not, so diff never goes past the
            // answer; a negative i1 or running past childCount gives -1.
            index += diff
        }
        return -1
    }

    fun getViewAt(i1: Int): View? {
        return ((backendName as FareMapper).recyclerView as RecyclerView).getChildAt(i1)
    }

    override fun toString(): String {
        return when (kind) {
            // Only the FareMapper instance prints its flags and the size of the hidden list.
            6 -> (layoutManager as ChildBucket).toString() + ", hidden list:" + (hiddenViews as ArrayList<*>).size
            else -> super.toString()
        }
    }

    /**
     * When the completer has a future, CancelRunnable is run on a direct executor once that future
     * completes; after that the completer is stored in the HandlerScheduledFuture's reference.
     */
    override fun attachCompleter(completer: ResultCompleter<Any?>): Any {
        val runnable: Runnable = CancelRunnable(this, 0)
        val executor = ExecutorProvider.direct()
        val future = completer.future
        if (future != null) {
            future.addListener(runnable, executor)
        }
        (hiddenViews as HandlerScheduledFuture<Any?>).completerReference.set(completer)
        // The returned label names the Callable held in layoutManager.
        return "HandlerScheduledFuture-" + (layoutManager as Callable<*>).toString()
    }

    fun getChildCount2(): Int {
        return ((backendName as FareMapper).recyclerView as RecyclerView).childCount
    }

    /**
     * The view joins the hidden list even when it has no view holder; the importance is saved and
     * changed only when it has one.
     */
    fun hideView(view: View) {
        (hiddenViews as ArrayList<View?>).add(view)
        val fareMapper = backendName as FareMapper
        val vh: RecyclerView.ViewHolder? = (fareMapper.recyclerView as RecyclerView).getChildViewHolder(view)
        if (vh != null) {
            val a: View = vh.itemView
            // A value of -1 means no pending importance, so the view's current importance is saved
            // instead.
            val pendingAccessibilityState: Int = fareMapper.pendingImportance(a)
            if (pendingAccessibilityState != -1) {
                fareMapper.savedImportance[a] = pendingAccessibilityState
            } else {
                fareMapper.savedImportance[a] = a.importantForAccessibility
            }
            // Applied after the layout pass when RecyclerView is computing a layout
            fareMapper.setImportance(a, 4)
        }
    }

    /**
     * Membership uses the list's equality check, the same one unhideView uses when it removes the
     * view.
     */
    fun isHidden(view: View): Boolean {
        return (hiddenViews as ArrayList<*>).contains(view)
    }

    /**
     * Rejects null with a NullPointerException, so build only finds backendName missing when this
     * was never called.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.backendName = backendName
    }

    fun unhideView(view: View) {
        // Nothing is restored unless the view was in the hidden list.
        if ((hiddenViews as ArrayList<View?>).remove(view)) {
            val fareMapper = backendName as FareMapper
            val vh: RecyclerView.ViewHolder? = (fareMapper.recyclerView as RecyclerView).getChildViewHolder(view)
            if (vh != null) {
                // A view with no saved entry gets 0, and its entry is removed once restored.
                val saveAccessibilityState: Int = fareMapper.savedImportance[vh.itemView] ?: 0
                // Applied after the layout pass when RecyclerView is computing a layout
                fareMapper.setImportance(vh.itemView, saveAccessibilityState)
                fareMapper.savedImportance.remove(vh.itemView)
            }
        }
    }
}
