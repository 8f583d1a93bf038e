// Stand-in for Glide's in-memory resource cache (LruResourceCache; Glide is not on the class path), sized in bytes.
package Xd;

import android.util.LruCache;

/** A least-recently-used cache of decoded resources, at most maxSize bytes. */
public final class m_2 extends LruCache<Object, Object> {
    public m_2(int maxSize) {
        super(maxSize);
    }
}
