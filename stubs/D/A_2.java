// Stand-in for CameraX's DeferrableSurface as camera2 capture configs hold it (CameraX is not on the class path).
package D;

/** A surface a capture request writes to. */
public class A_2 {
    /** Guards the termination state. */
    public final Object a_3 = new Object();
    /** Completed when the surface is terminated. */
    public futureadapter.Completer d;
}
