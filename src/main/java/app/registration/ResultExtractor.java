/*
 * Maps one input object to one value, with the int given at construction choosing the cast and the
 * field to read. Modes 1–10 read values of a PixDetailsActivity, 12–13 a ViewImageActivity, 15–16
 * a SelectTopUpMethodActivity, 18–20 a SettingsHost and 21–26 a TopUpActivity. DocumentPresenter
 * uses modes 1–10 for its form components and 11 to turn a selected DocumentTypeItem into its
 * DocumentType. A mode given an input of another type fails with ClassCastException.
 */
package app.registration;

import app.document.DocumentHost;
import app.document.DocumentTypeItem;
import events.Event;
import events.EventType;
import app.image.ImageHost;
import app.items.ItemsHolder;
import app.items.TrackedItem;
import app.result.ResultHolder;
import base.PassengerRideScreenBase;
import app.settings.SettingsHost;
import app.topupscreen.ScreenHost;
import app.topupscreen.TopUpHost;
import app.util.CollectionUtils;
import selection.CachedVehicle;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;

import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

public final class ResultExtractor implements Function {
    public final int switching_field;

    public ResultExtractor(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Modes 0 and 27 return the input unchanged after a type check.
                return (ResultHolder) obj;
            case 1:
                // The double cast needs an object that is both a DocumentHost and a
                // PixDetailsActivity; getValue() runs at each call, so each call sees the current
                // value.
                return ((PixDetailsActivity) ((DocumentHost) obj)).fenvibexSheet.getValue();
            case 2:
                return ((PixDetailsActivity) ((DocumentHost) obj)).paymentCard.getValue();
            case 3:
                return ((PixDetailsActivity) ((DocumentHost) obj)).pickerSheet.getValue();
            case 4:
                return ((PixDetailsActivity) ((DocumentHost) obj)).regionPicker.getValue();
            case 5:
                return ((PixDetailsActivity) ((DocumentHost) obj)).selectedCard.getValue();
            case 6:
                return ((PixDetailsActivity) ((DocumentHost) obj)).fenvibexSheetSource.getValue();
            case 7:
                return ((PixDetailsActivity) ((DocumentHost) obj)).settingsState.getValue();
            case 8:
                return ((PixDetailsActivity) ((DocumentHost) obj)).countryPicker.getValue();
            case 9:
                return ((PixDetailsActivity) ((DocumentHost) obj)).statePicker.getValue();
            case 10:
                return ((PixDetailsActivity) ((DocumentHost) obj)).cityPicker.getValue();
            case 11:
                return ((DocumentTypeItem) obj).documentType;
            case 12:
                return ((ViewImageActivity) ((ImageHost) obj)).address.getValue();
            case 13:
                return ((ViewImageActivity) ((ImageHost) obj)).pickerSheet.getValue();
            case 14:
                // Unlike its neighbours, mode 14 calls a method instead of reading a held value.
                return ((PassengerRideScreenBase) ((ScreenHost) obj)).isReady();
            case 15:
                return ((SelectTopUpMethodActivity) ((ScreenHost) obj)).paymentCard.getValue();
            case 16:
                return ((SelectTopUpMethodActivity) ((ScreenHost) obj)).settingsHolder.getValue();
            case 17:
                return ((CachedVehicle) obj).paymentType;
            case 18:
                return ((SettingsHost) obj).settings.getValue();
            case 19:
                return ((SettingsHost) obj).backup.getValue();
            case 20:
                return ((SettingsHost) obj).limits.getValue();
            case 21:
                return ((TopUpActivity) ((TopUpHost) obj)).fenvibexSheet.getValue();
            case 22:
                return ((TopUpActivity) ((TopUpHost) obj)).pickerSheet.getValue();
            case 23:
                return ((TopUpActivity) ((TopUpHost) obj)).timePicker.getValue();
            case 24:
                return ((TopUpActivity) ((TopUpHost) obj)).topUpSheet.getValue();
            case 25:
                return ((TopUpActivity) ((TopUpHost) obj)).paymentCard.getValue();
            case 26:
                return ((TopUpActivity) ((TopUpHost) obj)).fenvibexSheetSource.getValue();
            case 27:
                return (Long) obj;
            case 28:
                // The string goes through CollectionUtils.normalize before being wrapped in a
                // SET_CVV event.
                return new Event(EventType.SET_CVV, CollectionUtils.normalize((String) obj));
            // Every unlisted mode, including negatives and numbers above 28, expects an
            // ItemsHolder and returns the set of its items' keys.
            default:
                ItemsHolder holder = (ItemsHolder) obj;
                HashSet hashSet = new HashSet();
                // A HashSet drops duplicates and keeps no order: items with keys k1, k2, k1 give a
                // set of two keys.
                for (TrackedItem messageItem : (List<TrackedItem>) CollectionUtils.nullToEmpty(holder.items.values)) {
                    hashSet.add(messageItem.key);
                }
                return hashSet;
        }
    }
}
