/*
 * Decides whether a runtime permission is granted, can be requested or should no longer be asked
 * for, and starts requests through an activity. The status comes from checkSelfPermission, the API
 * level and a JSON map under the requestedPermissions key in PreferenceStore. requestFromUser
 * fills that map, and requestStatus clears an entry once its permission is granted. Granted
 * permissions are published on resultSubject, and locationDone completes once location is found
 * granted. Before requestFromUser runs, either activity or resultObservable must be set, or the
 * forced unwrap throws.
 */
package app.places

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.ActivityCompat
import app.background.ActivityResultFunction
import androidx.core.content.ContextCompat as PermissionChecks
import app.diagnostics.PermissionResultConsumer
import app.diagnostics.PermissionType
import org.json.JSONObject as JsonMap
import app.navigation.ActionConsumer
import app.prefs.MapDefaults
import app.prefs.PreferenceMaps
import app.functional.CommonFunctions
import android.os.ext.SdkExtensions
import app.storage.PreferenceStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.function.Consumer

class PermissionHelper(val context: Context, val storage: PreferenceStore) {
    companion object {
        @JvmField
        val noOpCallback = androidx.fragment.app.F_2(4)

        @JvmStatic
        fun toManifestPermission(q: PermissionType): String {
            return when (q.ordinal) {
                0 -> {
                    "android.permission.READ_EXTERNAL_STORAGE"
                }
                1 -> {
                    "android.permission.CAMERA"
                }
                2 -> {
                    "android.permission.ACCESS_FINE_LOCATION"
                }
                3 -> {
                    "android.permission.CALL_PHONE"
                }
                5 -> {
                    if (Build.VERSION.SDK_INT < 33) {
                        throw IllegalArgumentException("Notification permission shouldn't be requested at <33 API")
                    } else {
                        "android.permission.POST_NOTIFICATIONS"
                    }
                }
                6 -> {
                    "android.permission.READ_PHONE_STATE"
                }
                7 -> {
                    "android.permission.READ_CALL_LOG"
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * Set from outside; while it is null, requestStatus returns 3 and requestFromUser waits on
     * resultObservable instead.
     */
    var activity: Activity? = null
    @JvmField var resultObservable: Observable<Optional<Activity>>? = null
    val resultSubject: PublishSubject<PermissionType> = PublishSubject.create()
    /** The same subject as resultSubject: each permission the user granted. */
    @JvmField val grantedPermissions: PublishSubject<PermissionType> = resultSubject
    /**
     * Completes at most once; later onComplete calls from requestLocation have no effect.
     */
    val locationDone: CompletableSubject = CompletableSubject.create()

    init {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the subject starts completed when
        // location is already allowed.
        if (PermissionChecks.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            locationDone.onComplete()
        }
    }

    // Returns 1 when granted, 2 when it can be requested, 3 when no activity is attached
    // and 4 when it was requested before and no rationale should be shown.
    fun requestStatus(q: PermissionType): Int {
        if (isGrantedWithoutRequest(q)) {
            return 1
        }
        val str = toManifestPermission(q)
        val result = PermissionChecks.checkSelfPermission(this.context, str)
        val storage = this.storage
        // Below API 23, GALLERY and CALL_PHONE skip this branch even when not granted and end up
        // reported as 1; otherwise a missing grant leads to 2, 3 or 4.
        if (result != 0 && (Build.VERSION.SDK_INT >= 23 || q != PermissionType.GALLERY && q != PermissionType.CALL_PHONE)) {
            val activity = this.activity ?: return 3
            // Only requestFromUser adds entries to this map, so 4 can only follow an earlier
            // request made through it.
            if (PreferenceMaps.readMap(storage, "requestedPermissions", MapDefaults(0)).containsKey(str) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
                return 4
            }
            return 2
        }
        val requested = PreferenceMaps.readMap(storage, "requestedPermissions", MapDefaults(0))
        // Clearing the entry once granted means a later revocation starts again at 2 instead of 4.
        requested.remove(str)
        storage.putString("requestedPermissions", JsonMap(requested).toString())
        return 1
    }

    fun isGrantedWithoutRequest(q: PermissionType): Boolean {
        when (q.ordinal) {
            0 -> {
                val context = this.context
                val i = Build.VERSION.SDK_INT
                // The gallery needs no permission when a photo picker is available.
                if (i < 33 && (i < 30 || SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) < 2)) {
                    if (context.packageManager.resolveActivity(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) == null) {
                        if (context.packageManager.resolveActivity(Intent("com.google.android.gms.provider.action.PICK_IMAGES"), 1114112) == null) {
                            return false
                        }
                    }
                }
                return true
            }
            4 -> return true
            5 -> return Build.VERSION.SDK_INT < 33
            else -> return false
        }
    }

    /** Whether location may be used now (requestStatus 1). */
    fun hasLocationPermission(): Boolean = requestStatus(PermissionType.LOCATION) == 1

    /**
     * Starts no request. It only reads the status, which may also clear the stored entry, and
     * completes locationDone when the permission is granted.
     */
    fun requestLocation(): Boolean {
        val granted = requestStatus(PermissionType.LOCATION) == 1

        if (granted) {
            locationDone.onComplete()
        }
        return granted
    }

    fun requestFromUser(q: PermissionType, consumer: Consumer<Boolean>?) {
        if (isGrantedWithoutRequest(q)) {
            return
        }
        val str = toManifestPermission(q)
        val defaults = MapDefaults(0)
        val storage = this.storage
        val requested = PreferenceMaps.readMap(storage, "requestedPermissions", defaults)
        // The entry is stored before the request starts, so requestStatus can later return 4 when
        // no rationale is shown.
        requested.put(str, "true")
        storage.putString("requestedPermissions", JsonMap(requested).toString())

        val activity = this.activity
        // With no attached activity, the request waits for one from resultObservable.
        val source: Observable<Optional<Activity>> =
            if (activity == null) resultObservable!!
            else Observable.just(Optional.of(activity))

        // Takes the first value that passes CommonFunctions(29) and unwraps it to a BaseActivity
        // with FunctionAdapter(0). It then runs ActivityResultFunction for this permission and
        // hands the outcome to ActionConsumer along with the caller's consumer.
        ObservableFilter(source, CommonFunctions(29))
            .map(FunctionAdapter(0) as io.reactivex.rxjava3.functions.Function<Any, Any>)
            .take(1L)
            .flatMap(ActivityResultFunction(str), Int.MAX_VALUE)
            .subscribe(ActionConsumer(8, this@PermissionHelper, consumer))
    }

    fun ensurePermission(q: PermissionType, callback1: Runnable?, callback2: Runnable?, callback3: Runnable?) {
        // Status 2 or 3 starts a request, passing callback1 and callback2 to
        // PermissionResultConsumer. Status 1 publishes the permission and runs callback1 at once,
        // 4 runs only callback3, and any other value does nothing.
        when (requestStatus(q)) {
            2, 3 -> {
                requestFromUser(q, PermissionResultConsumer(this, q, callback1, callback2))
            }

            1 -> {
                resultSubject.onNext(q)
                callback1?.run()
            }

            4 -> {
                callback3?.run()
            }
        }
    }
}
