package app.providers;

import androidx.preference.Preference;

/** Gives the summary text shown under a preference. */
public interface Transformation {
    CharSequence percentEncode(Preference preference);
}
