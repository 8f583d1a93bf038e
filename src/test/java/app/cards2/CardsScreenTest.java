package app.cards2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.startup.App;
import app.ui.ScreenCommand;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved cards screen as the side menu opens it (OpenScreenAction): built from App.instance's cards module, it lists the saved cards. */
@RunWith(RobolectricTestRunner.class)
public class CardsScreenTest {
    @Test
    public void cardsScreenListsTheSavedCards() {
        CardsPresenter screen = new CardsPresenter(App.instance.cardsModule.messagingComponent.getDependencies().services, new ArrayList());
        screen.onStart();
        // no payment gateway given: no card can be added; no card saved yet
        assertEquals(false, screen.viewCommands.get(ScreenCommand.ALLOW_ADD_CARD));
        assertTrue(((List) screen.viewCommands.get(ScreenCommand.SHOW_CARDS)).isEmpty());
    }
}
