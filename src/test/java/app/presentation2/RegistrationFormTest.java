/*
 * Checks that a ScreenPresenter in mode 0 builds a RegistrationState whose save button and
 * referral field start hidden. It then checks how messages passed to initialize change that state.
 * A referral-code custom message reveals the referral field, and each validation error kind sets
 * the error on its own field. A profile message clears the name and email errors but leaves the
 * number error. Text lookups answer with the method's name, so a label such as the avatar button's
 * can be compared with a method name.
 */
package app.presentation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.domain.ErrorKind;
import app.messages.ActionKind;
import app.messages.RegionState;
import app.messages.ScreenMessage;
import app.messages.ValidationResult;
import app.profile.CustomMessageKind;
import app.profile.InnerMessage;
import app.profile.PlaceUpdate;
import app.registration.RegistrationState;
import app.routing.Route;
import app.texts.TextProvider;
import appservices.AppServices;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import locator.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registration / profile form: ScreenPresenter mode 0 builds RegistrationState and applies its state messages. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormTest {
    @Test
    public void formStartsHiddenShowsProfileAndRoutesErrors() {
        Object texts = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{TextProvider.class}, (p, m, a) -> m.getName());  // each text is its name
        // Only the texts method yields the text proxy; every other locator method returns null.
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ServiceLocator.class}, (p, m, a) -> m.getName().equals("texts") ? texts : null);
        // Mode 0 is what makes presenter.screen a RegistrationState; the cast depends on it.
        ScreenPresenter presenter = new ScreenPresenter(
                new Route(new AppServices(), null, locator, Schedulers.trampoline(), new HashMap<>()), 0);
        RegistrationState state = (RegistrationState) presenter.screen;
        assertFalse(state.saveButton.visible);
        assertFalse(state.referralField.visible);

        // The referral code arrives wrapped twice: a CUSTOM screen message holds an InnerMessage
        // of kind REFERRAL_CODE, and its PlaceUpdate carries the code and a true flag.
        presenter.initialize(new ScreenMessage(ActionKind.CUSTOM,
                new InnerMessage(CustomMessageKind.REFERRAL_CODE, new PlaceUpdate("REF1", true))));
        assertTrue(state.referralField.visible);

        // The three errors are sent one at a time and all three stay set, so one error does not
        // clear another.
        presenter.initialize(new ScreenMessage(ActionKind.VALIDATION_ERROR, new ValidationResult(ErrorKind.EMAIL_TAKEN, null)));
        presenter.initialize(new ScreenMessage(ActionKind.VALIDATION_ERROR, new ValidationResult(ErrorKind.NUMBER_INVALID, null)));
        presenter.initialize(new ScreenMessage(ActionKind.VALIDATION_ERROR, new ValidationResult(ErrorKind.NAME_INVALID, null)));
        assertNotNull(state.emailField.error);
        assertNotNull(state.numberField.error);
        assertNotNull(state.nameField.error);

        // Name and email are given and the third value is null.
        presenter.initialize(new ScreenMessage(ActionKind.PROFILE, new RegionState("Ann", "ann@b.c", null)));
        assertNull(state.nameField.error);  // a new profile clears the name and email errors
        assertNull(state.emailField.error);
        // The number error survives the profile update.
        assertNotNull(state.numberField.error);
        assertEquals("addPhoto", state.avatarButton.value);  // no avatar yet
    }
}
