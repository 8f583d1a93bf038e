/*
 * Publishes a map of cards to transactions into the TransactionsSource reached through the app's
 * data component, and watches an OrderListPresenter for one card through its command stream. Each
 * command is an Object array holding the command kind first and its payload second; the last
 * helper picks out the newest SHOW_TRANSACTIONS payload. The filter is changed once through
 * applyFilter and twice through FILTER_SELECTED events, and the source is then republished, each
 * step checking the status-grouped map and the hasEntries flag.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.messages.ChargeType;
import app.messages.OperationType;
import app.model.Card;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.TransactionsRepository;
import sources.TransactionsSource;
import transactions.Transaction;
import wallet.TransactionFilter;
import transactions.TransactionStatus;
import transactions.TransactionsCommand;
import transactions.TransactionsState;
import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;

/** A card's transactions (OrderListPresenter mode 1, built from the session graph): shown grouped by status, narrowed by the chosen filter, redrawn on new data. */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionsTest {
    @Test
    public void transactionsAreShownAndFiltered() {
        Card card = Card.of("card-1");
        // the session's transactions, as the screen's graph gives them
        TransactionsSource source = ((TransactionsRepository) ((components.DataComponent) app.startup.App.instance.appComponent.dataComponent).transactionsRepositoryProvider.get()).source;
        Transaction topUp = new Transaction("t1", TransactionStatus.REFILL, 500, OperationType.CREDIT, ChargeType.TOP_UP, "top-up");
        Transaction ride = new Transaction("t2", TransactionStatus.COMPLETED, 300, OperationType.DEBIT, ChargeType.ORDER_CHARGE, "ride");
        // The other card also holds the ride, yet the ANY result lists the ride only once, so the
        // presenter reads only its own card's list.
        source.publish(Map.of(card, List.of(topUp, ride), Card.of("other"), List.of(ride)));
        OrderListPresenter presenter = new OrderListPresenter(() -> null, card);
        List<Object[]> commands = new ArrayList<>();
        // The subscription comes before applyFilter so that the first SHOW_TRANSACTIONS command is
        // captured.
        presenter.commandStream.subscribe(command -> commands.add((Object[]) command));

        presenter.applyFilter(TransactionFilter.ANY);
        TransactionsState shown = last(commands);
        assertEquals(Map.of(TransactionStatus.REFILL, List.of(topUp), TransactionStatus.COMPLETED, List.of(ride)), shown.transactions);
        assertTrue(shown.hasEntries);

        // Choosing "payments" keeps only the order charges; the flag still follows all of the card's transactions.
        presenter.handleEvent(new TransactionsEvent(TransactionsEventType.FILTER_SELECTED, TransactionFilter.PAYMENT));
        // PAYMENT keeps the ORDER_CHARGE ride and drops the TOP_UP entry, so REFILL is absent as a
        // key rather than mapped to an empty list.
        assertEquals(Map.of(TransactionStatus.COMPLETED, List.of(ride)), last(commands).transactions);
        presenter.handleEvent(new TransactionsEvent(TransactionsEventType.FILTER_SELECTED, TransactionFilter.FINE));
        // FINE on this data leaves an empty map, while hasEntries stays true because the card
        // still has two transactions.
        assertTrue(last(commands).transactions.isEmpty());
        assertTrue(last(commands).hasEntries);

        // New data redraws the list under the filter in force; a card without transactions has no entries.
        Transaction fine = new Transaction("t3", TransactionStatus.COMPLETED, 100, OperationType.DEBIT, null, "fine");
        // The fine has a null charge type; under the FINE filter still in force, it shows under
        // COMPLETED.
        source.publish(Map.of(card, List.of(fine)));
        assertEquals(Map.of(TransactionStatus.COMPLETED, List.of(fine)), last(commands).transactions);
        // An empty map has no entry for the card, so hasEntries turns false.
        source.publish(Map.of());
        assertFalse(last(commands).hasEntries);
    }

    /**
     * The scan runs backwards so the newest matching command wins; other command kinds are
     * skipped, and finding none fails the test.
     */
    private static TransactionsState last(List<Object[]> commands) {
        for (int i = commands.size() - 1; i >= 0; i--) {
            if (commands.get(i)[0] == TransactionsCommand.SHOW_TRANSACTIONS) {
                return (TransactionsState) commands.get(i)[1];
            }
        }
        throw new AssertionError("no transactions shown");
    }
}
