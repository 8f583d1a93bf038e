// Stand-in for CameraX's PreviewTransformation (CameraX is not on the class path).
package previewview;

/** How camera frames are fitted into the preview: the latest transformation info the camera gave. */
public final class PreviewTransform {
    public volatile Object info;
}
