package app.fenvibex

import com.lanviren.taxi.android.presentation.fenvibex.FenvibexPaymentActivity
import db.FenvibexDialog
import db.FenvibexSheet
import kotlin.jvm.functions.Function0
import app.reflect.CardScanStateBase

class FenvibexViewFactory(
    val activity: FenvibexPaymentActivity,
    val kind: Int,
) : CardScanStateBase(0), Function0<Any> {
    /**
     * Kind 0 builds a FenvibexDialog and every other kind builds a FenvibexSheet.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> FenvibexDialog(activity, 2131362225)
            else -> FenvibexSheet(activity, 2131362226)
        }
}
