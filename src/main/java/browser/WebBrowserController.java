package browser;

import android.webkit.WebView;

import app.sync.NamedBytes;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

/** Drives the in-app web browser screen it was made for: shows a page in its web view. */
public final class WebBrowserController {
    public final WebBrowserActivity activity;

    public WebBrowserController(WebBrowserActivity activity) {
        this.activity = activity;
    }

    /** Loads the page (its address, and the data posted to it, if any). */
    public void show(NamedBytes page) {
        WebView web = activity.findViewById(R.id.web_browser_page);
        if (page.data != null) {
            web.postUrl(page.name, page.data);
        } else {
            web.loadUrl(page.name);
        }
    }
}
