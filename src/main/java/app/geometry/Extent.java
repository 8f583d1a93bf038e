package app.geometry;

/** One dimension's extent (a size or span) of a shape. */
public final class Extent {
}
