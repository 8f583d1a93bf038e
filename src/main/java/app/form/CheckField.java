package app.form;

import android.widget.CompoundButton;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A checkable field (a switch or check box): its value is whether it is checked. */
public class CheckField extends StateHolder {
    public CheckField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    @Override
    public void render() {
        super.render();
        if (view instanceof CompoundButton && value instanceof Boolean) {
            ((CompoundButton) view).setChecked((Boolean) value);
        }
        if (view instanceof CompoundButton && content != null) {
            ((CompoundButton) view).setText(content);
        }
    }

    /** The label shown next to the box. */
    public String content;

    public void setContent(String content) {
        this.content = content;
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setText(content);
        }
    }

    /** Checks or unchecks the box (its value). */
    public void setChecked(boolean checked) {
        setValue(checked);
    }
}
