package app.common;

import android.app.Activity;

import api.AttributeEntry;

import com.lanviren.taxi.android.R;

import java.util.function.Function;

/**
 * Reduces an item to the key it is compared by. Kinds 1 to 21: the add-card form's views. Kind 23: a field's focus change, passed on as it is
 * (true when the field gained focus). Kind 27: an attribute entry to "id=text". Kinds 28, 29: the driver bonus page's close and skip.
 */
public final class SortKeyMapper implements Function<Object, Object> {
    public final int kind;

    public SortKeyMapper(int kind) {
        this.kind = kind;
    }

    /** The add-card form's views picked by kinds 1 to 21, in kind order. */
    private static final int[] CARD_FORM_VIEWS = {
            R.id.card_form_fields,
            R.id.card_form_loading,
            R.id.add_card_number,
            R.id.card_form_confirm,
            R.id.card_form_scan,
            R.id.card_form_name,
            R.id.card_form_expiry,
            R.id.card_form_cvv,
            R.id.card_form_email,
            R.id.card_form_postal_code,
            R.id.card_form_country,
            R.id.card_form_dni,
            R.id.card_form_address,
            R.id.card_form_countries,
            R.id.card_form_city,
            R.id.card_form_street,
            R.id.card_form_payer_name,
            R.id.card_form_phone_code,
            R.id.card_form_phone_codes,
            R.id.card_form_phone,
            R.id.card_form_cancellation_notice
    };

    @Override
    public Object apply(Object item) {
        if (kind >= 1 && kind <= 21) {
            // Kinds 1 to 21: a view of the add-card form, looked up on the screen showing it.
            return ((Activity) item).findViewById(CARD_FORM_VIEWS[kind - 1]);
        }
        if (kind == 23) {
            return (Boolean) item;
        }
        if (kind == 28 || kind == 29) {
            // Kinds 28 and 29: the driver bonus page's close and skip views (bindings.BonusPresenter type 0's exit and skip buttons).
            return ((Activity) item).findViewById(kind == 28 ? R.id.bonus_exit : R.id.bonus_skip);
        }
        if (kind != 27) {
            throw new IllegalStateException("Unknown sort key kind " + kind);
        }
        AttributeEntry entry = (AttributeEntry) item;
        return entry.key.id + "=" + entry.value.text;
    }
}
