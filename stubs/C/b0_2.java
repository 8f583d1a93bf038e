// Stand-in for CameraX's MetadataImageReader (CameraX is not on the class path).
package C;

import cameracore.ImageReaderProxy;

import java.util.ArrayDeque;

/**
 * A reader that pairs images with their capture metadata. a_3 guards its state, c counts the
 * images the underlying reader announced; k takes the newest image into the pending queue.
 */
public final class b0_2 {
    public final Object a_3 = new Object();
    public int c;
    public final ArrayDeque<m0_2> pending = new ArrayDeque<>();

    /** Takes the newest image of the reader, if any, into the pending queue. */
    public void k(ImageReaderProxy reader) {
        m0_2 image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        synchronized (a_3) {
            pending.addLast(image);
        }
    }
}
