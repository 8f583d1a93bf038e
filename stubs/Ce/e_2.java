// Stand-in for ShortcutInfoCompat's API 30 reader of a platform ShortcutInfo (cached flag).
package Ce;

import android.content.pm.ShortcutInfo;

public final class e_2 {
    private e_2() {
    }

    public static void p(ShortcutInfo info) {
        info.isCached();
    }
}
