/*
 * Web client that drives the 3-D Secure activity's progress indicator. It turns the indicator on
 * when a page starts loading and off when that page finishes.
 */
package webclients;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;

/** The 3-D Secure page's web client; kind 1 shows the screen's progress while a page loads. */
public final class Card3DSWebViewClient extends WebViewClient {
    public final Card3DSecureActivity activity;
    public final int kind;

    public Card3DSWebViewClient(Card3DSecureActivity activity, int kind) {
        // Only kind 1 is accepted; any other value throws IllegalArgumentException at
        // construction.
        if (kind != 1) {
            throw new IllegalArgumentException("Card3DSWebViewClient: unknown kind " + kind);
        }
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showProgress(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showProgress(false);
    }
}
