package app.flags;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

import com.lanviren.taxi.android.R;

/**
 * The flag drawable of each region (region code to R.drawable id, from the drawables named
 * flag_xx), and the per-locale cache of country display names.
 */
public final class CountryFlags {
    /** The shared table, created on first use. */
    public static CountryFlags instance;
    /** The default locale the display names were cached for. */
    public static Locale cachedLocale;
    /** Country display names by region code, for cachedLocale. */
    public static final HashMap<String, String> displayNames = new HashMap<>();

    /** Flag drawable id by upper-case region code. */
    public final HashMap<String, Integer> regionFlags = new HashMap<>();

    public CountryFlags() {
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            if (name.startsWith("flag_") && name.length() == 7 && Modifier.isStatic(field.getModifiers())) {
                try {
                    regionFlags.put(name.substring(5).toUpperCase(Locale.ROOT), field.getInt(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
