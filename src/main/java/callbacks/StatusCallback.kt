package callbacks

import android.util.Log
import app.update.UpdateChecker
import base.PassengerRideScreenBase
import com.google.android.gms.common.GoogleApiAvailability
import playservices.PlayServicesResult
import playservices.PlayServicesStatus

/**
 * Receives the status of a Play services check. Kind 1: the launch guard's check (target: its
 * UpdateChecker): once Play services is available, or cannot be fixed by the user, the launch goes
 * on; a fixable error first shows Play's dialog that lets the user install, update or enable it.
 */
class StatusCallback(private val target: Any?, private val kind: Int) :
    (PlayServicesStatus, PlayServicesResult) -> Unit {

    override fun invoke(status: PlayServicesStatus, result: PlayServicesResult) {
        when (kind) {
            1 -> {
                val checker = target as UpdateChecker
                val activity = checker.logger as PassengerRideScreenBase
                if (status == PlayServicesStatus.ERROR_USER_RESOLVABLE) {
                    // After a fix the screen checks again; a dismissed dialog lets the launch go on.
                    val shown = GoogleApiAvailability.getInstance().showErrorDialogFragment(
                        activity, result.code, REQUEST_RESOLVE_PLAY_SERVICES
                    ) { proceed(checker) }
                    if (shown) return
                }
                if (status != PlayServicesStatus.AVAILABLE) {
                    Log.w(TAG, "Google Play services unavailable, code " + result.code)
                }
                proceed(checker)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    /** Marks the check done and runs the checker again, which now lets the launch go on. */
    private fun proceed(checker: UpdateChecker) {
        checker.started = true
        checker.checkForUpdate()
    }

    companion object {
        private const val TAG = "StatusCallback"
        const val REQUEST_RESOLVE_PLAY_SERVICES = 9000
    }
}
