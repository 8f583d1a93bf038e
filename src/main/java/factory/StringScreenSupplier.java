/*
 * Builds a top-up message screen from two strings on each get call. The index is stored, but every
 * value, including 0, reaches the same constructor.
 */
package factory;

import app.topup.TopUpMessageScreen;
import java.util.function.Supplier;

public final class StringScreenSupplier implements Supplier {
    public final int index;
    public final Dependencies owner;
    public final String first;
    public final String second;

    public StringScreenSupplier(Dependencies owner, String first, String second, int index) {
        this.index = index;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public final Object get() {
        switch(this.index) {
            case 0:
                // No transition is assigned, so the screen keeps whatever its constructor set.
                return new TopUpMessageScreen(this.owner.router, this.first, this.second);
            default:
                return new TopUpMessageScreen(this.owner.router, this.first, this.second);
        }
    }
}
