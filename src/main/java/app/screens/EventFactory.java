/*
 * Supplier whose constant kind picks one of 30 values to build. Most are tagged events for merge,
 * profile edit, dialog, order, rating, contact and time flows. Others are an empty HashSet, a
 * LinkedList, an empty Maybe, a Single of an empty Optional, or a lookup map of cipher types.
 * Apart from kind 16, which returns a shared instance, each get call creates a new object.
 */
package app.screens;

import app.dialog.DialogEvent;
import app.dialog.DialogEventKind;
import app.dialog.DialogResult;
import app.dialog.DialogResultKind;

import app.event.ConfirmEvent;
import app.event.ErrorEvent;
import app.event.MergeEvent;
import app.event.ProfileEditEvent;

import app.order.ContactEvent;
import app.order.ContactEventKind;
import app.order.OrderEvent;
import app.order.OrderEventKind;
import app.order.TimeEvent;
import app.order.TimeEventKind;

import app.rating.RatingEvent;

import app.signup.ImageSource;

import cipher.CipherType;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.function.Supplier;

public final class EventFactory implements Supplier {
    public final int kind;

    public EventFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 carry no payload; only the MergeEvent tag differs.
                return new ErrorEvent(MergeEvent.AGREE_TO_MERGE, null);
            case 1:
                return new ErrorEvent(MergeEvent.EXIT, null);
            case 2:
                // Kinds 2 and 3 both request OBTAIN_IMAGE and differ only in the ImageSource
                // payload: camera versus gallery.
                return new ConfirmEvent(ProfileEditEvent.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 3:
                return new ConfirmEvent(ProfileEditEvent.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 4:
                return new ConfirmEvent(ProfileEditEvent.DELETE_CURRENT_AVATAR, null);
            case 5:
                return new ConfirmEvent(ProfileEditEvent.SAVE, null);
            case 6:
                return new ConfirmEvent(ProfileEditEvent.GOTO_APP_SETTINGS, null);
            case 7:
                return new ConfirmEvent(ProfileEditEvent.LOGOUT_CONFIRMED, null);
            case 8:
                return new DialogResult(DialogResultKind.EXIT, null);
            case 9:
                return new HashSet();
            case 10:
                // A new Single that emits an empty Optional on each subscription.
                return Single.just(Optional.empty());
            case 11:
                return new DialogEvent(DialogEventKind.CLOSE_DIALOG, null);
            case 12:
                HashMap hashMap = new HashMap();
                // Keys each CipherType by its code. If two constants share a code, HashMap.put
                // keeps the one that comes later in values() order.
                for (CipherType cipherType : CipherType.values()) {
                    hashMap.put(cipherType.code, cipherType);
                }
                return hashMap;
            case 13:
                return new LinkedList();
            case 14:
                // Kinds 14 and 15 build equal OrderEvent EXIT values.
                return new OrderEvent(OrderEventKind.EXIT, null);
            case 15:
                return new OrderEvent(OrderEventKind.EXIT, null);
            case 16:
                // The same shared empty Maybe is returned on every call.
                return MaybeEmpty.INSTANCE;
            case 17:
                return new RatingEvent();
            case 18:
                return new ContactEvent(ContactEventKind.EXIT, null);
            case 19:
                // Kinds 18, 19 and 21 all build a ContactEvent EXIT with no payload.
                return new ContactEvent(ContactEventKind.EXIT, null);
            case 20:
                return new ContactEvent(ContactEventKind.CANCEL_ORDER_WITH_CONFIRMED_FEE, null);
            case 21:
                return new ContactEvent(ContactEventKind.EXIT, null);
            case 22:
                return new ContactEvent(ContactEventKind.CALL_TO_COMPANY, null);
            case 23:
                return new ContactEvent(ContactEventKind.MAIL_TO_COMPANY, null);
            case 24:
                // Kinds 24 and 25 share the PICK_NEW_OR_OLD_TIME tag; the Boolean payload is TRUE
                // for 24 and FALSE for 25.
                return new TimeEvent(TimeEventKind.PICK_NEW_OR_OLD_TIME, Boolean.TRUE);
            case 25:
                return new TimeEvent(TimeEventKind.PICK_NEW_OR_OLD_TIME, Boolean.FALSE);
            case 26:
                return new TimeEvent(TimeEventKind.CANCEL_CONFIRMED, null);
            case 27:
                return new TimeEvent(TimeEventKind.EXIT_BACK, null);
            case 28:
                return new TimeEvent(TimeEventKind.PICKUP_TIME, null);
            // Reached by kind 29 and by any other out-of-range kind.
            default:
                return new TimeEvent(TimeEventKind.UPDATE_PRICE, null);
        }
    }
}
