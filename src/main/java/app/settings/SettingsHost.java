package app.settings;

import android.view.View;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The rides screen: its upcoming and past ride lists and its menu switch, each looked up on first
 * read (ResultExtractor cases 18 to 20).
 */
public abstract class SettingsHost extends BaseActivity {
    public final Lazy<View> settings = LazyKt.lazy(() -> findViewById(R.id.rides_upcoming_list));
    public final Lazy<View> backup = LazyKt.lazy(() -> findViewById(R.id.rides_past_list));
    public final Lazy<View> limits = LazyKt.lazy(() -> findViewById(R.id.rides_menu_toggle));
}
