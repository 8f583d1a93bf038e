// Stand-in for CameraX (card scanner camera): the image analyzer.
package analysis;

/** Looks at each camera frame. */
public interface FrameAnalyzer {
    void onImage(AnalyzedFrame frame);
}
