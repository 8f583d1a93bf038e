package app.sos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Reaches people by phone from the trip screens: calls or texts the driver and dials emergency
 * numbers. It opens the phone's dialler and messaging apps (the user confirms there), from the
 * application context, so every intent starts a new task.
 */
public final class SosLauncher implements device.DeviceServices {
    public final Context context;

    public SosLauncher(Context context) {
        this.context = context;
    }

    /** The number to use out of a person's numbers: the first one given; null when none is. */
    public String pickContact(List<String> phones) {
        if (phones == null) {
            return null;
        }
        for (String phone : phones) {
            if (phone != null && !phone.isEmpty()) {
                return phone;
            }
        }
        return null;
    }

    public void call(String phone) {
        dial(phone);
    }

    /** Opens the dialler with the number filled in. */
    public void dial(String phone) {
        start(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    /** Opens a new text message to the number. */
    public void sendSms(String phone) {
        start(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phone, null)));
    }

    /** Dials the emergency contact; nothing happens without one. */
    public void launch(String phone) {
        if (phone != null && !phone.isEmpty()) {
            dial(phone);
        }
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
