/*
 * Immutable data for one wallet transaction row. The constructor stores each argument as given
 * without checks, so any reference field may be null.
 */
package transactions;

import app.messages.ChargeType;
import app.messages.OperationType;

/** One wallet transaction row's data. */
public final class Transaction {
    public final String id;
    public final TransactionStatus status;
    /** The amount in minor currency units. */
    public final long amount;
    public final OperationType operationType;
    public final ChargeType chargeType;
    public final String label;

    public Transaction(String id, TransactionStatus status, long amount, OperationType operationType,
                       ChargeType chargeType, String label) {
        this.id = id;
        this.status = status;
        // No conversion happens here; for example, 12.50 in a two-decimal currency is held as
        // 1250.
        this.amount = amount;
        this.operationType = operationType;
        this.chargeType = chargeType;
        this.label = label;
    }
}
