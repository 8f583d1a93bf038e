package app.defaults;

import app.pricing.FareFactory;
import app.tuples.FareBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The default url merge: urls that connected before are tried first, then the remote config's
 * urls; excluded urls are left out. Built urls are kept when they send no Host header or one that
 * matches a header pattern (any header when there are no patterns).
 */
public class DefaultFareFactory implements FareFactory {
    public final int kind;

    public DefaultFareFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public FareBundle buildRequest(List excluded, List remote, List resolved) {
        List fast = without(resolved, excluded, new ArrayList());
        List regular = without(remote, excluded, fast);
        return new FareBundle(fast, regular, new ArrayList());
    }

    @Override
    public ArrayList buildItems(List headerPatterns, List fast, List regular, List retry) {
        ArrayList items = new ArrayList();
        addMatching(items, headerPatterns, fast);
        addMatching(items, headerPatterns, regular);
        addMatching(items, headerPatterns, retry);
        return items;
    }

    /** Items of source that are in neither excluded nor taken, in order. */
    protected static List without(List source, List excluded, List taken) {
        List result = new ArrayList();
        for (Object item : source) {
            if (!excluded.contains(item) && !taken.contains(item) && !result.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    protected static void addMatching(List target, List headerPatterns, List candidates) {
        for (Object item : candidates) {
            String hostHeader = ((app.urls.Candidate) item).hostHeader;
            if (hostHeader == null || headerPatterns.isEmpty()) {
                target.add(item);
                continue;
            }
            for (Object pattern : headerPatterns) {
                if (((Pattern) pattern).matcher(hostHeader).matches()) {
                    target.add(item);
                    break;
                }
            }
        }
    }
}
