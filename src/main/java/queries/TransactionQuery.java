package queries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.messages.ChargeType;
import app.messages.OperationType;
import app.model.Card;

import io.reactivex.rxjava3.functions.Function;

import transactions.Transaction;
import transactions.TransactionStatus;
import wallet.TransactionFilter;

/**
 * Picks transactions out of a snapshot (a Map of card to its transactions), chosen by kind. Kind
 * 6: the card's transactions that pass the filter, grouped by status in the order they come (a
 * Map of TransactionStatus to its list); an unknown card gives an empty map.
 */
public final class TransactionQuery implements Function<Object, Object> {
    public final int kind;
    public final Card card;
    public final TransactionFilter filter;

    public TransactionQuery(int kind, Card card, TransactionFilter filter) {
        this.kind = kind;
        this.card = card;
        this.filter = filter;
    }

    @Override
    public Object apply(Object snapshot) {
        if (kind != 6) {
            throw new IllegalArgumentException("TransactionQuery: unknown kind " + kind);
        }
        Map<TransactionStatus, List<Transaction>> groups = new LinkedHashMap<>();
        List<Transaction> all = (List<Transaction>) ((Map) snapshot).get(card);
        if (all != null) {
            for (Transaction transaction : all) {
                if (matches(transaction)) {
                    groups.computeIfAbsent(transaction.status, status -> new ArrayList<>()).add(transaction);
                }
            }
        }
        return groups;
    }

    /** ANY passes all; TOP_UP the top-ups, PAYMENT the order charges, FINE the other debits (charged for neither). */
    private boolean matches(Transaction transaction) {
        switch (filter) {
            case TOP_UP:
                return transaction.chargeType == ChargeType.TOP_UP;
            case PAYMENT:
                return transaction.chargeType == ChargeType.ORDER_CHARGE;
            case FINE:
                return transaction.chargeType == null && transaction.operationType == OperationType.DEBIT;
            default:
                return true;
        }
    }
}
