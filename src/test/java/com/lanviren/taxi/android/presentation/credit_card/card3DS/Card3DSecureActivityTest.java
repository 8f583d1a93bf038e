/*
 * Builds the 3-D Secure screen, calls its script bridge the way a page would, and checks that the
 * result string reaches the activity's callback unchanged before the screen finishes.
 */
package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.lanviren.taxi.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import threedsinit.CallbackBridge;

/** The 3-D Secure page's scripts reach the screen through the callback_3ds bridge, which hands on the result and closes it. */
@RunWith(RobolectricTestRunner.class)
public class Card3DSecureActivityTest {
    @Test
    public void pageResultGoesThroughBridge() {
        Card3DSecureActivity activity = Robolectric.buildActivity(Card3DSecureActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.card_3ds_web_view);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The bridge is looked up on the shadow web view by the same name scripts use, so the test
        // drives it directly.
        CallbackBridge bridge = (CallbackBridge) shadowOf(webView).getJavascriptInterface("callback_3ds");

        List<Object> results = new ArrayList<>();
        // The callback is set before the bridge is called, so the result has somewhere to land.
        activity.setResultCallback(result -> results.add(result));
        bridge.onResult("{\"status\":\"success\"}");
        // Queued main-looper work runs first, since the test expects the result and the finish
        // only after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("{\"status\":\"success\"}"), results);
        assertTrue(activity.isFinishing());
    }
}
