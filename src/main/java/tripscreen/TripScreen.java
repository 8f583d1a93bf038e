package tripscreen;

import android.widget.TextView;

import app.core.AppContext;
import app.model.EditField;
import app.places.IntKey;
import app.stops.StopQuery;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import model.StopKind;

import state.ButtonHolder;
import state.PassengerScreenStateHolder;
import state.ScreenModel;
import state.ToggleHolder;

/**
 * The model of the stops screen: the close button, the pickup and dropoff fields, an info line and
 * the toolbar action; the progress of a search, the order's stops, the places found for the
 * edited field (its suggestions while empty) and the button that sets the stop on the map. The view reports the fields' text as StopQuery
 * values on queries. TripSession builds the view-bound holders.
 */
public final class TripScreen extends ScreenModel {
    public final Button closeButton = new Button();
    public final PublishSubject<StopQuery> queries = PublishSubject.create();
    public Input pickupField;
    public Input dropoffField;
    public final Info infoView = new Info();
    public final Action actionView = new Action();
    public ToggleHolder progress;
    public PassengerScreenStateHolder stops;
    public PassengerScreenStateHolder places;
    public ButtonHolder mapButton;

    public TripScreen(AppContext context) {
        super(context);
    }

    /** A button with an icon and a spoken description. */
    public static final class Button {
        public IntKey icon;
        public String description;

        public void bind(IntKey icon) {
            this.icon = icon;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /** A text field of a stop: its text and input type (android.text.InputType flags); what is typed in it is a query. */
    public static final class Input extends EditField {
        public int inputType;

        public Input(TripScreen owner, Function viewMapper, StopKind kind) {
            super(owner, viewMapper);
            typedTexts.map(text -> new StopQuery(kind, text, true)).subscribe(owner.queries::onNext);
            // A field that takes the focus while empty is the one being chosen: it asks for its suggestions.
            focus.filter(gained -> gained && view instanceof TextView && ((TextView) view).getText().toString().trim().isEmpty())
                    .map(gained -> new StopQuery(kind, "", true)).subscribe(owner.queries::onNext);
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
            render();
        }

        @Override
        public void render() {
            super.render();
            if (view instanceof TextView && inputType != 0) {
                ((TextView) view).setInputType(inputType);
            }
        }
    }

    /** A line of information. */
    public static final class Info {
        public String text;

        public void bind(String text) {
            this.text = text;
        }
    }

    /** The toolbar's action button and who handles its clicks. */
    public static final class Action {
        public TripListener listener;

        public void setListener(TripListener listener) {
            this.listener = listener;
        }

        public void click() {
            if (listener != null) {
                listener.onAction();
            }
        }
    }
}
