package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.browser.UrlOutcome;
import app.config.ActionSupplier;
import app.sync.NamedBytes;
import app.webview.UrlEvent;
import app.webview.UrlEventType;

import factory.Dependencies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web screen as a parent opens it (ActionSupplier kind 20): the page's links go out or are posted, CLOSE ends it. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    @Test
    public void pageLinksOpenExternallyOnlyWhenAsked() {
        StateCommandHandler screen = (StateCommandHandler) new ActionSupplier(20, new Dependencies(() -> null),
                new NamedBytes("https://pay.example/start", null)).get();
        String external = "https://pay.example/bank?externalBrowser=TRUE";
        screen.onEvent(new UrlEvent(UrlEventType.OPEN_URL, external));
        assertEquals(external, screen.viewCommands.remove(UrlOutcome.OPEN_URL_EXTERNAL));

        // Any other value, and a link that does not parse, is posted to the page itself.
        for (String url : new String[]{"https://pay.example/done?externalBrowser=no", "https://pay example/%"}) {
            screen.onEvent(new UrlEvent(UrlEventType.OPEN_URL, url));
            assertEquals(url, ((NamedBytes) screen.viewCommands.remove(UrlOutcome.POST_URL)).name);
            assertFalse(screen.viewCommands.containsKey(UrlOutcome.OPEN_URL_EXTERNAL));
        }
        screen.onEvent(new UrlEvent(UrlEventType.CLOSE, null));
        assertTrue(screen.finished);
    }
}
