package gif

/** An animated GIF as Glide draws it. */
typealias GifImageDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
