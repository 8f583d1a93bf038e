package trips;

import app.core.ApplicationComponent;
import app.messages.TransferRecord;
import app.predictions.PlaceDetails;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import screens.AppConfig;

/**
 * What the order confirmation screen follows while it is open: the app's order settings (config, a
 * TransferRecord), the places the passenger picks (PlaceDetails), and the map's camera moves and
 * idle moments (the camera position each time).
 */
public final class TripSession {
    /** The order settings; a TransferRecord with its defaults when the server has sent none. */
    public final Object config;
    public final PublishSubject placeSelectionSubject = PublishSubject.create();
    /** Places picked by the passenger, as PlaceDetails. */
    public final Observable placeSelections = placeSelectionSubject;
    public final PublishSubject mapMoves = PublishSubject.create();
    public final PublishSubject mapIdleSubject = PublishSubject.create();
    public final Observable mapIdle = mapIdleSubject;
    /** Words picked places as the screen shows them. */
    public final Places places = new Places();

    public TripSession(TransferRecord config) {
        this.config = config != null ? config : new TransferRecord();
    }

    /** The session of a screen of the given application: its order settings come from the signed-in component. */
    public static TripSession of(ApplicationComponent host) {
        AppConfig appConfig = host != null && host.appComponent != null ? host.appComponent.appConfig : null;
        return new TripSession(appConfig != null ? appConfig.orderFeatures : null);
    }

    /** Words places for the screen. */
    public static final class Places {
        /** The place's name followed by its address line when it has one, e.g. "Central Station, Main St 1". */
        public String describe(PlaceDetails details) {
            CharSequence primary = details.primaryText();
            CharSequence secondary = details.secondaryText();
            String name = primary == null ? "" : primary.toString();
            if (secondary == null || secondary.length() == 0) {
                return name;
            }
            return name.isEmpty() ? secondary.toString() : name + ", " + secondary;
        }
    }
}
