/*
 * Dispatches one callback on an integer kind, casting the fixed owner and the single invoked
 * argument to the types that kind expects and performing one action. The actions are releasing a
 * datastore's file on completion, wiring listeners and drawables onto views, applying window
 * insets to screen padding, colouring rows, logging analytics for push messages, bridging
 * coroutines and futures, and formatting or filling serialization descriptors. A mismatch between
 * kind, owner and argument fails at the first cast with ClassCastException. Most branches return
 * Unit; some return a built binder, drawable or string to the caller.
 */
package app.datastore

import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import androidx.collection.ArrayMap
import completion.CompletionTracker
import app.futures.SettableResult
import descriptors.ClassDescriptorImpl
import descriptors.DescriptorBuilder
import app.chaining.FutureBridge
import kotlinx.coroutines.DisposableHandle
import jsonencoding.TreeNodeEncoder
import jsontree.JsonNode
import modes.ViewMode
import passengerui.BonusListBinder
import passengerui.ColoredRowHolder
import passengerui.TipListBinder
import pixui.KeyTypeDropdown
import presenters.ModePresenter
import kotlin.jvm.internal.Ref
import rowtypes.RowColorType
import app.cardscan.CardScanFinishCoroutine
import serializers.GeneratedDescriptor
import serializers.ObjectInstanceSerializer
import themes.AppColors
import tracking.AnalyticsLogger

import android.graphics.drawable.GradientDrawable
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.canhub.cropper.CropImageActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import com.lanviren.taxi.passenger.view.CustomerBonusForDriverActivity
import com.lanviren.taxi.passenger.view.PassengerDefaultTipActivity
import com.lanviren.taxi.passenger.view.PassengerMainActivity
import com.lanviren.taxi.passenger.view.PassengerOrderSummaryActivity
import com.lanviren.taxi.passenger.view.PassengerSelectOnMapActivity
import com.lanviren.taxi.passenger.view.PassengerTripActivity
import com.stripe.android.stripecardscan.cardscan.CardScanActivity

import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.WebSocket

/**
 * Any kind outside 0..28, including negatives, falls to the card-scan back-press branch at the
 * end.
 */
class ViewCallbackFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null throwable leaves the downstream flow unchanged, but the file's absolute
                // path is removed from the shared active set in both cases, under the same lock
                // that guards that set.
                val e = p as Throwable?
                if (e != null) (owner as DataStoreImpl<Any?>).downstreamFlow.value = FailedState(e)
                synchronized(DataStoreImpl.activeFilesLock) {
                    DataStoreImpl.activeFiles.remove((owner as DataStoreImpl<*>).file().absolutePath)
                }
                Unit
            }
            1 -> {
                val tv = p as TextView
                // Reading the lazy value creates the list on first use, so the dropdown always
                // gets a built RecyclerView.
                val rv = ((owner as PixDetailsActivity).keyTypeListViewLazy.value) as RecyclerView
                KeyTypeDropdown(tv, rv)
            }
            2 -> (p as EditText).setOnFocusChangeListener(owner as View.OnFocusChangeListener)
            3 -> (p as EditText).setOnTouchListener(owner as View.OnTouchListener)
            4 -> {
                (p as EditText).transformationMethod = owner as TransformationMethod
                Unit
            }
            5 -> {
                val color = (p as Number).toInt()
                val drawable = GradientDrawable()
                // Shape 0 is GradientDrawable.RECTANGLE; the owner array follows setCornerRadii's
                // layout of eight values, one x/y pair per corner.
                drawable.setShape(0)
                drawable.setColor(color)
                drawable.setCornerRadii(owner as FloatArray)
                drawable
            }
            6 -> {
                val topInset = (p as Number).toInt()
                // Only the top padding is replaced by the inset; with padding (16, 0, 16, 8) and
                // an inset of 48 the view ends at (16, 48, 16, 8).
                val root = (owner as ViewImageActivity).findViewById<View>(2131363018)!!
                root.setPadding(root.paddingLeft, topInset, root.paddingRight, root.paddingBottom)
            }
            7 -> {
                val v = p as View
                val button = v as Button
                val rv = ((owner as CustomerBonusForDriverActivity).recyclerViewLazy.value) as RecyclerView
                BonusListBinder(button, rv)
            }
            8 -> {
                val v = p as View
                val button = v as Button
                val rv = ((owner as PassengerDefaultTipActivity).recyclerViewLazy.value) as RecyclerView
                TipListBinder(button, rv)
            }
            9 -> {
                val topInset = (p as Number).toInt()
                val activity = owner as PassengerMainActivity
                val toolbar = activity.findViewById<View>(2131362731)!!
                // The toolbar's top padding is the dimension plus the inset, so a 56 px dimension
                // and a 24 px inset give 80. The content gets the inset alone. Both values are set
                // rather than added, so repeated calls do not accumulate.
                toolbar.setPadding(toolbar.paddingLeft, activity.resources.getDimensionPixelSize(2131166050) + topInset, toolbar.paddingRight, toolbar.paddingBottom)
                val content = activity.findViewById<View>(2131362337)!!
                content.setPadding(content.paddingLeft, topInset, content.paddingRight, content.paddingBottom)
            }
            10 -> {
                val topInset = (p as Number).toInt()
                val root = (owner as PassengerOrderSummaryActivity).findViewById<View>(2131362509)!!
                root.setPadding(root.paddingLeft, topInset, root.paddingRight, root.paddingBottom)
            }
            11 -> {
                val topInset = (p as Number).toInt()
                val root = (owner as PassengerSelectOnMapActivity).findViewById<View>(2131362701)!!
                root.setPadding(root.paddingLeft, topInset, root.paddingRight, root.paddingBottom)
            }
            12 -> {
                val type = p as RowColorType
                val holder = owner as ColoredRowHolder
                val colors = AppColors.factory.from(holder.root.context)
                val palette = colors.palette
                // Ordinals 0 and 1 take palette entries 1 and 9, and ordinals 2 and 3 take the
                // secondary and tertiary colours. Title and value always share the chosen colour;
                // any ordinal above 3 throws.
                val color = when (type.ordinal) {
                    0 -> palette.color(1)
                    1 -> palette.color(9)
                    2 -> colors.secondaryColor()
                    3 -> colors.tertiaryColor()
                    else -> throw NoWhenBranchMatchedException()
                }
                holder.titleView.setTextColor(color)
                holder.valueView.setTextColor(color)
            }
            13 -> {
                val topInset = (p as Number).toInt()
                val activity = owner as PassengerTripActivity
                val toolbar = activity.findViewById<View>(2131362981)!!
                toolbar.setPadding(toolbar.paddingLeft, topInset, toolbar.paddingRight, toolbar.paddingBottom)
                val content = activity.findViewById<View>(2131362760)!!
                val lp = content.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is added to, not replaced, so each call stacks: two calls with 24
                // raise it by 48.
                lp.topMargin += topInset
                content.layoutParams = lp
                val tabs = activity.findViewById<View>(2131362731)!!
                tabs.setPadding(tabs.paddingLeft, activity.resources.getDimensionPixelSize(2131166050) + topInset, tabs.paddingRight, tabs.paddingBottom)
            }
            14 -> {
                val firebaseAnalytics = p as FirebaseAnalytics
                val msg = owner as com.google.firebase.messaging.p_2
                // The prefix depends only on whether the map from msg.d() has the key "push_tag";
                // "Received" is logged for every message under that prefix.
                val prefix = if ((msg.d() as ArrayMap<*, *>).containsKey("push_tag")) "DEV_FCM_Silent_" else "DEV_FCM_"
                AnalyticsLogger.logEvent(firebaseAnalytics, prefix, "Received")
                // The sent time may arrive as a Long or a numeric string. A missing, unparsable or
                // other-typed value counts as 0, so the age equals the current epoch time and the
                // message lands in the "Throttled_30_min" bucket.
                val messageAgeMillis = System.currentTimeMillis() - run {
                    val baseBundle = msg.a
                    val sentTs = baseBundle.get("google.sent_time")
                    when (sentTs) {
                        is Long -> sentTs
                        is String -> {
                            try {
                                sentTs.toLong()
                            } catch (_: NumberFormatException) {
                                Log.w("FirebaseMessaging", "Invalid sent time: $sentTs")
                                0L
                            }
                        }
                        else -> 0L
                    }
                }
                if (messageAgeMillis >= 10000L) {
                    // Each label names the bucket's lower bound: an age of 12,000 ms logs
                    // "Throttled_10_sec", and 45,000 ms logs "Throttled_15_sec". Under 10,000 ms
                    // no throttle event is logged.
                    val bucket = when {
                        messageAgeMillis < 15000L -> "Throttled_10_sec"
                        messageAgeMillis < 60000L -> "Throttled_15_sec"
                        messageAgeMillis < 180000L -> "Throttled_1_min"
                        messageAgeMillis < 600000L -> "Throttled_3_min"
                        messageAgeMillis < 1800000L -> "Throttled_10_min"
                        else -> "Throttled_30_min"
                    }
                    AnalyticsLogger.logEvent(firebaseAnalytics, prefix, bucket)
                }
                val currentPriority = msg.z()
                val priorityStr = msg.a.getString("google.original_priority") ?: msg.a.getString("google.priority")
                // The original priority takes precedence over the plain one; "high" maps to 1,
                // "normal" to 2, and anything else or nothing maps to 0.
                val priority = when (priorityStr) {
                    "high" -> 1
                    "normal" -> 2
                    else -> 0
                }
                // For example, msg.z() giving 1 with "normal" (2) logs "Deprioritized"; a mapped 0
                // only logs if msg.z() is negative.
                if (currentPriority < priority) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, prefix, "Deprioritized")
                }
                Unit
            }
            15 -> {
                val cause = p as Throwable?
                (owner as Continuation<Unit>).resumeWith(Result.success(Unit))
                Unit
            }
            16 -> {
                (owner as PublishSubject<Any?>).onNext(p)
                Unit
            }
            17 -> {
                val cause = p as Throwable?
                (owner as DisposableHandle).dispose()
                Unit
            }
            18 -> {
                val mode = p as ViewMode
                val defaultMode = ModePresenter.DEFAULT_MODE
                val presenter = owner as ModePresenter
                val holder = presenter.holder
                // The holder is reset to the default before the presenter is told, so
                // onModeChanged runs with the holder already at the default mode.
                holder.mode = defaultMode
                presenter.onModeChanged(mode)
                Unit
            }
            19 -> {
                // The callback argument is only cast; the branch just sets the crop activity's
                // cancelled result.
                p as androidx.activity.OnBackPressedCallback
                (owner as CropImageActivity).setResultCancel()
                Unit
            }
            20 -> {
                val completed = p as Boolean
                val tracker = owner as CompletionTracker
                // The flag is set before the subject completes, so subscribers reacting to
                // completion already read true; the boolean argument does not change this.
                tracker.completed.set(true)
                tracker.completionSubject.onComplete()
                Unit
            }
            21 -> {
                p as WebSocket
                (owner as AtomicBoolean).set(true)
                Unit
            }
            22 -> {
                val index = (p as Number).toInt()
                // Formats one element as "name: serialName", so index 0 with name "id" and serial
                // name "kotlin.Int" gives "id: kotlin.Int". An index out of range throws.
                val descriptor = owner as ClassDescriptorImpl
                "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName()}"
            }
            23 -> {
                val builder = p as DescriptorBuilder
                val annotations = (owner as ObjectInstanceSerializer).annotationList as List<Annotation>
                // The serializer's annotation list is assigned to the builder as it is.
                builder.annotations = annotations
                Unit
            }
            24 -> {
                val index = (p as Number).toInt()
                val descriptor = owner as GeneratedDescriptor
                "${descriptor.names[index]}: ${descriptor.elementDescriptor(index).serialName()}"
            }
            25 -> {
                val node = p as JsonNode
                val encoder = owner as TreeNodeEncoder
                // The node is stored under the most recent tag. An empty tag list makes last()
                // throw NoSuchElementException.
                encoder.putNode(encoder.tags.last() as String, node)
                Unit
            }
            26 -> {
                val node = p as JsonNode
                (owner as Ref.ObjectRef<Any?>).element = node
                Unit
            }
            27 -> {
                p as Void?
                val callback = owner as Function0<*>
                // The Void argument is ignored; the stored no-argument function is called once per
                // invocation.
                callback()
                Unit
            }
            28 -> {
                val cause = p as Throwable?
                val bridge = owner as FutureBridge<*>
                val future: SettableResult<*> = bridge.future
                // A null cause requires the future to be done already, or this throws
                // IllegalArgumentException.
                if (cause == null) {
                    if (!future.isDone) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                } else if (cause is CancellationException) {
                    // Cancellation cancels the future, passing true for mayInterruptIfRunning.
                    future.cancel(true)
                } else {
                    // Any other failure unwraps one level: a wrapper around an IOException fails
                    // the future with the IOException. A throwable with no cause is used itself.
                    future.setFailure(cause.cause ?: cause)
                }
                Unit
            }
            else -> {
                p as androidx.activity.OnBackPressedCallback
                // runBlocking holds the thread that dispatched the back press until the finish
                // coroutine returns.
                val activity = owner as CardScanActivity
                // The finish task (the scan ends unknown, cancelled) runs to completion before the state change and the scanner
                // closing.
                runBlocking(block = CardScanFinishCoroutine(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                activity.Z.r(com.stripe.android.stripecardscan.scanui.a_2.a)
                activity.closeScanner()
                Unit
            }
        }
    }
}
