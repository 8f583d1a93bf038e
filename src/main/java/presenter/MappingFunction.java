/*
 * Returns one value taken from its argument, chosen by the int kind fixed at construction. Most
 * kinds cast the argument to a screen type and read the value held by one of that screen's lazy
 * fields, or ask the screen for its main view. Kinds 9 and 10 map between taxi option types
 * instead. The default kind tests a string's length.
 */
package presenter;

import options.TaxiOptionData;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.passenger.view.CustomerTopUpByCouponActivity;
import com.lanviren.taxi.passenger.view.PassengerTaxiOptionsActivity;

import app.tracking.SingletonHolder;

import authview.AuthView;

import chatcontract.ChatContract;

import controls.InputControl;
import controls.LabelControl;

import db.CustomerAddress;
import db.FenvibexSheet;
import db.Form;
import db.Loader;
import db.PaymentCard;
import db.RegionPicker;

import widget.SettingsState;

import states.EmptyState;


import java.util.function.Function;

import base.PassengerRideScreenBase;
import ride.TripRoute;

import taxioptions.TaxiOption;
import taxioptions.TaxiOptionsScreen;

import topup.TopUpView;

import view.PassengerRideScreen;

import widgets.ScreenWidget;

/* Picks a lazily created part of a screen (or maps a value), selected by kind. */
public final class MappingFunction implements Function {
    /**
     * Chooses the branch that apply runs, so the argument given to apply must match this kind. Any
     * value with no case of its own, negative ones included, goes to the default branch, which
     * needs a String.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates to Function's default andThen, so the chained function runs on whatever this kind
     * returns.
     */
    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    /**
     * Delegates to Function's default compose, so the given function's output must be an object
     * that this kind accepts.
     */
    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    @Override
    public final Object apply(Object obj) {
        // No branch checks the argument's type first: an object of the wrong type throws
        // ClassCastException from the cast.
        switch (this.kind) {
            case 0:
                // The argument is cast to the base class to reach widgetLazy, so it must be a
                // PassengerRideScreen that is also a PassengerRideScreenBase.
                return (ScreenWidget) ((PassengerRideScreenBase) ((PassengerRideScreen) obj)).widgetLazy.getValue();
            case 1:
                // Each inner cast to ScreenView is followed by a cast to TripRoute, so the
                // argument for kinds 1 to 4 must be a TripRoute.
                return (CustomerAddress) ((TripRoute) ((ScreenView) obj)).addressLazy.getValue();
            case 2:
                return (PaymentCard) ((TripRoute) ((ScreenView) obj)).paymentCardLazy.getValue();
            case 3:
                return (InputControl) ((TripRoute) ((ScreenView) obj)).inputLazy.getValue();
            case 4:
                return (LabelControl) ((TripRoute) ((ScreenView) obj)).labelLazy.getValue();
            case 5:
                // Kinds 5 and 14 do not read a lazy field; they return getMainView from the shared
                // base class.
                return ((PassengerRideScreenBase) ((TaxiOptionsScreen) obj)).getMainView();
            case 6:
                return (PaymentCard) ((PassengerTaxiOptionsActivity) ((TaxiOptionsScreen) obj)).primaryCardLazy.getValue();
            case 7:
                return (PaymentCard) ((PassengerTaxiOptionsActivity) ((TaxiOptionsScreen) obj)).secondaryCardLazy.getValue();
            case 8:
                return (SettingsState) ((PassengerTaxiOptionsActivity) ((TaxiOptionsScreen) obj)).settingsLazy.getValue();
            case 9:
                // Kind 9 reads the key straight from the TaxiOption, with no lookup.
                return ((TaxiOption) obj).key;
            case 10:
                TaxiOptionData optionData = (TaxiOptionData) obj;
                // Each call builds a new TaxiOption from the data's key and label, so two calls on
                // the same data give different instances.
                return new TaxiOption(optionData.key, optionData.label);
            case 11:
                return (FenvibexSheet) ((CustomerTopUpByCouponActivity) ((TopUpView) obj)).sheetLazy.getValue();
            case 12:
                return (RegionPicker) ((CustomerTopUpByCouponActivity) ((TopUpView) obj)).regionPickerLazy.getValue();
            case 13:
                return (PaymentCard) ((CustomerTopUpByCouponActivity) ((TopUpView) obj)).paymentCardLazy.getValue();
            case 14:
                return ((PassengerRideScreenBase) ((AuthView) obj)).getMainView();
            case 15:
                return (PaymentCard) ((AuthActivity) ((AuthView) obj)).footerLazy.getValue();
            case 16:
                return (EmptyState) ((AuthActivity) ((AuthView) obj)).emptyLazy.getValue();
            case 17:
                return (LabelControl) ((AuthActivity) ((AuthView) obj)).headerLazy.getValue();
            case 18:
                return (PaymentCard) ((AuthActivity) ((AuthView) obj)).contentLazy.getValue();
            case 19:
                return (Loader) ((AuthActivity) ((AuthView) obj)).loaderLazy.getValue();
            case 20:
                return (RegionPicker) ((AuthActivity) ((AuthView) obj)).sessionLazy.getValue();
            case 21:
                return (Form) ((AuthActivity) ((AuthView) obj)).formLazy.getValue();
            case 22:
                return (FenvibexSheet) ((AuthActivity) ((AuthView) obj)).viewLazy.getValue();
            case 23:
                return (PaymentCard) ((AuthActivity) ((AuthView) obj)).listLazy.getValue();
            case 24:
                return (PaymentCard) ((AuthActivity) ((AuthView) obj)).cardLazy.getValue();
            case 25:
                return (RegionPicker) ((ChatActivity) ((ChatContract) obj)).messagesLazy.getValue();
            case 26:
                return (PaymentCard) ((ChatActivity) ((ChatContract) obj)).sendLazy.getValue();
            case 27:
                return (SettingsState) ((ChatActivity) ((ChatContract) obj)).inputLazy.getValue();
            case 28:
                SingletonHolder holder = (SingletonHolder) obj;
                return null;
            default:
                // Returns TRUE only when the string is longer than 300 characters: a length of 301
                // gives TRUE, and 300 gives FALSE. A null argument throws NullPointerException.
                return Boolean.valueOf(((String) obj).length() > 300);
        }
    }
}
