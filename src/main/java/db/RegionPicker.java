package db;

import android.app.Activity;
import android.widget.TextView;

import java.util.Locale;

import app.widget.ProgressViewBase;

/** Binds the text view, found by id, that shows the region (country) a phone number is read in. */
public class RegionPicker extends ProgressViewBase<TextView> {
    public RegionPicker(Activity activity, int viewId) {
        super(activity, viewId);
    }

    /** Shows the device's current region again (it may have changed while the screen was away). */
    public void refresh() {
        Locale locale = view.getResources().getConfiguration().getLocales().get(0);
        view.setText(locale.getDisplayCountry(locale));
    }
}
