package com.lanviren.taxi.android.presentation.creditcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Passenger;

/**
 * From the start, the side menu's payment methods opens the add-card page while no card is saved: a number the card rules
 * refuse shows its error and is not sent; a card typed in is saved over the link and the page closes. With a card saved,
 * payment methods opens the saved cards list, which shows it (through its view) with no empty view; its add button (the server
 * gives a payment gateway) adds a second card; a tapped card is updated at the server; a long-pressed card is deleted at the server, one with a payment in progress is
 * refused with its dialog; once the last card is deleted, payment methods opens the add-card page again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardTest {
    @Test
    public void cardAddedFromTheMenuIsListed() throws Exception {
        try (Passenger passenger = new Passenger(true)) {
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Payment methods");
            AddCreditCardActivity form = passenger.await(AddCreditCardActivity.class);
            // a number failing the Luhn checksum is refused on its field and not saved
            submit(passenger, "4111 1111 1111 1112", "1230");
            passenger.idle(500);
            assertEquals("Invalid card number", String.valueOf(((EditText) form.findViewById(R.id.add_card_number)).getError()));
            assertSame(form, passenger.front());
            submit(passenger, "4111 1111 1111 1111", "1230");
            passenger.await(PassengerMainActivity.class);
            assertEquals("4111111111111111", passenger.server.cards.get("card-1"));
            assertEquals(1, passenger.server.cards.size());

            passenger.tap("Payment methods");
            CreditCardsActivity cards = passenger.await(CreditCardsActivity.class);
            ListView list = cards.findViewById(R.id.credit_cards_list);
            assertTrue(passenger.until(() -> list.getCount() == 1, 15000));
            assertEquals("VISA * 1111 12/30", list.getItemAtPosition(0));
            // a card is listed, so no empty view; the server's payment gateway lets a second card be added from the list
            assertEquals(View.GONE, cards.findViewById(R.id.credit_cards_empty).getVisibility());
            passenger.tap("Add card");
            passenger.await(AddCreditCardActivity.class);
            submit(passenger, "5555 5555 5555 4444", "0731");
            passenger.await(CreditCardsActivity.class);
            assertTrue(passenger.until(() -> list.getCount() == 2, 15000));
            assertEquals("MASTERCARD * 4444 07/31", list.getItemAtPosition(1));
            assertEquals(2, passenger.server.cards.size());
            assertEquals("5555555555554444", passenger.server.cards.get("card-2")); // the number typed on the list's add-card page

            // a tapped card is updated at the server, which gives the expiry its bank renewed it with
            passenger.server.cardExpiries.put("card-2", "0134");
            list.performItemClick(null, 1, 1);
            assertTrue(passenger.until(() -> "MASTERCARD * 4444 01/34".equals(list.getItemAtPosition(list.getCount() - 1)), 15000));
            assertTrue(passenger.server.received.stream().anyMatch(m -> m instanceof app.protocol.EnvelopeBatch e
                    && e.messages.get(0) instanceof app.messages.UpdateCardRequest u && u.cardId.equals("card-2")));
            // a long-pressed card is deleted: the server drops it and it leaves the list
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            assertTrue(passenger.until(() -> list.getCount() == 1 && !passenger.server.cards.containsKey("card-1"), 15000));
            assertEquals("MASTERCARD * 4444 01/34", list.getItemAtPosition(0));
            // a card paying for an order still in progress is refused, with the dialog saying why, and stays
            app.model.Payment paying = new app.model.Payment();
            paying.status = model.PaymentStatus.PROCESSING;
            paying.cardId = new app.model.Card("card-2");
            passenger.server.tripPayments.put(new app.model.Card("order-1"), java.util.List.of(paying));
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            String why = "The card has payments in progress and cannot be deleted yet.";
            assertTrue(passenger.until(() -> passenger.texts().contains(why), 15000));
            passenger.tap("OK");
            assertFalse(passenger.texts().contains(why));
            assertEquals(1, list.getCount());
            assertEquals(1, passenger.server.cards.size());

            // the payment done, the last card is deleted (the page left once the saved cards hold none, the server's answer back):
            // payment methods then opens the add-card page again
            paying.status = model.PaymentStatus.PAID;
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            assertTrue(passenger.until(() -> list.getCount() == 0 && passenger.server.cards.isEmpty()
                    && ((app.cardsdata.CardsRepository) cards.presenter.dispatcher.repository).getCards().isEmpty(), 15000));
            passenger.back();
            passenger.await(PassengerMainActivity.class);
            passenger.tap("Payment methods");
            passenger.await(AddCreditCardActivity.class);
        }
    }

    private static void submit(Passenger passenger, String number, String expiry) throws Exception {
        passenger.type(R.id.add_card_number, number);
        passenger.type(R.id.card_form_expiry, expiry);
        passenger.tap(passenger.front().findViewById(R.id.card_form_confirm));
    }
}
