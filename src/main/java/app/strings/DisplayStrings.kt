/*
 * Declares one method per display text for discounts, surge, payment and the driver's state; only
 * discountLimitLabel takes an input, the currency its label names.
 */
package app.strings

/** Localized texts for discounts, payment and trip details. */
interface DisplayStrings {
    fun discountLimitLabel(currency: String): String
    fun surgeLabel(): String
    fun pricingNote(): String
    fun orderActionLabel(): String
    fun timeBeforeShiftLabel(): String
    fun deletingOrderMessage(): String
    fun noDriverMessage(): String
    fun orderDetailsTitle(): String
    fun cardPaymentLabel(): String
    fun entranceLabel(): String
    fun driverArrivingStatus(): String
    fun driverRemovedMessage(): String
}
