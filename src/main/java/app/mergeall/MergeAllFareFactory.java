package app.mergeall;

import app.defaults.DefaultFareFactory;
import app.tuples.FareBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Url merge "merge_all_remote": remote config urls and urls that connected before are merged into
 * one regular group in remote order, with no preference for earlier successes.
 */
public final class MergeAllFareFactory extends DefaultFareFactory {
    public MergeAllFareFactory(int kind) {
        super(kind);
    }

    @Override
    public FareBundle buildRequest(List excluded, List remote, List resolved) {
        List regular = without(remote, excluded, new ArrayList());
        regular.addAll(without(resolved, excluded, regular));
        return new FareBundle(new ArrayList(), regular, new ArrayList());
    }
}
