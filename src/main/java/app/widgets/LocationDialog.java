package app.widgets;

import ride.ScreenDialog;

/** The "turn on location features" dialog as a screen shows it. */
public interface LocationDialog extends ScreenDialog {
}
