package bitmaps

/** Where decoded bitmaps are kept for reuse: Glide's bitmap pool. */
typealias BitmapCache = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
