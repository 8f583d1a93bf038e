/*
 * Bundles six actions into one Runnable. The constructor fixes the action through kind, the object
 * it works on through payload, and one boolean input through flag. run() casts payload to the type
 * that action expects and applies flag to it. The actions toggle a camera control's active state,
 * refresh a stored installation entry and report the outcome, switch a panel's display mode, pass
 * flag to a toggle callback, show the soft keyboard, and, for any kind without a named constant,
 * set a camera's resuming mode. A payload of the wrong type makes the cast throw
 * ClassCastException.
 */
package tasks

import controlerrors.ControlCanceledException

import display.DisplayMode

import completers.FutureCompleter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

import java.io.IOException

import installations.InstallationsClient
import installations.InstallationsException

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import camerainternal.CameraControlImpl
import camerainternal.CameraImpl
import camerainternal.ControlTask

import listeners.ToggleListener

import panels.PanelController

import storage.ProcessLock

/**
 * Runs one of several small actions on [payload], chosen by [kind] and driven by [flag].
 */
class ActionRunnable(val kind: Int, val payload: Any?, val flag: Boolean) : Runnable {
    /**
     * Secondary constructor with the arguments in the other order; it always leaves flag false. So
     * ACTION_SET_TAPPING_ACTIVE deactivates, and ACTION_SHOW_KEYBOARD skips the window-insets
     * path.
     */
    constructor(payload: Any?, kind: Int) : this(kind, payload, false)

    override fun run() {
        when (kind) {
            ACTION_SET_TAPPING_ACTIVE -> {
                val tap = payload as InteropCameraControl
                val active = flag
                // Nothing happens when the requested state already matches. Repeating the same
                // flag therefore neither re-posts the pending update nor fails the completer a
                // second time.
                if (tap.active != active) {
                    tap.active = active
                    if (active) {
                        // An update deferred while the control was inactive is flushed once on
                        // activation, by posting a ControlTask to the camera executor. The flag is
                        // cleared so a later activation does not post it again.
                        if (tap.pendingUpdate) {
                            val executor = tap.controlImpl as CameraControlImpl
                            executor.cameraExecutor.execute(ControlTask(executor, 1))
                            tap.pendingUpdate = false
                        }
                    } else {
                        // On deactivation, an outstanding completer is failed with
                        // ControlCanceledException and dropped, which releases whoever waits on
                        // it. A null completer means nothing is pending.
                        val callback = tap.completer as FutureCompleter?
                        if (callback != null) {
                            callback.setException(ControlCanceledException("The camera control has became inactive.", 0))
                            tap.completer = null
                        }
                    }
                }
            }
            ACTION_PERFORM_NETWORK_CALL -> {
                val handler = payload as InstallationsClient
                val forceRefresh = flag
                // The entry is read while holding the class-wide fidLock and a ProcessLock
                // acquired for the application context. The finally block releases the process
                // lock even if readEntry throws, and a null lock is simply skipped.
                val entry = synchronized(InstallationsClient.fidLock) {
                    val app = handler.app
                    app.checkNotDeleted()
                    val lock = ProcessLock.acquire(app.applicationContext)
                    try {
                        handler.store.readEntry()
                    } finally {
                        if (lock != null) {
                            lock.releaseAndClose()
                        }
                    }
                }
                val updated = try {
                    val status = entry.status
                    // Entries with status 5 or 3 go through registerFid. Any other status fetches
                    // a new auth token, but only when forceRefresh is set or the token has
                    // expired; otherwise run returns without saving or notifying anyone.
                    if (status != 5 && status != 3) {
                        if (!forceRefresh && !handler.tokenUtils.isAuthTokenExpired(entry)) {
                            return
                        }
                        handler.fetchAuthToken(entry)
                    } else {
                        handler.registerFid(entry)
                    }
                } catch (e: InstallationsException) {
                    handler.triggerOnException(e)
                    return
                }
                // The new entry is saved before any listener sees it. updateFidListener receives
                // both the old and the new entry, and status 4 also refreshes the cached fid.
                handler.saveEntry(updated)
                handler.updateFidListener(entry, updated)
                if (updated.status == 4) {
                    handler.updateCachedFid(updated.fid)
                }
                val status = updated.status
                val error: Exception
                // Status 5 reports an InstallationsException, and status 2 or 1 reports an
                // IOException asking the caller to retry. Any other status is handed to
                // triggerOnStateReached and no error is raised.
                if (status == 5) {
                    error = InstallationsException()
                } else {
                    if (status != 2 && status != 1) {
                        handler.triggerOnStateReached(updated)
                        return
                    }
                    error = IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                }
                handler.triggerOnException(error)
            }
            ACTION_SET_GRID_VIEW_STATE -> {
                (payload as PanelController).component = if (flag) DisplayMode.MINIMIZED else DisplayMode.MAXIMIZED
            }
            // onToggle is called through an unchecked cast to a one-argument function, receiving
            // flag boxed as a Boolean; its return value is discarded.
            ACTION_SET_EXTENSION_UI_ACTIVE -> {
                val container = payload as ToggleListener
                @Suppress("UNCHECKED_CAST")
                (container.onToggle as (Any?) -> Any?).invoke(flag)
            }
            ACTION_SHOW_KEYBOARD -> {
                val view = payload as View
                showKeyboard(view, flag)
            }
            else -> {
                // Reached for every kind other than 0 through 4. Turning resuming mode on tries a
                // forced open only when the camera's state is 2; turning it off just stores the
                // flag.
                val camera = payload as CameraImpl
                camera.activeResumingMode = flag
                if (camera.activeResumingMode && camera.state == 2) {
                    camera.tryForceOpen(false)
                }
            }
        }
    }

