package app.messages;

/**
 * What a wallet transaction was for. The payment history reads the category by ordinal (1 top-up,
 * 16 and 32 fines, 39 a correction that is a top-up when credited), so the order of the constants
 * must not change.
 */
public enum TransactionCategory {
    ORDER_PAYMENT,
    TOP_UP,
    ORDER_AUTHORIZATION_WALLET,
    ORDER_AUTHORIZATION_CARD,
    REFUND,
    CASHBACK,
    BONUS,
    PROMO_CODE,
    REFERRAL_BONUS,
    TIPS,
    TOLL,
    WAITING_FEE,
    CANCELLATION_FEE,
    COMPENSATION,
    CORPORATE_PAYMENT,
    SUBSCRIPTION,
    FINE,
    TRANSFER_IN,
    TRANSFER_OUT,
    WITHDRAWAL,
    CHARGEBACK,
    DEBT_PAYMENT,
    DEBT,
    COMMISSION,
    SERVICE_FEE,
    DELIVERY_PAYMENT,
    DELIVERY_REFUND,
    GIFT_CARD,
    LOYALTY_POINTS,
    EXPIRED_BONUS,
    CURRENCY_EXCHANGE,
    TAX,
    DAMAGE_FINE,
    INSURANCE,
    PARKING,
    AIRPORT_FEE,
    ORDER_ADJUSTMENT,
    PAYOUT,
    SETTLEMENT,
    MANUAL_CORRECTION
}
