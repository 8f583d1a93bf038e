/*
 * Answers many unrelated interfaces from one class, with the integer mode fixed at construction
 * choosing the behaviour where it matters. get() maps each mode to one typed flag read, and each
 * read follows a get() call on a b field of another class. equals, toString and clone treat mode
 * 23 as a single null-like value. parse turns a settings JSON object into a Quote, with defaults
 * for most missing keys. The other members ignore mode and keep no state: they log profile-install
 * results, shuffle lists, create lists and view models, and wrap source loaders.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import checks.Checks
import app.diagnostics.Observer
import app.events.Sink
import app.extras.Extras
import app.extras.Initializer
import app.holder.SurfaceCloseState
import app.geometry.Extent
import app.loader.Handler2
import app.loader.SourceLoader
import app.loader.SourceRequest
import app.loader.SourceUrl
import app.loader.WrappingLoader
import app.ordering.Resolver
import app.ordering.ShuffleStrategy
import app.providers.Filter
import app.quote.Quote
import app.quote.QuoteParser
import app.session.SessionSettings
import app.util.Helpers
import app.viewmodel.BasicViewModel
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u4_2
import java.io.InputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * mode is the only field; get, equals, toString and clone branch on it, and the secondary
 * constructor always sets it to 26.
 */
class ConfigHandler
(
    @JvmField val mode: Int
) : ValueProvider,
    ShuffleStrategy,
    Handler2,
    ViewModelProvider.Factory,
    Sink,
    Observer,
    Initializer,
    Filter,
    QuoteParser {

    // The bundle is never read, and the message is written only when Log.isLoggable reports DEBUG
    // for that tag, which Android leaves off unless the tag's level is raised.
    override fun logEvent(b: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun onResult(i: Int, serializable: Serializable?) {
        // Maps the result code to its name; 9, 0, negatives and anything above 11 give an empty
        // string, so i = 9 logs an empty debug message.
        val s = when (i) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                "RESULT_NOT_WRITABLE"
            }

            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                "RESULT_IO_EXCEPTION"
            }

            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> ""
        }

        // Codes 6, 7 and 8 go to the error log with serializable cast to Throwable, so a
        // non-Throwable value there throws ClassCastException; every other code logs at debug and
        // drops serializable.
        if (i == 7 ||
            i == 8 ||
            i == 6
        )
            Log.e("ProfileInstaller", s, serializable as Throwable?)
        else Log.d("ProfileInstaller", s)
    }

    // Reads the flag value selected by mode.
    override fun get(): Any? {
        // Int-typed branches narrow a Long with toInt, which keeps only the low 32 bits, so
        // 4294967301 becomes 5. Modes below 0 or above 11, including 23 and 26, fall to else and
        // return a Boolean.
        when (this.mode) {
            0 -> {
                e3_2.b.get()
                return (g3_2.o.a() as Long).toInt()
            }
            1 -> {
                H3_2.b.get()
                return J3_2.a.a() as Boolean
            }
            2 -> {
                e3_2.b.get()
                return g3_2.g.a() as String?
            }
            3 -> {
                e3_2.b.get()
                return g3_2.A.a() as String?
            }
            4 -> {
                e3_2.b.get()
                return g3_2.J.a() as String?
            }
            5 -> {
                e3_2.b.get()
                return g3_2.f.a() as String?
            }
            6 -> {
                C3_2.b.get()
                return E3_2.b.a() as Boolean
            }
            7 -> {
                a4_2.b.get()
                return c4_2.a.a() as Boolean
            }
            8 -> {
                e3_2.b.get()
                return (g3_2.R.a() as Long).toInt()
            }
            9 -> {
                s4_2.b.get()
                return u4_2.d.a() as Boolean
            }
            10 -> {
                e3_2.b.get()
                return g3_2.E.a() as String?
            }
            11 -> {
                e3_2.b.get()
                return (g3_2.Z.a() as Long).toInt()
            }
            else -> {
                I3_2.b.get()
                return K3_2.a.a() as Boolean
            }
        }
    }

    // modelClass is ignored and the cast is unchecked, so asking for any other ViewModel type
    // fails only where the caller uses the result as T.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BasicViewModel() as T

    // Mode 23 acts as a placeholder for null.
    override fun equals(b: Any?): Boolean {
        when (mode) {
            // Other modes use identity equality from Any, so two instances with the same mode are
            // not equal.
            23 -> return (b == null || b === this)
            else -> return super.equals(b)
        }
    }

    override fun toString(): String {
        when (mode) {
            23 -> return "null"
            else -> return super.toString()
        }
    }

    // The class is not Cloneable, so every other mode fails as Object.clone() does.
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (mode) {
            // Returning this keeps a single instance for mode 23 instead of copying it.
            23 -> return this
            else -> throw CloneNotSupportedException()
        }
    }

    // Both extents are ignored; mode 26 sends get() to its else branch and uses identity equality.
    constructor(b: Extent, b1: Extent) : this(26) {
        Checks.checkArgument(0.0f <= 0.0f)
    }

    // Each call returns a new empty list, so callers never share one.
    override fun createList(): Any {
        return ArrayList<Any?>()
    }

    @Throws(JSONException::class)
    override fun parse(b: ConfigHandler, json: JSONObject): Quote {
        val sessionJsonObject: JSONObject?

        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =
            json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionData: SessionSettings
        // Without a session object, optInt on an empty JSONObject gives the default 8, so both
        // paths build SessionSettings(n, false).
        if (json.has("session")) {
            sessionJsonObject = json.getJSONObject("session")
            sessionData = SessionSettings(
                sessionJsonObject.optInt(
                    "max_custom_exception_events",
                    8
                ), false
            )
        } else {
            sessionData = SessionSettings(
                JSONObject().optInt(
                    "max_custom_exception_events",
                    8
                ), false
            )
        }

        // Unlike the other keys, features has no default: getJSONObject throws JSONException when
        // it is missing or not an object.
        val featuresJsonObject = json.getJSONObject("features")
        // The three flags default to true, false and false, and are passed to SurfaceCloseState in
        // the key order collect_reports, collect_anrs, collect_build_ids.
        val signalsCollectionEnabled =
            featuresJsonObject.optBoolean("collect_reports", true)
        val sendCachedReportsEnabled =
            featuresJsonObject.optBoolean("collect_anrs", false)
        val firebaseCrashlyticsEnabled =
            featuresJsonObject.optBoolean("collect_build_ids", false)

        val featureFlags = SurfaceCloseState(
            signalsCollectionEnabled,
            sendCachedReportsEnabled,
            firebaseCrashlyticsEnabled
        )

        val approxCurrentDate: Long
        // expires_at is taken as given. Otherwise the value is now plus cache_duration seconds, so
        // the default 3600 gives now + 3,600,000 ms. Multiplying by 1000L keeps the product in
        // Long, so 3,000,000 seconds does not overflow Int.
        if (json.has("expires_at")) {
            approxCurrentDate = json.optLong("expires_at")
        } else {
            val expiresAtMillis = cacheDuration * 1000L
            approxCurrentDate = expiresAtMillis + System.currentTimeMillis()
        }

        return Quote(
            approxCurrentDate,
            sessionData,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    // Shuffles the list in place with the default random source; nothing is returned.
    override fun onShuffle(list: ArrayList<*>) {
        Collections.shuffle(list)
    }

    // extras is ignored; the call goes through create, so the result is always a BasicViewModel.
    @Suppress("UNCHECKED_CAST")
    fun i(modelClass: Class<*>, extras: Extras): ViewModel =
        create(modelClass as Class<ViewModel>)

    // Passes this factory to Helpers.createViewModel with the class and extras, and returns
    // whatever it builds.
    fun j(
        modelClass: KClass<*>,
        extras: Extras,
    ): ViewModel = Helpers.createViewModel(this, modelClass, extras)

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Builds a SourceUrl-to-InputStream loader from the request and wraps it in a WrappingLoader
    // with the argument 1.
    override fun createSource(w: SourceRequest): SourceLoader {
        return WrappingLoader(w.build(SourceUrl::class.java, InputStream::class.java), 1)
    }
}
