/*
 * Writes a received card number into the add-card screen's number field; only kind 2 is handled,
 * and any other kind makes accept throw.
 */
package cardnumber;

import android.widget.EditText;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import java.util.function.Consumer;

/** Receives a card number; kind 2: the add-card screen puts a scanned number in its number field. */
public final class CardNumberConsumer implements Consumer<Object> {
    public final AddCreditCardActivity activity;
    public final int kind;

    public CardNumberConsumer(AddCreditCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object number) {
        if (kind != 2) {
            throw new IllegalArgumentException("CardNumberConsumer: unknown kind " + kind);
        }
        EditText field = activity.findViewById(R.id.add_card_number);
        // String.valueOf turns a null number into the text "null" instead of throwing, and setText
        // replaces any text already in the field.
        field.setText(String.valueOf(number));
    }
}
