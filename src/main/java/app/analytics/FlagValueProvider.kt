/*
 * Implements another set of callbacks, with the integer mode choosing which typed flag get()
 * reads. Most listener callbacks do nothing; onDetach releases its handle. create builds view
 * models by reflection, and i and j both end in it. parse ignores its JSON and returns the fixed
 * Quote from createDefaultConfig, whose values match ConfigHandler.parse's defaults. The companion
 * holds two mutable nullable instance slots and two static helpers.
 */
package app.analytics

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.attach.Handle
import app.attach.Listener
import app.callbacks.Preparer
import app.components.Decoder
import app.container.ComponentSource
import app.diagnostics.Observer
import app.extras.Extras
import app.extras.Initializer
import app.holder.SurfaceCloseState
import app.loader.Handler2
import app.loader.SourceLoader
import app.loader.SourceRequest
import app.loader.SourceUrl
import app.ordering.Resolver
import app.ordering.ShuffleStrategy
import app.providers.Transformation
import app.quote.Quote
import app.quote.QuoteParser
import app.session.SessionSettings
import app.streams.StreamLoader
import app.video.ByteBufferDataSource
import app.video.Loader
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.U3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f4
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x4
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * open, so subclasses can override these callbacks; mode is the only per-instance state.
 */
open class FlagValueProvider(
    @JvmField val mode: Int
) : ValueProvider, ShuffleStrategy, Handler2, Decoder, Loader, Preparer, Listener, SuccessContinuation<Void, Boolean>,
    Observer, Initializer, ViewModelProvider.Factory, Transformation, QuoteParser {

    // Creates the model through its no-argument constructor.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getDeclaredConstructor finds a no-argument constructor of any visibility. An abstract
        // class, a missing constructor or an inaccessible one is wrapped in RuntimeException,
        // while an exception thrown inside the constructor arrives as InvocationTargetException
        // and is not wrapped.
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Hands the component source to the static method on AnalyticsConnectorRegistrar and returns
     * its result unchanged.
     */
    override fun decode(source: ComponentSource): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(source)

    /**
     * byteBuffer must be a ByteBuffer or null, or the cast throws ClassCastException; the
     * retriever then reads through ByteBufferDataSource.
     */
    override fun setDataSource(
        retriever: MediaMetadataRetriever,
        byteBuffer: Any?,
    ): Unit = retriever.setDataSource(ByteBufferDataSource(byteBuffer as ByteBuffer?))

    override fun onAttach(e: Handle) {}

    /**
     * Attaching does nothing, but each onDetach call releases the handle it is given.
     */
    override fun onDetach(e: Handle) {
        e.release()
    }

    /**
     * onResult, onPrepare, onShuffle and onDiagnostic are no-ops here, unlike ConfigHandler, which
     * logs results and shuffles.
     */
    override fun onResult(i: Int, serializable: Serializable?) {}

    override fun onPrepare(emitter: Any?) {}

    override fun onShuffle(list: ArrayList<*>) {}

    @Suppress("UNCHECKED_CAST")
    fun i(modelClass: Class<*>, extras: Extras): ViewModel =
        create(modelClass as Class<ViewModel>)

    /**
     * Converts the KClass to its Java class and goes through i, so extras is never used.
     */
    fun j(
        modelClass: KClass<*>,
        extras: Extras,
    ): ViewModel = this.i(modelClass.java, extras)

    /**
     * Returns a string resource from the preference's own context only when the selected entry is
     * empty; otherwise it returns null.
     */
    override fun percentEncode(preference: Preference): CharSequence? {
        val listPreference: Preference = preference as ListPreference
        // An argument that is not a ListPreference throws ClassCastException.
        return if (TextUtils.isEmpty((listPreference as ListPreference).entry)) listPreference.context.getString(2131886407) else null
    }

    override fun onDiagnostic() {}

    /**
     * The JSON is not read at all, so every call gets fresh defaults with an expiry one hour from
     * now.
     */
    override fun parse(b: ConfigHandler, json: JSONObject): Quote =
        createDefaultConfig(b)

    /**
     * Ignores its input and returns an already completed Task holding true.
     */
    override fun then(o: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Unlike ConfigHandler, the loader built from the request goes into a StreamLoader, not a
     * WrappingLoader.
     */
    override fun createSource(w: SourceRequest): SourceLoader {
        return StreamLoader(w.build(SourceUrl::class.java, InputStream::class.java))
    }

    // Reads the flag value selected by mode.
    override fun get(): Any? {
        // Mode 0 returns a Double and mode 5 a Long without narrowing; the other numeric modes
        // narrow a Long to Int. Modes outside 0 to 11 fall to else.
        when (this.mode) {
            0 -> {
                f4.b.get()
                return h4_2.c.a() as Double
            }
            1 -> {
                e3_2.b.get()
                return (g3_2.d.a() as Long).toInt()
            }
            2 -> {
                e3_2.b.get()
                return (g3_2.v.a() as Long).toInt()
            }
            3 -> {
                e3_2.b.get()
                return g3_2.G.a() as String?
            }
            4 -> {
                e3_2.b.get()
                return g3_2.e0.a() as String?
            }
            5 -> {
                e3_2.b.get()
                return g3_2.H.a() as Long
            }
            6 -> {
                e3_2.b.get()
                return g3_2.c.a() as Boolean
            }
            7 -> {
                C3_2.b.get()
                return E3_2.a.a() as Boolean
            }
            8 -> {
                x4.b.get()
                return z4_2.a.a() as Boolean
            }
            9 -> {
                w3_2.b.get()
                return y3_2.a.a() as Boolean
            }
            10 -> {
                q3_2.b.get()
                return s3_2.b.a() as Boolean
            }
            11 -> {
                s4_2.b.get()
                return u4_2.e.a() as Boolean
            }
            else -> {
                U3_2.b.get()
                return W3_2.b.a() as Boolean
            }
        }
    }

    companion object {
        /**
         * Both slots start null and are mutable static fields.
         */
        @JvmField
        var defaultInstance: FlagValueProvider? = null

        @JvmField
        var alternateInstance: FlagValueProvider? = null

        /**
         * b is ignored. Zeros are prepended until the length reaches packLength: 42 with 5 gives
         * "00042", a string already long enough is returned unchanged, and -5 with 4 gives "00-5".
         */
        @JvmStatic
        fun padWithZeros(
            b: FlagValueProvider?,
            addLength: Long,
            packLength: Int,
        ): String {
            var packedString: String = addLength.toString()

            while (packedString.length < packLength) {
                packedString = "0$packedString"
            }
            return packedString
        }

        @JvmStatic
        fun createDefaultConfig(b: ConfigHandler): Quote {
            val sessionData = SessionSettings(
                8,
                false
            )
            val featureFlags = SurfaceCloseState(true, false, false)
            val expiryDate: Long =
                System.currentTimeMillis() + 60 * 60 * 1000
            return Quote(expiryDate, sessionData, featureFlags, 10.0, 1.2, 60)
        }
    }
}
