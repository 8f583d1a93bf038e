// Stand-in for ShortcutInfoCompat's per-API readers of a platform ShortcutInfo (their results are not
// kept by the caller, so they only read the info).
package g0;

import android.content.pm.ShortcutInfo;

public final class b_2 {
    private b_2() {
    }

    public static void r(ShortcutInfo info) {
        info.getId();
    }

    public static void v(ShortcutInfo info) {
        info.getUserHandle();
    }

    public static void x(ShortcutInfo info) {
        info.getLastChangedTimestamp();
    }

    public static void y(ShortcutInfo info) {
        info.isDynamic();
    }

    public static void z(ShortcutInfo info) {
        info.isPinned();
    }

    public static void A(ShortcutInfo info) {
        info.isDeclaredInManifest();
    }

    public static void B(ShortcutInfo info) {
        info.isImmutable();
    }

    public static void C(ShortcutInfo info) {
        info.isEnabled();
    }

    public static void D(ShortcutInfo info) {
        info.hasKeyFieldsOnly();
    }
}
