package app.form;

import android.view.View;
import android.widget.ImageView;

import app.places.IntKey;

import java.util.function.Function;

import state.PassengerScreenController;
import state.ScreenModel;

/** A clickable field of a screen model (a button or a picker row) with a text or an icon and a spoken hint. */
public class FieldStore extends PassengerScreenController {
    /** The description read out for the view (for an icon-only button). */
    public String hint;

    public FieldStore(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setHint(String hint) {
        this.hint = hint;
        render();
    }

    @Override
    public void render() {
        super.render();
        // An icon value (IntKey of a drawable) shows on an image view.
        if (view instanceof ImageView && value instanceof IntKey) {
            ((ImageView) view).setImageResource(((IntKey) value).value);
        }
        if (view instanceof View && hint != null) {
            ((View) view).setContentDescription(hint);
        }
    }
}
