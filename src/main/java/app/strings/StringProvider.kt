/*
 * Declares one no-argument method per fixed passenger-screen text, covering order status, driver
 * search, payment, wallet, promotions and cancellation messages. No method takes input, so none of
 * these texts can hold a caller value.
 */
package app.strings

/** Localized texts for the passenger screens, one method per text. */
interface StringProvider {
    fun orderStatusChangeError(): String
    fun orderCancelledByOperator(): String
    fun applePayNotice(): String
    /**
     * Like the other get-prefixed members, this is a function, not a property; Kotlin callers
     * write getSendEmail(), not sendEmail.
     */
    fun getSendEmail(): String
    fun getAddStop(): String
    fun getChooseCompany(): String
    fun getAddPlace(): String
    fun getPromotions(): String
    fun getSelectCurrency(): String
    fun getName(): String
    fun driverWaitingNotice(): String
    fun transactionFeeNotice(): String
    fun getWalletHelp(): String
    fun getDropOffError(): String
    fun getServiceThanks(): String
    fun getDeliveryLabel2(): String
    fun corporateAccountUnavailable(): String
    fun driverAssigned(): String
    fun walletSafetyNote(): String
    fun lookingForDriver(): String
    fun paymentMethods(): String
    fun notEnoughFunds(): String
    fun safeAndEasyTagline(): String
    fun updatingPayment(): String
    fun noFixedRates(): String
    fun cancelConfirmWait(): String
    fun preorderHelp(): String
    fun cancelWarning(): String
    fun updateAvailable(): String
    fun driverBonus(): String
    fun promoCodeActive(): String
    fun payDriver(): String
    fun topUpWallet(): String
    fun getDebtWarning(): String
    fun getCancelledStatus(): String
}
