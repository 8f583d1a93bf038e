package app.rx;

import app.protocol.ConnectionEvent;
import app.tracking.SingletonHolder;
import app.urls.Candidate;
import app.util.LoadResult;

import android.os.Build;

import device.DeviceInfo;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * One class for several small stream steps, chosen by kind. As a predicate: 1 passes errors that
 * only say a value was missing (NoSuchElementException), 10 passes connection
 * events that carry the app status (the server answered), 11 passes true session states, 21 passes
 * resolver states that report resolution available. As a function: 2 reads a code request's answer
 * (TripRoute) into a ProfileResult, 3 a code check's answer (InstallRequest) into an AuthResult, 8 stamps a device info with
 * this device's OS version, 16 hands the search repository's answer on as it is, 18 and 19 give a phone code list row's title and
 * subtitle, 22 turns a value into a bare
 * trigger, 23 turns a url list into an array. As a comparer (12, 24): values are the same when
 * equal. As a combiner: 20 pairs the two latest values into a LoadResult.
 */
public final class RxMapper implements Function<Object, Object>, Predicate<Object>, BiPredicate<Object, Object>,
        BiFunction<Object, Object, Object> {
    public final int kind;

    public RxMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2: {
                app.model.ProfileResult result = new app.model.ProfileResult(0);
                result.status = ((app.model.TripRoute) value).status;
                return result;
            }
            case 3: {
                app.model.InstallRequest answer = (app.model.InstallRequest) value;
                return new app.protocol.AuthResult(answer.result, answer.installation);
            }
            case 8:
                ((DeviceInfo) value).osVersion = Build.VERSION.RELEASE;
                return value;
            case 16:
                return value;
            case 18:
                // a phone code list row's title: a header's letter, a code's country name
                return value instanceof app.config.LetterHeader ? String.valueOf(((app.config.LetterHeader) value).letter)
                        : ((app.config.ResultItem) value).name.get();
            case 19:
                // a phone code list row's subtitle: a code's dialing code, none for a header
                return value instanceof app.config.ResultItem ? ((app.config.ResultItem) value).subtitle.get() : "";
            case 22:
                return SingletonHolder.INSTANCE;
            case 23:
                return ((List<Candidate>) value).toArray(new Candidate[0]);
            case 25:
                // The action row the user chose, as the menu item SELECT_ACTION carries.
                return ((selection.SelectionItem) value).type;
            case 26:
                // The wallet row the user chose, as the card SELECT_WALLET carries.
                return java.util.Optional.ofNullable(((app.payment.selection.PaymentSelectionItem) value).card);
            default:
                throw new IllegalStateException("RxMapper kind " + kind + " is not a function");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 1:
                return value instanceof NoSuchElementException;
            case 10:
                return ((ConnectionEvent) value).result != null;
            case 11:
            case 21:
                return Boolean.TRUE.equals(value);
            case 27:
                // A click on the wallet list's header row asks for a new wallet.
                return value instanceof app.payment.selection.SelectionHeaderItem;
            default:
                throw new IllegalStateException("RxMapper kind " + kind + " is not a predicate");
        }
    }

    @Override
    public boolean test(Object first, Object second) {
        switch (kind) {
            case 12:
            case 24:
                return Objects.equals(first, second);
            default:
                throw new IllegalStateException("RxMapper kind " + kind + " is not a comparer");
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind == 20) {
            return new LoadResult(first, second);
        }
        throw new IllegalStateException("RxMapper kind " + kind + " is not a combiner");
    }
}
