// Stand-in for CameraX's ProcessingImageReader (CameraX is not on the class path).
package C;

/** A reader that processes captured images; a_3 guards its state, X is completed when it closes. */
public final class j0_2 {
    public final Object a_3 = new Object();
    public futureadapter.Completer X;
}
