package app.payment;

import static org.junit.Assert.assertEquals;

import app.address.AddressScreenPresenter;
import app.bonus.BonusConfig;
import app.forms.AddressScreenState;
import app.preorder.PreorderState;
import app.presentation.ScreenBinding;
import app.presentation.bindings.BonusScreenState;

import java.util.List;

import model.Money;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The address, preorder and driver-bonus screens, built from App.instance's session graph on a Danish
 * device, show the app's own Danish texts, and the application's string resources for the texts the
 * app has no translation of.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "da")
public class ScreenTextsTest {
    @Test
    public void screensShowTheDeviceLanguageTexts() {
        AddressScreenState address = (AddressScreenState) ((AddressScreenPresenter) new AddressPresenter(() -> null, null).presenter).root;
        assertEquals("Adresse", address.input.hint);
        assertEquals("Gem", address.save.text);

        PreorderState preorder = (PreorderState) ((ScreenBinding) new PreorderPresenter(() -> null, null, time -> { }).presenter).root;
        assertEquals("Bestil nu", preorder.skip.text);
        assertEquals("Choose the pick-up time", preorder.list.text);

        BonusPresenter bonus = new BonusPresenter(() -> null, List.of(0L, 50L), new BonusConfig(new Money(300L, "DKK"), null));
        BonusScreenState bonusScreen = (BonusScreenState) ((app.presentation.bindings.BonusPresenter) bonus.presenter).root;
        assertEquals("Bonus til chauffør", bonusScreen.headerText.value);
    }
}
