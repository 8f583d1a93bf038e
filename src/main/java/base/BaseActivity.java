package base;

import android.app.Dialog;

import transition.TransitionType;

/** Base of the app's plain screens: tracks the one dialog shown and closes with a transition. */
public abstract class BaseActivity extends PassengerRideScreenBase {

    /** The dialog this screen currently shows, or null; a LoadingDialog clears it when dismissed. */
    public Dialog currentDialog;

    /** Closes the screen with the given exit transition (the result of the flow it was opened for). */
    public void onPaymentResult(TransitionType transition) {
        finish();
        switch (transition) {
            case FADE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case LEFT_TO_RIGHT:
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            default:
                break;
        }
    }
}
