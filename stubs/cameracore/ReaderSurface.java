// Stand-in for CameraX's ProcessingSurface (CameraX is not on the class path).
package cameracore;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

/** A surface the camera draws into, read by imageReader, processed into outputSurface; released once. */
public class ReaderSurface {
    public final Object lock = new Object();
    public boolean released;
    public final ImageReaderProxy imageReader;
    public final Surface inputSurface;
    public final DeferrableSurface outputSurface;

    public ReaderSurface(ImageReaderProxy imageReader, Surface inputSurface, DeferrableSurface outputSurface) {
        this.imageReader = imageReader;
        this.inputSurface = inputSurface;
        this.outputSurface = outputSurface;
    }
}
