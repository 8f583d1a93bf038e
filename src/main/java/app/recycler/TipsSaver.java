package app.recycler;

import app.remote.ApiService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Saves a tip percentage kept from an older app version through the helper's tips API, unless a
 * newer one is already saved (then it completes at once).
 */
public final class TipsSaver implements Function<Boolean, Completable> {
    public final RecyclerViewAdapterHelper helper;
    public final double tip;

    public TipsSaver(RecyclerViewAdapterHelper helper, double tip) {
        this.helper = helper;
        this.tip = tip;
    }

    @Override
    public Completable apply(Boolean noneSaved) {
        if (!noneSaved) {
            return Completable.complete();
        }
        return ((ApiService) helper.getHiddenViews()).saveTip(tip);
    }
}
