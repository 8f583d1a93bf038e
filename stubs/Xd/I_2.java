// Stand-in for a Glide memory-cache key builder under its shrunk name; only its shared instance is read.
package Xd;

public final class I_2 {
    public static final I_2 a = new I_2();
}
