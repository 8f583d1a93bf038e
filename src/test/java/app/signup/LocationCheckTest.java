package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import app.cards.RouteController;
import app.diagnostics.SystemEvent;
import app.dispatch.SwitchSupplier;
import app.locationdialog.LocationDialogParams;
import app.ride.RideSession;
import app.router.ActivityRouter;
import app.routing.Route;
import app.startup.App;
import app.startup.SignInStep;
import app.strings.StringProvider;
import app.strings.Texts;
import app.widgets.LocationDialog;
import appservices.AppServices;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import locator.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import view.DialogHandle;

/**
 * The onboarding screen as the sign-in step builds it (SwitchSupplier kind 22) checks location: first the
 * permission info dialog, which asks for the permission; while it is still missing the "turn on location"
 * dialog, whose buttons ask again or go on; once granted no dialog stays.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCheckTest {
    @Test
    public void missingPermissionLeadsThroughBothDialogs() {
        // Every text call returns its own method name, so dialog texts can be compared as plain
        // strings.
        Object texts = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{StringProvider.class, Texts.class},
                (proxy, method, args) -> method.getName());
        RideSession launch = new RideSession();
        launch.context = () -> (StringProvider) texts;
        // Counts requestLocationPermission calls on the router stub.
        AtomicInteger asked = new AtomicInteger();
        // Counts calls to the sign-in step's go-on callback.
        AtomicInteger wentOn = new AtomicInteger();
        // Bindings the launch sets on its own (the graph's controller provider, the resumed activity's router), given here directly.
        Route route = new Route(new AppServices(), null, (ServiceLocator) proxy(ServiceLocator.class, null),
                Schedulers.trampoline(), new HashMap<>());
        App.instance.controllers.provider = () -> new RouteController(route, 2);
        App.instance.activityRouter = (ActivityRouter) proxy(ActivityRouter.class, asked);

        // The second argument is what the negative button ends up calling.
        SignInStep step = new SignInStep(launch, wentOn::incrementAndGet);
        OnboardingPresenter screen = (OnboardingPresenter) new SwitchSupplier(step, 22).get();
        // Must run before any event, since the screen's controller, and with it the dialog manager
        // below, is read afterwards.
        screen.createRequest(route);
        DialogManager dialogs = screen.controller.dialogManager;

        screen.onSystemEvent(SystemEvent.LOCATION_PROVIDERS);
        assertEquals("locationPermissionInfoDialog", ((DialogRequest) dialogs.pendingRequest).requestName);
        // Closing the info dialog with no button still asks for the permission once.
        screen.onDialogResult("locationPermissionInfoDialog", null, null);
        assertEquals(1, asked.get());

        // Asked once and still not granted: the location features dialog, its buttons from the params.
        screen.onSystemEvent(SystemEvent.NETWORK_CONNECTION_CHANGED);
        DialogRequest features = (DialogRequest) dialogs.pendingRequest;
        assertEquals("turnOnLocationFeaturesDialog", features.requestName);
        LocationDialogParams params = (LocationDialogParams) features.params;
        // A handle whose methods all do nothing.
        DialogHandle handle = (DialogHandle) proxy(LocationDialog.class, null);
        // The buttons are taken from the params, so the test matches by the same values the screen
        // compares.
        screen.onDialogResult("turnOnLocationFeaturesDialog", params.positiveButton, handle);
        assertEquals(2, asked.get());
        screen.onDialogResult("turnOnLocationFeaturesDialog", params.negativeButton, handle);
        assertEquals(1, wentOn.get());

        // Both the permission and an enabled GPS provider are set before the final event.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen.onSystemEvent(SystemEvent.LOCATION_PROVIDERS);
        assertNull(dialogs.pendingRequest);
    }

    /**
     * Proxy for any interface that returns null from every method; when a counter is given, it
     * counts requestLocationPermission calls. A method with a primitive return type would throw
     * NullPointerException on that null, so only reference or void methods may be called.
     */
    private Object proxy(Class<?> type, AtomicInteger calls) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{type}, (p, m, a) -> {
            if (calls != null && m.getName().equals("requestLocationPermission")) {
                calls.incrementAndGet();
            }
            return null;
        });
    }
}
