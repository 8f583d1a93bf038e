package app.walletui;

import app.presentation.ViewField;

/** A screen's toolbar: its navigation content (an icon) and the label read out for it. */
public class ToolbarField extends ViewField {
    public void setContentLabel(CharSequence label) {
        this.contentDescription = label;
    }
}
