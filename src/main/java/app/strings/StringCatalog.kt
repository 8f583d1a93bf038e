/*
 * Declares fixed labels and messages for trip, tip, wallet, card and coupon screens, two texts
 * built from a passed tip or link, and collapseStackTrace, which maps one stack-trace array to
 * another.
 */
package app.strings

/** Localized trip, tip, coupon and wallet texts, and a stack trace shortener. */
interface StringCatalog {
    fun getOnTripLabel(): String
    fun getTipLabel(): String
    fun getAboutWalletLabel(): String
    fun getVehicleAndDriverLabel(): String
    fun getCouponLabel(): String
    fun getCashLabel(): String
    fun getAddCardLabel(): String
    fun getInviteFriendsLabel(): String
    fun getChangeTipLabel(): String
    fun getDeleteOrderLabel(): String
    fun getPriceChangedMessage(): String
    fun getPromoCodeExpiredMessage(): String
    fun formatTipMessage(tip: String): String
    fun formatTrackingMessage(link: String): String
    fun collapseStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement>
}
