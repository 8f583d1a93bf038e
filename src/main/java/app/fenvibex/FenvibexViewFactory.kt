/*
 * Supplies, as a no-argument function, a dialog or a sheet view bound to the given payment
 * activity, with kind picking which.
 */
package app.fenvibex

import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity
import db.FenvibexDialog
import db.FenvibexSheet
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FenvibexViewFactory(
    val activity: FenvibexPaymentActivity,
    val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Kind 0 builds a FenvibexDialog and every other kind builds a FenvibexSheet.
     */
    override fun invoke(): Any =
        when (kind) {
            // Each invocation builds a new instance; nothing is cached.
            0 -> FenvibexDialog(activity, 2131362225)
            else -> FenvibexSheet(activity, 2131362226)
        }
}
