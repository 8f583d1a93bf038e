// Stand-in for Material Components' AbsoluteCornerSize (material's resources need ConstraintLayout's, which Debian's aapt can't link): a corner size in pixels.
package p4;

public final class a_2 implements c_2 {
    public final float size;

    public a_2(float size) {
        this.size = size;
    }
}
