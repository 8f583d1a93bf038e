package app.places;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import app.diagnostics.BookingType;
import app.logging.EventTracker;

import java.util.HashMap;

public final class NotificationSounds {
    /**
     * volatile makes a write of the shared instance visible to every thread that reads it.
     */
    public static volatile NotificationSounds instance;

    public NotificationSounds(Context context) {
        EventTracker.forClass(NotificationSounds.class);
        HashMap map = new HashMap();
        String packageName = context.getPackageName();
        map.put(BookingType.INSTANT_BOOKING, RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + packageName + "/raw/asap_booking_long")));
        map.put(BookingType.PRE_BOOKING, RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + packageName + "/raw/pre_booking_long")));
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
    }
}
