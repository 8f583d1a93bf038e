package app.payment;

import static org.junit.Assert.assertEquals;

import app.model.Address3;
import app.model.AddressBuilder;
import app.places.PlaceEditScreen;
import app.places.PlaceEditView;
import app.places.model.SavedPlace;
import app.places.repo.PlacesRepository;
import app.startup.App;
import app.ui.events.PlaceEvent;
import app.ui.events.PlaceEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place edit screen, built from App.instance's session graph, saves new places with the details
 * and instructions typed into them among the saved places; one without an address cannot be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceEditTest {
    @Test
    public void newPlaceIsSaved() {
        AddressBuilder place = new AddressBuilder(null);
        place.address = new Address3();
        PlaceEditPresenter screen = new PlaceEditPresenter(() -> null, place, true);
        PlaceEditView view = (PlaceEditView) ((PlaceEditScreen) screen.presenter).view;
        assertEquals("Name", view.firstInput.hint);

        screen.onEvent(new PlaceEvent(PlaceEventType.ADDRESS_DETAILS_CHANGED, "Flat 4"));
        screen.onEvent(new PlaceEvent(PlaceEventType.INSTRUCTIONS_CHANGED, "Ring twice"));
        screen.onEvent(new PlaceEvent(PlaceEventType.SAVE, null));
        PlacesRepository places = (PlacesRepository) ((app.dispatch5.Dispatcher) App.instance.appComponent.getPlacesDispatcher()).repository;
        SavedPlace saved = places.dao.places.get(places.lastId);
        assertEquals("Ring twice", saved.instructions);
        assertEquals("Flat 4", saved.place.address.addressDetails);

        // a second place is saved beside the first
        AddressBuilder work = new AddressBuilder(null);
        work.address = new Address3();
        PlaceEditPresenter second = new PlaceEditPresenter(() -> null, work, true);
        second.onEvent(new PlaceEvent(PlaceEventType.INSTRUCTIONS_CHANGED, "Gate B"));
        second.onEvent(new PlaceEvent(PlaceEventType.SAVE, null));
        assertEquals("Gate B", places.dao.places.get(places.lastId).instructions);
        assertEquals("Ring twice", places.dao.places.get(places.lastId - 1).instructions);
        // a place without an address cannot be saved
        PlaceEditPresenter none = new PlaceEditPresenter(() -> null, new AddressBuilder(null), true);
        assertEquals(false, none.viewCommands.get(app.ui.state.PlaceAction.ALLOW_SAVE));
    }
}
