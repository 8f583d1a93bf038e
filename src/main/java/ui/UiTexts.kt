/*
 * Every getter takes no arguments and returns a non-null Kotlin String, so callers can show the
 * result as it is. Which wording and language come back is left to the implementer.
 */
package ui

/** Localized texts shown as screen captions and notes. */
interface UiTexts {
    fun driverArrivedText(): String
    fun preorderCreatedText(): String
    fun addCouponText(): String
    fun perfectText(): String
    fun orderCancelledText(): String
    fun noCouponsText(): String
    fun acceptableText(): String
    fun getGoingToText(): String
    fun getFindDriverText(): String
    fun getConfirmPointText(): String
    fun getBecomeDriverText(): String
    fun getTopUpCodeInvalidText(): String
    fun getDropOffAddressText(): String
    fun getAddStopText(): String
}
