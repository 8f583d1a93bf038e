/*
 * Builds the coupon activation screen for one device locale and returns its three visible texts,
 * which the test compares per language. A root component holds a route whose locator is an
 * AppServiceLocator made from that locale. A session component, parented to the root, is installed
 * as the app's component before the presenter is created. Other collaborators are stubs: nulls and
 * suppliers that return null. In the Vietnamese case only the hint is translated while the title
 * and button stay English, so each label is resolved on its own.
 */
package locator;

import static org.junit.Assert.assertEquals;

import app.di.AppComponent;
import app.payment.CouponActivationPresenter;
import app.routing.Route;
import appservices.AppServices;
import com.google.firebase.messaging.q_2;
import couponview.CouponActivationView;
import factory.Dependencies;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon screen, built from a route holding the app's locator, shows its texts in the device locale's language. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceLocatorTest {
    @Test
    public void couponScreenSpeaksTheDeviceLanguage() {
        assertEquals(List.of("Aktiver kupon", "Kuponrabat", "Aktivér"), couponScreen(new Locale("da", "DK")));
        assertEquals(List.of("Aktivovať kupón", "Zľavový kupón", "Aktivovať"), couponScreen(new Locale("sk", "SK")));
        assertEquals(List.of("Activate coupon", "Coupon discount", "Activate"), couponScreen(Locale.US));
        assertEquals(List.of("Activate coupon", "Phiếu giảm giá", "Activate"), couponScreen(new Locale("vi", "VN")));
    }

    /**
     * Returns title, input hint and button text in that order, the order each expected list uses.
     * Schedulers.trampoline runs queued work on the calling thread, so the texts are set before
     * this method reads them.
     */
    private static List<Object> couponScreen(Locale deviceLocale) {
        AppComponent root = new AppComponent(null, null);
        root.accountManager = new Route(new AppServices(), null, new AppServiceLocator(deviceLocale, null),
                Schedulers.trampoline(), new HashMap<>());
        AppComponent session = new AppComponent(root, null);
        session.dialogModule = new q_2(null, null, null, new Dependencies(() -> null));
        session.paymentOptionsFactory = () -> null;
        // This must come before the presenter's constructor, which pulls its dependencies from
        // this component.
        app.startup.App.instance.appComponent = session; // the screen takes its dependencies as it is built
        CouponActivationPresenter presenter = new CouponActivationPresenter(() -> null, (wallet.Coupon) null);
        CouponActivationView view = (CouponActivationView) ((views.ViewBinder) presenter.presenter).view;
        return List.of(view.titleLabel.text, view.codeInput.hint, view.activateButton.text);
    }
}
