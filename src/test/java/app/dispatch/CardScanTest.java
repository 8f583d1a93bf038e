package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.payment.card.ScannedCard;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the add-card page's Scan (ActionDispatcher kind 0) opens the card scanner with its request, which ends cancelled (no camera here)
 * and fills nothing; the number a scan gives fills the card number field in groups of four.
 */
@RunWith(RobolectricTestRunner.class)
public class CardScanTest {
    @Test
    public void scannedNumberFillsTheCardField() throws Exception {
        try (Passenger p = new Passenger(true)) {
            p.await(PassengerMainActivity.class);
            p.tap("Payment methods");
            AddCreditCardActivity form = p.await(AddCreditCardActivity.class);
            p.tap(form.findViewById(R.id.card_form_scan));
            Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals("com.stripe.android.stripecardscan.cardscan.CardScanActivity", scan.getComponent().getClassName());
            assertTrue(scan.getParcelableExtra("request") instanceof cardscan.CardScanRequest); // the scan's request goes with it
            assertSame(form, p.await(AddCreditCardActivity.class)); // the scanner ended
            EditText number = form.findViewById(R.id.add_card_number);
            assertEquals("", number.getText().toString());
            // the scanner's answer, as a scan with a camera gives it
            shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", new ScannedCard("4111111111111111")));
            assertEquals("4111 1111 1111 1111", number.getText().toString());
        }
    }
}
