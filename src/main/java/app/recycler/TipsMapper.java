package app.recycler;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/** Maps the tips API's state for the helper; kind 0: true when no tip percentage is saved yet. */
public final class TipsMapper implements Function<Optional<Double>, Boolean> {
    public final RecyclerViewAdapterHelper helper;
    public final int kind;

    public TipsMapper(RecyclerViewAdapterHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Boolean apply(Optional<Double> saved) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown TipsMapper kind " + kind);
        }
        return !saved.isPresent();
    }
}
