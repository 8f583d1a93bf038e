package app.form;

import android.widget.ImageView;

import app.places.IntKey;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** An image field (a country flag): its value is the IntKey of the drawable, null for none. */
public class SelectField extends StateHolder {
    public SelectField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    @Override
    public void render() {
        super.render();
        if (view instanceof ImageView && hasValue) {
            if (value instanceof IntKey) {
                ((ImageView) view).setImageResource(((IntKey) value).value);
            } else {
                ((ImageView) view).setImageDrawable(null);
            }
        }
    }
}
