/*
 * Turns one value into another by a branch chosen once, at construction, from the integer `kind`.
 * Each `apply` call casts its argument to the type that branch expects, then returns a property, a
 * reworked string, a new request or a sort key. An argument of the wrong type, or null, fails at
 * the cast.
 */
package app.payment.mapping

import app.config.ResultItem
import app.diagnostics.RemoteConfigSource
import app.urls.Candidate
import cardform.CardFields
import com.lanviren.taxi.android.presentation.EmergencyActivity
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity
import com.lanviren.taxi.passenger.view.CustomerWalletActivity
import app.util.CollectionUtils
import common.LoadResult
import common.SortKey
import errors.Thrower
import app.commands.Callback
import java.util.Locale
import java.util.Optional
import loading.Payload
import payments.PaymentRequest
import model.PaymentType
import base.PassengerRideScreenBase
import settings.ConfigHolder
import app.payment.selection.SelectionHeaderItem as Placeholder

// Several small mapping functions share this class; `kind` selects which one applies.
class SwitchFunction(@JvmField val kind: Int) : java.util.function.Function<Any?, Any?> {
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            // Wraps the string argument with `CollectionUtils.wrap` and puts it in a payment
            // request of type `MAKE_PAYMENT_WITH_CVV`.
            0 -> PaymentRequest(PaymentType.MAKE_PAYMENT_WITH_CVV, CollectionUtils.wrap(obj as String))
            1 -> ((obj as ConfigHolder).provider.remoteConfig as RemoteConfigSource).getString("cleanup_fallback_server_urls_push_v2")
            2 -> (obj as PassengerRideScreenBase).currentState()
            3 -> (obj as EmergencyActivity).paymentCard
            4 -> (obj as EmergencyActivity).textWidget
            5 -> (obj as EmergencyActivity).fenvibexSheet
            6 -> (obj as EmergencyActivity).numberWidget
            7 -> (obj as EmergencyActivity).secondaryPaymentCard
            // Negated, so an unlocked field maps to true.
            8 -> !(obj as CardFields).locked
            9 -> (obj as CardFields).label
            10 -> (obj as CardFields).hint
            // Wraps the title in double quotes, so the title abc becomes "abc". Kinds 19 and 20
            // give the same result.
            11 -> "\"" + (obj as Candidate).title() + "\""
            12 -> (obj as RegionPickerActivity).regionPicker
            13 -> (obj as RegionPickerActivity).regionState
            14 -> (obj as ResultItem).source
            15 -> (obj as ResultItem).name.get()
            // Removes only the first plus sign: "+1+2" becomes "1+2".
            16 -> (obj as String).replaceFirst(Regex("\\+"), "")
            // Uses the device's default locale, so the same input can lower-case differently from
            // one locale to another.
            17 -> (obj as String).lowercase(Locale.getDefault())
            // Ignores `obj`. It orders items by the value kind 15 reads, `ResultItem.name.get()`.
            18 -> SortKey(Comparator.comparing(SwitchFunction(15) as java.util.function.Function<Any?, String>))
            19 -> "\"" + (obj as Candidate).title() + "\""
            20 -> "\"" + (obj as Candidate).title() + "\""
            21 -> (obj as CustomerWalletActivity).fenvibexSheet
            22 -> (obj as CustomerWalletActivity).walletSettingsState
            23 -> (obj as CustomerWalletActivity).settingsState
            24 -> obj as Callback
            25 -> obj as Optional<*>
            26 -> {
                // Only checks the argument's type, then yields null.
                obj as Placeholder
                null
            }
            27 -> {
                Thrower.raise(obj)
                // This line runs only if `Thrower.raise` returns normally.
                throw NullPointerException()
            }
            28 -> {
                Thrower.raise(obj)
                throw NullPointerException()
            }
            else -> ((obj as LoadResult).payload as Payload).value
        }
    }
}
