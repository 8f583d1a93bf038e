/*
 * Supplies the lazily computed fields of a ResultItem. Kinds 0 to 4 read the display country,
 * region code, dialing code, metadata and country code text from the item's PhoneCode. Any other
 * kind maps the item's selection to SUCCESS or NORMAL.
 */
package app.config;

import app.places.PhoneCode;
import app.ui.ItemState;

import java.util.function.Supplier;

/** Computes one of the lazily evaluated values of a {@link ResultItem}, chosen by {@code kind}. */
public final class FieldSupplier implements Supplier {

    public final int kind;
    public final ResultItem owner;

    public FieldSupplier(ResultItem resultItem, int kind) {
        this.kind = kind;
        this.owner = resultItem;
    }

    @Override
    public final Object get() {
        PhoneCode source = owner.source;
        switch (kind) {
            case 0:
                return source.getDisplayCountry();
            case 1:
                return source.getRegionCode();
            case 2:
                return source.getDialingCode();
            case 3:
                return source.getMetadata();
            case 4:
                // String.valueOf converts whatever getCountryCode returns into its string form.
                return String.valueOf(source.getCountryCode());
            default:
                // isSelected evaluates the item's ActionSupplier kind 0 key comparison.
                return owner.isSelected() ? ItemState.SUCCESS : ItemState.NORMAL;
        }
    }
}
