/*
 * Declares the hint and prompt texts that input fields show. Members are either functions or
 * properties, and each returns a non-null Kotlin String to its callers.
 */
package hints

/** Localized hints and prompts for input fields. */
interface HintSource {
    fun driverBonusHint(): String
    val alternativeAddressHint: String
    val pickUpPointPrompt: String
    fun getCardPaymentsHint(): String
    fun addFirstStopHint(): String
    fun cancelReasonHint(): String
    fun tipPromptLabel(): String
    val topUpPromptMessage: String
    fun destinationPrompt(): String
    fun fasterCarPrompt(): String
    fun addCardPrompt(): String
    fun confirmCancelPrompt(): String
    val addPaymentMethodHint: String
    val referralCodeHint: String
    fun getWalletDropOffHint(): String
}
