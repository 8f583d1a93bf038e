// Stand-in for appcompat's ToolbarActionBar as its menu callback uses it (those members are not
// public): the toolbar holder and the window callback.
package h;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class J_2 {
    public final Decor a;
    public final Window.Callback b;

    public J_2(Toolbar toolbar, Window.Callback callback) {
        this.a = new Decor(toolbar);
        this.b = callback;
    }

    /** The action bar's decor: the toolbar it wraps. */
    public static final class Decor {
        public final Toolbar a;

        public Decor(Toolbar toolbar) {
            this.a = toolbar;
        }
    }
}
