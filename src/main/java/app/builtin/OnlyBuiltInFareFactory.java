package app.builtin;

import app.defaults.DefaultFareFactory;
import app.tuples.FareBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Url merge "only_built_in_v0": the remote config's urls only, in their order; urls saved from
 * earlier sessions are not tried before them but kept as a last retry group.
 */
public final class OnlyBuiltInFareFactory extends DefaultFareFactory {
    public OnlyBuiltInFareFactory(int kind) {
        super(kind);
    }

    @Override
    public FareBundle buildRequest(List excluded, List remote, List resolved) {
        List regular = without(remote, excluded, new ArrayList());
        return new FareBundle(new ArrayList(), regular, without(resolved, excluded, regular));
    }
}
