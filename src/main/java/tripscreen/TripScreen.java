package tripscreen;

import app.core.AppContext;
import app.places.IntKey;
import app.stops.StopQuery;

import io.reactivex.rxjava3.subjects.PublishSubject;

import state.ScreenModel;

/**
 * The model of the stops screen: the close button, the pickup and dropoff fields, an info line and
 * the toolbar action. The view reports the fields' text and focus as StopQuery values on queries.
 */
public final class TripScreen extends ScreenModel {
    public final Button closeButton = new Button();
    public final Input pickupField = new Input();
    public final Input dropoffField = new Input();
    public final Info infoView = new Info();
    public final Action actionView = new Action();
    public final PublishSubject<StopQuery> queries = PublishSubject.create();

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

    /** A text field: its text and its input type (android.text.InputType flags). */
    public static final class Input {
        public String text = "";
        public int inputType;

        public void setText(String text) {
            this.text = text == null ? "" : text;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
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
