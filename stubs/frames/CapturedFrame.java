// Stand-in for CameraX (card scanner camera): a captured frame.
package frames;

import analysis.AnalyzedFrame;

/** A frame taken from the camera, with its size and rotation. */
public final class CapturedFrame implements AnalyzedFrame {
    public final int width;
    public final int height;
    public final int rotationDegrees;

    public CapturedFrame(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }
}
