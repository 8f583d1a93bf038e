// Stand-in for Glide (com.github.bumptech.glide, not on the class path): its pool of reusable byte arrays.
package com.bumptech.glide.load.engine.bitmap_recycle;

/** Lends reusable byte arrays; parsers and buffered streams are given one. */
public interface ArrayPool {
}
