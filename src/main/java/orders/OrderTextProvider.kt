/*
 * Declares localized order texts as functions and read-only properties; computeComparison takes
 * arguments and returns a LookupResult, while every other member returns a String.
 */
package orders

import L1.LookupResult
import android.content.Context
import q3.LookupSource

/** Localized order texts, plus the choice between two version counts. */
interface OrderTextProvider {
    fun shareOrderStatus(): String
    fun cancelOrder(): String
    /**
     * Unlike the other members it needs an Android Context, so callers must have one at hand.
     */
    fun computeComparison(context: Context, s: String, source: LookupSource): LookupResult
    fun getMyOrdersLabel(): String
    fun getCreatingOrderLabel(): String
    fun getPlannedOrderDetailsLabel(): String
    val driverCompletingOrderText: String
    val rateOrderText: String
    fun getThirdPartyOrderNotice(): String
    fun confirmOrderText(): String
    fun cancelOrderLabel2(): String
    fun finishingOrderLabel(): String
    fun getSetupOrderLabel(): String
    fun getOrderStartedLabel(): String
    fun cancelOrder2(): String
    val addOrderNotesLabel: String
    val cancelOrderLabel3: String
    fun getOrderCancelledText(): String
    fun getCancelOrderText(): String
}