    /**
     * When isOverlayKeyboard is set, tries to show the IME through a WindowInsetsControllerCompat
     * and returns if one was found. Otherwise, or when the flag is false, it falls back to
     * InputMethodManager.showSoftInput.
     */
    private fun showKeyboard(view: View, isOverlayKeyboard: Boolean) {
        if (isOverlayKeyboard) {
            var controller: WindowInsetsControllerCompat? = null
            // Below API 30 the controller is built from the hosting Activity's window. That window
            // is found by unwrapping base contexts until an Activity appears; a chain with no
            // Activity leaves controller null and falls through to the fallback.
            if (Build.VERSION.SDK_INT < 30) {
                var window: Window? = null
                var context: Context? = view.context
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        window = context.window
                        break
                    }
                    context = context.baseContext
                }
                if (window != null) {
                    controller = WindowInsetsControllerCompat(window, view)
                }
            } else {
                controller = ViewCompat.getWindowInsetsController(view)
            }
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.ime())
                return
            }
        }
        val context = view.context
        // From API 23 the service is looked up by class, and before that by its service name. A
        // null result makes the cast to InputMethodManager below throw.
        val service = if (Build.VERSION.SDK_INT >= 23) {
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
        } else {
            val svc = if (Build.VERSION.SDK_INT >= 23) {
                ContextCompat.getSystemServiceName(context, InputMethodManager::class.java)
            } else {
                ContextCompat.getSystemServiceName(context, InputMethodManager::class.java)
            }
            if (svc != null) context.getSystemService(svc) else null
        }
        (service as InputMethodManager).showSoftInput(view, 1)
    }

    /**
     * Values for kind. Any other value selects the camera resuming-mode branch in run.
     */
    companion object {
        const val ACTION_SET_TAPPING_ACTIVE = 0
        const val ACTION_PERFORM_NETWORK_CALL = 1
        const val ACTION_SET_GRID_VIEW_STATE = 2
        const val ACTION_SET_EXTENSION_UI_ACTIVE = 3
        const val ACTION_SHOW_KEYBOARD = 4
    }
}
