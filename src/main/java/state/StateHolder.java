package state;

import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;
import java.util.function.Function;

import components.TextInput;

/**
 * One piece of screen state bound to one view of the screen. It keeps its value, visibility and
 * enabled flag while no view is attached, and shows them on the view that viewMapper picks out of
 * the attached screen.
 */
public class StateHolder implements TextInput {
    public final ScreenModel owner;
    public final Function viewMapper;
    /** The view this holder shows its state on, or null while the screen has no view. */
    public Object view;
    public Object value;
    /** Whether a value was set, so a view keeps its own text until then. */
    public boolean hasValue;
    public boolean visible = true;
    public boolean enabledFlag = true;
    /** Whether the holder waits for a result; its view is disabled meanwhile. */
    public boolean loadingState;
    /** Takes the enabled flag from a stream (the same as setEnabled). */
    public final Consumer<Boolean> enabled = this::setEnabled;
    /** Takes the loading flag from a stream (the same as setLoading). */
    public final Consumer<Boolean> loading = this::setLoading;

    public StateHolder(ScreenModel owner, Function viewMapper) {
        this.owner = owner;
        this.viewMapper = viewMapper;
        if (owner != null) {
            owner.addHolder(this);
        }
    }

    public void bind(Object screenView) {
        this.view = viewMapper.apply(screenView);
        render();
    }

    public void unbind() {
        this.view = null;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        this.hasValue = true;
        render();
    }

    /** The same as setValue, under the name some forms use. */
    public void setData(Object value) {
        setValue(value);
    }

    public void setText(String text) {
        setValue(text);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        render();
    }

    /** The same as setVisible, under the name some presenters use. */
    public void setShown(boolean shown) {
        setVisible(shown);
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
        render();
    }

    public void setLoading(boolean loading) {
        this.loadingState = loading;
        render();
    }

    /** Shows the state on the bound view: text on a TextView, visibility and enabled on any View. */
    public void render() {
        Object target = this.view;
        if (target instanceof TextView && hasValue && (value == null || value instanceof CharSequence)) {
            ((TextView) target).setText((CharSequence) value);
        }
        if (target instanceof View) {
            ((View) target).setVisibility(visible ? View.VISIBLE : View.GONE);
            ((View) target).setEnabled(enabledFlag && !loadingState);
        }
    }

    /** The held value (the name some callers use). */
    public Object getState() {
        return value;
    }
}
