/*
 * Builds one transaction row, computing every display value once in the constructor from the order
 * and the two formatters. The binder reads these fields straight into the row holder. Row identity
 * follows the order id, and any other OrderItem counts as self-contained.
 */
package orderlist;

import styles.StatusLevel;

import app.messages.ChargeType;
import app.messages.OperationType;

import app.list.ListItem;

import formatting.AmountFormatter;
import formatting.DescriptionFormatter;

import transactions.Transaction;
import transactions.TransactionStatus;

import java.util.Objects;

public final class OrderItem implements ListItem {
    public final Transaction order;
    public final String title;
    public final String amount;
    public final String description;
    public final StatusLevel statusLevel;
    public final boolean isCapturable;

    public OrderItem(Transaction order, AmountFormatter amountFormatter,
                     DescriptionFormatter descriptionFormatter) {
        this.order = order;

        String title;
        // Status ordinals 1 to 3 each get their own icon name; ordinal 0 and all higher ordinals
        // fall to the default.
        switch (order.status.ordinal()) {
            case 1 -> {
                title = "IC_PLUS_SMALL";
            }
            case 2 -> {
                title = "IC_ARROW_RIGHT_SMALL";
            }
            case 3 -> {
                title = "IC_ALERT_SMALL";
            }
            default -> {
                title = "IC_SECURE";
            }
        }
        this.title = title;

        // The amount is boxed to a Long before formatting.
        this.amount = amountFormatter.amountFormat.format(Long.valueOf(order.amount));
        // Example: an AUTHORIZATION order gives false, and any other status gives true.
        this.isCapturable = order.status != TransactionStatus.AUTHORIZATION;

        // The credit flag lets the description formatter word credits and other operations
        // differently.
        boolean isCredit = order.operationType == OperationType.CREDIT;
        this.description = descriptionFormatter.describe(order.label, isCredit);

        StatusLevel statusLevel = StatusLevel.NORMAL;
        // Order charges always stay NORMAL. Other charges take SUCCESS for operation ordinal 0,
        // ERROR for ordinal 1, and NORMAL for any other ordinal.
        if (order.chargeType != ChargeType.ORDER_CHARGE) {
            switch (order.operationType.ordinal()) {
                case 0:
                    statusLevel = StatusLevel.SUCCESS;
                    break;
                case 1:
                    statusLevel = StatusLevel.ERROR;
                    break;
            }
        }
        this.statusLevel = statusLevel;
    }

    @Override
    public Object getType() {
        return RowType.ITEM;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        boolean result = other instanceof OrderItem;
        if (result) {
            // Objects.equals means two null ids also count as the same item.
            result = Objects.equals(this.order.id, ((OrderItem) other).order.id);
        }
        return result;
    }

    @Override
    public boolean isSelfContained(ListItem other) {
        // True for any OrderItem, whatever it holds.
        return other instanceof OrderItem;
    }
}
