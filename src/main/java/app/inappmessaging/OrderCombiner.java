/*
 * Checks that a selected pickup time is still among the offered pickup times. It emits either that
 * selection or an empty Optional once, with a completion action tagged by the outcome.
 */
package app.inappmessaging;

import app.util.CollectionUtils;
import app.util.LoadResult;

import app.stream.BaseCombiner;

import app.signup.TripComparator;

import app.pickup.TripInfo;

import app.tracking.TaskAction;

import app.connection3.ActionTask;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import java.util.List;

public final class OrderCombiner extends BaseCombiner {

    @Override
    public final Observable load(Object obj) {
        LoadResult loadResult = (LoadResult) obj;
        Optional pickupTimes = (Optional) loadResult.first;
        Optional selectedPickupInfo = (Optional) loadResult.second;
        // If either side is absent, load ends early with ActionTask code 25 and sets no check
        // state.
        if ((!pickupTimes.isPresent()) || (!selectedPickupInfo.isPresent())) {
            return Observable.just(Optional.empty()).doOnComplete(
                    new ActionTask(this, 25));
        }
        String stateIndex = null;
        boolean isMatch = pickupTimes.isPresent() && selectedPickupInfo.isPresent();
        if (isMatch) {
            // Stops at the first item that TripComparator(22) matches to the selection; the list
            // must hold TripInfo items.
            for (Object item : (List) pickupTimes.get()) {
                TripInfo tripInfo = (TripInfo) item;
                if (CollectionUtils.matches((TripInfo) selectedPickupInfo.get(), tripInfo, new TripComparator(
                        22))) {
                    stateIndex = "STATE_CHECK_SELECTED_PICKUP_TIME_OK";
                    break;
                }
            }
        }
        // With no match, the selection is dropped, so the BAD state goes out with an empty value.
        if (stateIndex == null) {
            selectedPickupInfo = Optional.empty();
            stateIndex = "STATE_CHECK_SELECTED_PICKUP_TIME_BAD";
        }
        return Observable.just(selectedPickupInfo).doOnComplete(new TaskAction(17, this, stateIndex));
    }

    public OrderCombiner(int kind) {
        super(kind);
    }
}
