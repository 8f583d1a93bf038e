/*
 * Gathers the localized label texts that screens ask for. Each text member, whether a function or
 * a property, returns a non-null String. canApply answers a question instead of giving text: it
 * tells whether a given Label may be applied.
 */
package labels

import androidx.appcompat.view.menu.MenuBuilder

/** Localized labels, plus the menu-close and label-filter callbacks. */
interface LabelSource {
    fun pickupAddressLabel(): String
    fun badLabel(): String
    fun promoCodeLabel(): String
    fun addressLabel(): String
    fun driverCommentLabel(): String
    fun orderLabel(): String
    fun paymentMethodLabel(): String
    fun seatsLabel(): String
    fun nowLabel(): String
    /**
     * Functions whose names start with get are still called as functions from Kotlin, for example
     * getReasonLabel(). Kotlin gives property syntax for them only on Java types.
     */
    fun getReasonLabel(): String
    fun getHomeLabel(): String
    fun getMenuLabel(): String
    fun getPaymentLabel(): String
    fun getOtherLabel(): String
    fun getCallLabel(): String
    fun getActivateLabel(): String
    fun getTopUpBalanceLabel(): String
    fun getChangeCouponLabel(): String
    fun getGetHelpLabel(): String
    fun getYourCouponsLabel(): String
    fun getPerHourLabel(): String
    fun verifyBookingTimeLabel(): String
    fun changeBookingTimeLabel(): String
    fun priceLabel(): String
    fun topUpWithCouponLabel(): String
    fun activateCouponLabel(): String
    fun calculatingLabel(): String
    fun goodLabel(): String
    fun extraAmountLabel(): String
    fun orderNowButtonLabel(): String
    fun c(state: MenuBuilder?, flag: Boolean)
    fun setPickUpPointLabel(): String
    fun newLabel(): String
    fun notPaidLabel(): String
    fun submitLabel(): String
    fun topUpByCardUnavailableLabel(): String
    fun terminalLabel(): String
    fun addPaymentMethodLabel(): String
    fun addCreditCardLabel(): String
    fun selectPickUpPointLabel(): String
    fun getPreorderLabel(): String
    fun getShareLabel(): String
    fun getCardLabel(): String
    fun getDefaultTipsLabel(): String
    fun getWorkLabel(): String
    fun getCompletedLabel(): String
    /**
     * From here on several labels are properties. Java callers reach them through getters such as
     * getSetPointOnMapLabel().
     */
    val setPointOnMapLabel: String
    val minimumFareLabel: String
    val contactLabel: String
    val enterPromoCodeLabel: String
    val topUpCodeLabel: String
    /**
     * The Kotlin Boolean result is non-null, so Java callers receive a primitive boolean.
     */
    fun canApply(label: Label): Boolean
    val deselectAllLabel: String
    val stopLabel: String
    fun emergencyLabel(): String
    fun dropOffLabel(): String
    val savedPlacesLabel: String
    val retryLabel: String
    val updatePriceLabel: String
}
