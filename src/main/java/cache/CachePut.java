package cache;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import parser.Node;

/** Cached nodes by key, and the source that watches them. */
public class CachePut {
    public final Map<Object, Node> entries = new LinkedHashMap<>();
    public final Source source;

    public CachePut(Source source) {
        this.source = source;
    }

    /** Emits the values of the given nodes as they change. */
    public interface Source {
        Observable<?> observeAll(Collection<Node> nodes);
    }
}
