package app.widgets;

import app.presentation.ViewField;

/** A screen's toolbar: its title and the icon on its left (the back arrow or a cross). */
public class ToolbarView extends ViewField {
    public void setLeftIcon(Object icon) {
        setNavigationIcon(icon);
    }
}
