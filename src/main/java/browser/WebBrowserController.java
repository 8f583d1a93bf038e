package browser;

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

/** Drives the in-app web browser screen it was made for. */
public final class WebBrowserController {
    public final WebBrowserActivity activity;

    public WebBrowserController(WebBrowserActivity activity) {
        this.activity = activity;
    }
}
