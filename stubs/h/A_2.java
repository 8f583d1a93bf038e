// Stand-in for appcompat's AppCompatDelegateImpl as its action-menu callback uses it (those members
// are not public): the window, and closing the action menu.
package h;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class A_2 {
    public final Window Y;

    public A_2(Window window) {
        this.Y = window;
    }

    /** Closes the action menu of the given menu, if it is open. */
    public void s(MenuBuilder menu) {
        if (menu != null) {
            menu.close();
        }
    }
}
