// Stand-in for ShortcutInfoCompat's API 28 reader of a platform ShortcutInfo (long-lived flag).
package G0;

import android.content.pm.ShortcutInfo;

public final class b_2 {
    private b_2() {
    }

    public static void u(ShortcutInfo info) {
        info.isEnabled();
    }
}
