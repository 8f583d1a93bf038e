// Stand-in for Glide's memory-cache key builder (Glide is not on the class path); only its shared instance is read.
package Xd;

public final class I_2 {
    public static final I_2 a = new I_2();
}
