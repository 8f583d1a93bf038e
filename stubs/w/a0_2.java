// Stand-in for CameraX's camera2 ZslControlImpl (CameraX is not on the class path): keeps the latest
// frames for zero-shutter-lag capture in a ring buffer.
package w;

import C.m0_2;

import java.util.ArrayDeque;

/** Zero-shutter-lag control: c holds the latest frames. */
public final class a0_2 {
    /** A ring buffer of frames; when full, the oldest frame is closed to make room. */
    public static final class RingBuffer {
        private final int capacity;
        private final ArrayDeque<m0_2> frames = new ArrayDeque<>();

        public RingBuffer(int capacity) {
            this.capacity = capacity;
        }

        /** Adds the frame. */
        public synchronized void c(m0_2 image) {
            if (frames.size() >= capacity) {
                try {
                    frames.removeFirst().close();
                } catch (Exception ignored) {
                    // A frame that fails to close is dropped all the same.
                }
            }
            frames.addLast(image);
        }
    }

    public final RingBuffer c = new RingBuffer(3);
}
