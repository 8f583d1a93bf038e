package app.places;

import binding.BoundView;
import binding.ItemBinder;

/**
 * Binds the rows of the tariff selection screen, chosen by kind: 11 the option rows, 12 the tariff
 * rows. The row view keeps the item it shows.
 */
public final class ItemCallback implements ItemBinder {
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void bind(Object item, BoundView view) {
        switch (kind) {
            case 11:
            case 12:
                if (view instanceof Row) {
                    ((Row) view).show(item);
                }
                return;
            default:
                throw new IllegalStateException("ItemCallback kind " + kind + " is unknown");
        }
    }

    /** A row view that shows one item. */
    public interface Row extends BoundView {
        void show(Object item);
    }
}
