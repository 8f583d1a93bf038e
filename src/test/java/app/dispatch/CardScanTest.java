package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.payment.card.ScannedCard;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scanning a card (ActionDispatcher kind 0): the add-card screen's scan button opens the scanner, and the scanned number fills the card number field. */
@RunWith(RobolectricTestRunner.class)
public class CardScanTest {
    @Test
    public void scannedNumberFillsTheCardField() throws InterruptedException {
        AddCreditCardActivity activity = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        EditText number = activity.findViewById(com.lanviren.taxi.android.R.id.add_card_number);
        Intent scan = scan(activity);
        assertEquals("com.stripe.android.stripecardscan.cardscan.CardScanActivity", scan.getComponent().getClassName());
        // a cancelled scan fills nothing
        shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, new Intent());
        assertEquals("", number.getText().toString());

        shadowOf(activity).receiveResult(scan(activity), Activity.RESULT_OK, new Intent().putExtra("result", new ScannedCard("4111111111111111")));
        // the card form bound to the field shows the number in groups of four
        assertEquals("4111 1111 1111 1111", number.getText().toString());
    }

    /** Taps the form's scan button: the scanner's intent. */
    private static Intent scan(AddCreditCardActivity activity) throws InterruptedException {
        Thread.sleep(600);   // taps within 500 ms of the last count once
        activity.findViewById(com.lanviren.taxi.android.R.id.card_form_scan).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
