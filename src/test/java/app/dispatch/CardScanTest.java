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
    public void scannedNumberFillsTheCardField() {
        AddCreditCardActivity activity = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        activity.findViewById(com.lanviren.taxi.android.R.id.card_form_scan).performClick();   // the form's scan button
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.stripe.android.stripecardscan.cardscan.CardScanActivity", scan.getComponent().getClassName());

        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", new ScannedCard("4111111111111111")));
        // the card form bound to the field shows the number in groups of four
        assertEquals("4111 1111 1111 1111", ((EditText) activity.findViewById(com.lanviren.taxi.android.R.id.add_card_number)).getText().toString());
    }
}
