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

    /** The region shown (a region code: on sign-in, the one its dialing code is of), or null for the device's. */
    public String regionCode;

    /** Shows the picked region, else the device's current one again (it may have changed while the screen was away). */
    public void refresh() {
        Locale locale = view.getResources().getConfiguration().getLocales().get(0);
        view.setText(regionCode != null ? new Locale("", regionCode).getDisplayCountry(locale) : locale.getDisplayCountry(locale));
    }
}
