package encoding

/** The options of an image load, as Glide passes them to its encoders. */
typealias EncodeOptions = com.bumptech.glide.load.Options
