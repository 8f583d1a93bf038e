package threedsinit;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;

import java.util.function.Function;

/**
 * The object the 3-D Secure page's scripts see as callback_3ds: the page reports the check's
 * result through it, which goes to the screen's result callback, and the screen closes (with the screen it was opened for).
 */
public final class CallbackBridge {
    public final Card3DSecureActivity activity;

    public CallbackBridge(Card3DSecureActivity activity) {
        this.activity = activity;
    }

    /** Called by the page (on a WebView thread) with the check's result. */
    @JavascriptInterface
    public void onResult(String result) {
        activity.runOnUiThread(() -> {
            Function<Object, Object> callback = activity.getResultCallback();
            if (callback != null) {
                callback.apply(result);
            }
            // A page opened for a screen ends with that screen.
            if (activity.hostedScreen == null) {
                activity.finish();
            }
        });
    }
}
