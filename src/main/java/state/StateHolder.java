package state;

import android.view.View;
import android.widget.TextView;

import java.util.function.Function;

/**
 * One piece of screen state bound to one view of the screen. It keeps its value, visibility and
 * enabled flag while no view is attached, and shows them on the view that viewMapper picks out of
 * the attached screen.
 */
public class StateHolder {
    public final ScreenModel owner;
    public final Function viewMapper;
    /** The view this holder shows its state on, or null while the screen has no view. */
    public Object view;
    public Object value;
    /** Whether a value was set, so a view keeps its own text until then. */
    public boolean hasValue;
    public boolean visible = true;
    public boolean enabledFlag = true;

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

    public void setText(String text) {
        setValue(text);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        render();
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled;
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
            ((View) target).setEnabled(enabledFlag);
        }
    }
}
