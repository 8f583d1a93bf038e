/*
 * Declares localized texts, most filled from caller values that arrive already turned to String,
 * including counts, amounts and times, and some with no parameters. formatSeatCount,
 * discountDetailText and orderStartedAt are the only ones that accept null for a parameter.
 */
package app.strings

/** Localized texts built around values the caller passes in. */
interface FormatStrings {
    fun withFromPrefix(routeText: String): String
    fun pickUpAt(time: String): String
    fun inviteFriendsCoupon(couponValue: String): String
    fun getInviteMessage(discount: String, reward: String): String
    /**
     * Both getInviteMessage overloads take only Strings, so arguments in the wrong order still
     * compile; keep appName, downloadUrl, inviteCode in this order.
     */
    fun getInviteMessage(appName: String, downloadUrl: String, inviteCode: String): String
    fun getInvitationsLeftText(count: String): String
    fun getInviteText(appName: String, downloadUrl: String): String
    fun getInvalidReferralMessage(referralCode: String): String
    /**
     * Because form is nullable, a caller may pass the count alone.
     */
    fun formatSeatCount(count: String, form: String?): String
    fun inviteFriendsText(discount: String): String
    fun orText(first: String, second: String): String
    fun discountDetailText(discount: String, orders: String, service: String, quantity: String?): String
    fun more(): String
    fun wallet(): String
    fun orderCancelledPrompt(): String
    fun promo(): String
    fun maxFare(): String
    fun leftToPay(userOpt: String): String
    fun error(): String
    fun stopAt(targetOpt: String): String
    fun orderPrice(): String
    fun pickUp(): String
    fun delivery(): String
    fun noTip(): String
    fun noServiceInArea(): String
    fun localTimeIn(cityOpt: String): String
    fun payWith(): String
    fun timeAfterShift(): String
    fun dropOffLocationHint(): String
    fun rangeText(from: String, to: String): String
    /**
     * inviteMessage and inviteMessage2 each take four Strings but in different orders after code
     * (offer, platformName, appLink against amount, appName, url), so check which one a call site
     * uses.
     */
    fun inviteMessage(code: String, offer: String, platformName: String, appLink: String): String
    fun joinWithAnd(first: String, second: String): String
    fun inviteMessage2(code: String, amount: String, appName: String, url: String): String
    fun orderStartedAt(time: String?): String
    fun getLocationConsentMessage(appName: String): String
    fun cancellationFeeMessage(fee: String): String
    fun maxLimitText(amount: String, limit: String): String
    fun daysLeft(days: String): String
    fun ordersLeftText(orderCount:String): String
    fun paymentMethodHint(paymentMethod: String): String
    fun getDropOffAt(time: String): String
}
