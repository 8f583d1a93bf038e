package app.payment.flow;

import android.app.Activity;
import android.webkit.WebView;

import com.lanviren.taxi.android.R;

import component.ViewListener;

/**
 * Loads the bank's 3-D Secure page (a URL or an HTML body) into the screen's web view. A load asked
 * for while no screen is attached happens when one attaches.
 */
public final class ThreeDsPageLoader implements ViewListener {
    public final ThreeDsPresenter presenter;
    public String pageUrl;
    public String pageHtml;
    /** Whether the current source has been handed to the web view. */
    public boolean loaded;
    private Object view;

    public ThreeDsPageLoader(ThreeDsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewAttached(Object view) {
        this.view = view;
        if (!loaded) {
            load();
        }
    }

    @Override
    public void onViewDetached(Object view) {
        this.view = null;
    }

    public void load() {
        if (!(view instanceof Activity)) {
            return;
        }
        WebView webView = ((Activity) view).findViewById(R.id.card_3ds_web_view);
        if (webView == null) {
            return;
        }
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        } else if (pageHtml != null) {
            webView.loadDataWithBaseURL(null, pageHtml, "text/html", "UTF-8", null);
        } else {
            return;
        }
        loaded = true;
    }
}
