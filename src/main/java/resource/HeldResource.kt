package resource

/** A loaded image resource Glide holds (any kind of content). */
typealias HeldResource = com.bumptech.glide.load.engine.Resource<*>
