/*
 * Turns stream items into calls on a RecyclerViewAdapterHelper with a fixed event. The item is
 * read according to kind, which also picks the event in the two-argument constructor.
 */
package presenter;

import clock.ClockEvent;

import app.util.LoadResult;

import app.recycler.RecyclerViewAdapterHelper;
import app.tracking.SingletonHolder;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import actions.VerificationAction;

/* Passes a stream item, together with a fixed event, to the helper. */
public final class EventFunction implements Function {
    public final RecyclerViewAdapterHelper helper;
    public final Enum event;
    public final int kind;

    public EventFunction(RecyclerViewAdapterHelper recyclerViewAdapterHelper, Enum event, int kind) {
        this.kind = kind;
        this.helper = recyclerViewAdapterHelper;
        this.event = event;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 3, 4, 6 and 7 unwrap an Optional, so an empty Optional passes null
                // to the helper.
                Optional optional = (Optional) obj;
                RecyclerViewAdapterHelper recyclerViewAdapterHelper = this.helper;
                recyclerViewAdapterHelper.getClass();
                Object objOrElse = optional.orElse(null);
                return recyclerViewAdapterHelper.applyFunction(this.event, objOrElse);
            case 1:
                Optional optional2 = (Optional) obj;
                RecyclerViewAdapterHelper recyclerViewAdapterHelper2 = this.helper;
                recyclerViewAdapterHelper2.getClass();
                Object objOrElse2 = optional2.orElse(null);
                return recyclerViewAdapterHelper2.applyFunction(this.event, objOrElse2);
            case 2:
                // Kinds 2 and 5 cast the item only to check its type; the helper always gets null.
                SingletonHolder holder = (SingletonHolder) obj;
                return this.helper.applyFunction(this.event, null);
            case 3:
                Optional optional3 = (Optional) obj;
                RecyclerViewAdapterHelper recyclerViewAdapterHelper3 = this.helper;
                recyclerViewAdapterHelper3.getClass();
                Object objOrElse3 = optional3.orElse(null);
                return recyclerViewAdapterHelper3.applyFunction(this.event, objOrElse3);
            case 4:
                Optional optional4 = (Optional) obj;
                RecyclerViewAdapterHelper recyclerViewAdapterHelper4 = this.helper;
                recyclerViewAdapterHelper4.getClass();
                Object objOrElse4 = optional4.orElse(null);
                return recyclerViewAdapterHelper4.applyFunction(this.event, objOrElse4);
            case 5:
                LoadResult loadResult = (LoadResult) obj;
                return this.helper.applyFunction(this.event, null);
            case 6:
                Optional optional5 = (Optional) obj;
                RecyclerViewAdapterHelper recyclerViewAdapterHelper5 = this.helper;
                recyclerViewAdapterHelper5.getClass();
                Object objOrElse5 = optional5.orElse(null);
                return recyclerViewAdapterHelper5.applyFunction(this.event, objOrElse5);
            case 7:
                Optional optional6 = (Optional) obj;
                RecyclerViewAdapterHelper recyclerViewAdapterHelper6 = this.helper;
                recyclerViewAdapterHelper6.getClass();
                Object objOrElse6 = optional6.orElse(null);
                return recyclerViewAdapterHelper6.applyFunction(this.event, objOrElse6);
            default:
                // Any other kind needs a Boolean item; anything else throws ClassCastException.
                return this.helper.applyFunction(this.event, (Boolean) obj);
        }
    }

    /**
     * Example: new EventFunction(h, 4) applied to Optional.empty() calls
     * h.applyFunction(TIME_CHANGED, null). new EventFunction(h, 8) applied to Boolean.TRUE calls
     * h.applyFunction(CHECK_VERIFICATION_CODE, TRUE).
     */
    public EventFunction(RecyclerViewAdapterHelper recyclerViewAdapterHelper, int kind) {
        this.kind = kind;
        // The event is chosen by kind: 4 reacts to clock changes, the rest to verification.
        switch (kind) {
            case 4: {
                ClockEvent clockEvent = ClockEvent.TIME_CHANGED;
                this.helper = recyclerViewAdapterHelper;
                this.event = clockEvent;
                return;
            }
            default: {
                VerificationAction verificationAction = VerificationAction.CHECK_VERIFICATION_CODE;
                this.helper = recyclerViewAdapterHelper;
                this.event = verificationAction;
                return;
            }
        }
    }
}
