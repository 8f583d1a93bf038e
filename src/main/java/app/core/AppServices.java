package app.core;

import app.address.AddressSource;
import app.format.PlaceFormatter;
import app.geo.AddressLookup;
import app.geo.LocationProvider;
import app.navigation.SavedPlaceStore;
import app.places.PlacesRepository;
import app.session.Session;
import app.signup.ScreenController;
import app.time.Clock;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The app-wide services the order screens read: location and address lookup, places, the route's
 * address source, saved places, formatting, the clock, the current session, and the menu shown
 * beside the screen. One instance per process (get); startup sets what it builds.
 */
public final class AppServices {
    private static AppServices instance;

    public LocationProvider locationProvider;
    public AddressLookup addressLookup;
    public PlacesRepository placesRepository;
    public AddressSource routeSettings;
    public SavedPlaceStore savedPlaceStore;
    public PlaceFormatter placeFormatter = new PlaceFormatter();
    public Clock clock = System::currentTimeMillis;
    /** Told each address that could not be filled in, so a screen can find it another way. */
    public final PublishSubject<Object> addressFilledErrors = PublishSubject.create();
    public Session session = new Session();
    /** The menu shown beside the current screen; null for none. */
    public ScreenController menu;

    public static synchronized AppServices get() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public LocationProvider locationProvider() {
        return locationProvider;
    }

    public AddressLookup addressLookup() {
        return addressLookup;
    }

    public PlacesRepository placesRepository() {
        return placesRepository;
    }

    public SavedPlaceStore savedPlaceStore() {
        return savedPlaceStore;
    }

    /**
     * Shows the menu beside the screen: its component is built (once, in the menu's context) before
     * it starts (once), and it replaces the one shown before.
     */
    public void attachMenu(ScreenController menu) {
        this.menu = menu;
        if (menu.screenComponent == null && !menu.started) {
            menu.attachComponent(new component.ComponentContext(menu.context));
        }
        menu.start();
    }
}
