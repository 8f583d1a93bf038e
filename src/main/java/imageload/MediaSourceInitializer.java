package imageload;

import android.media.MediaMetadataRetriever;

/** Points a MediaMetadataRetriever at a video source (a file or asset descriptor). */
public interface MediaSourceInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
