// Stand-in for CameraX's ImageAnalysis.Analyzer (CameraX is not on the class path): the analyzer a
// camera frame is handed to.
package C;

/** Looks at each camera frame. */
public interface E_2 {
    /** Analyzes one frame; the analyzer closes it when done. */
    void b(m0_2 image);
}
