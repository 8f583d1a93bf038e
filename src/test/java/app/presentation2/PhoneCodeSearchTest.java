/*
 * Feeds a ScreenPresenter built with a SubjectHolder search messages and checks the rows its
 * SearchScreen store holds. The rows are letter headers, each followed by country names, and the
 * current code is marked by section and position. The text proxy answers each call with the
 * method's name. The computation scheduler is swapped for trampoline so each initialize call's
 * result can be asserted at once. The After hook restores RxJava's default handlers, so the swap
 * does not carry into other tests.
 */
package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.config.LetterHeader;
import app.config.ResultItem;
import app.config.SearchScreen;
import app.config.SubjectHolder;
import app.messages.SearchAction;
import app.messages.SearchMessage;
import app.messages.SearchResult;
import app.places.PhoneCode;
import app.routing.Route;
import app.texts.TextProvider;
import appservices.AppServices;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import items.PaymentItemHolder;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import locator.ServiceLocator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone code search (ScreenPresenter mode 1): the codes listed under their letters with the current one selected, then narrowed by the typed text. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeSearchTest {
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void codesByLetterThenNarrowedByText() {
        // Running computation work inline keeps filtering synchronous with the initialize calls.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        // Every TextProvider method answers with its own method name.
        Object texts = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{TextProvider.class}, (p, m, a) -> m.getName());
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> m.getName().equals("texts") ? texts : null);
        ScreenPresenter presenter = new ScreenPresenter(new Route(new AppServices(), null, locator, Schedulers.trampoline(),
                new HashMap<>()), new SubjectHolder(Schedulers.trampoline()));
        SearchScreen screen = (SearchScreen) presenter.screen;

        // Codes arrive as SE, DK, DE with DE current, and the rows come out ordered by country
        // name under each name's first letter. The German entry therefore lands under G even
        // though its code starts with D.
        presenter.initialize(new SearchMessage(SearchAction.SHOW_CODES, new SearchResult(
                List.of(new PhoneCode("SE"), new PhoneCode("DK"), new PhoneCode("DE")), "DE")));
        assertEquals(List.of("D", "Denmark", "G", "Germany", "S", "Sweden"), rows(screen));
        // Section 1 is the G group, and position 0 is its only entry.
        assertSelected(1, 0, screen);   // Germany, the current code

        presenter.initialize(new SearchMessage(SearchAction.SEARCH_TEXT, "+46"));   // a dialling code
        // The dialling code leaves only the matching country and its header.
        assertEquals(List.of("S", "Sweden"), rows(screen));
        // The current country is filtered out, so the store holds no selection.
        assertNull(screen.store.selectedItem);
        presenter.initialize(new SearchMessage(SearchAction.SEARCH_TEXT, "GER"));   // a name, any case
        assertEquals(List.of("G", "Germany"), rows(screen));
        // Germany is listed again, now as section 0, so the selection is worked out again from the
        // filtered rows.
        assertSelected(0, 0, screen);
    }

    /**
     * Flattens the store into strings: a header gives its letter, and a result gives its name's
     * value.
     */
    private static List<String> rows(SearchScreen screen) {
        return ((List<?>) screen.store.items).stream().map(row -> row instanceof LetterHeader
                ? String.valueOf(((LetterHeader) row).letter) : (String) ((ResultItem) row).name.get()).toList();
    }

    /**
     * Compares section and position as one list, so a failure shows both.
     */
    private static void assertSelected(int section, int position, SearchScreen screen) {
        PaymentItemHolder selected = (PaymentItemHolder) screen.store.selectedItem;
        assertEquals(List.of(section, position), List.of(selected.section, selected.position));
    }
}
