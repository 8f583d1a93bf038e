package app.video;

import android.media.MediaMetadataRetriever;

/** Hands a retriever its source (a file, a buffer ...) before frames are read. */
public interface Loader {
    void setDataSource(MediaMetadataRetriever retriever, Object data);
}
