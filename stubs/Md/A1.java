// Stand-in for a class of an outside SDK bundled with the app (not available here); a startup task reads its field to load it.
package Md;

/** Loaded by reading b. */
public final class A1 {
    public static final Object b = new Object();

    private A1() {
    }
}
