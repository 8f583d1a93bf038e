package imageload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Hears the steps of a bitmap decode. */
public interface DecodeListener {
    /** The image's bounds were read, before the pixels are decoded. */
    void onBoundsRead();

    /** The bitmap is decoded; pool is where bitmaps are reused from. */
    void onDecoded(BitmapPool pool, Bitmap bitmap);
}
