// Stand-in for the Places SDK's place-likelihood buffer (Places is not on the class path): the
// places a nearby search found, held until released.
package F3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The results of a nearby places search; release() frees them. */
public final class f_2 implements Iterable<Object> {
    private final List<Object> items;
    private boolean released;

    public f_2(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Iterator<Object> iterator() {
        if (released) {
            throw new IllegalStateException("Buffer already released");
        }
        return items.iterator();
    }

    /** Frees the results; the buffer must not be read afterwards. */
    public void release() {
        released = true;
        items.clear();
    }
}
