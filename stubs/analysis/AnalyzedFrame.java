// Stand-in for CameraX (card scanner camera): a frame handed to an analyzer.
package analysis;

/** One camera frame to analyze. */
public interface AnalyzedFrame {
}
