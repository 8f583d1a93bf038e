// Stand-in for CameraX's YuvToJpegProcessor (CameraX is not on the class path).
package H;

/** Converts frames to JPEG; b guards its state, h is completed when it closes. */
public final class l_2 {
    public final Object b = new Object();
    public futureadapter.Completer h;
}
