// Reaches Glide's StateVerifier.setRecycled, which Glide keeps package-private, for pools kept outside the library.
package com.bumptech.glide.util.pool;

/** Marks the verifier of a pooled object as recycled (back in its pool) or in use. */
public final class Verifiers {
    private Verifiers() {
    }

    public static void setRecycled(StateVerifier verifier, boolean recycled) {
        verifier.setRecycled(recycled);
    }
}
