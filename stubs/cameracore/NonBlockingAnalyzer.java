// Stand-in for CameraX's ImageAnalysisNonBlockingAnalyzer (CameraX is not on the class path).
package cameracore;

/** Keeps the latest image while one is being analyzed, so only the newest waits and older ones are dropped. */
public abstract class NonBlockingAnalyzer {
    public final Object lock = new Object();
    /** The image whose analysis has been posted and not yet run. */
    public Object postedImage;
    /** The image that came in while another was analyzed. */
    public Object cachedImage;

    /** Hands image to the analyzer. */
    public abstract void analyze(Object image);
}
