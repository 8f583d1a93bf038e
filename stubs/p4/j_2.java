// Stand-in for Material Components' ShapeAppearanceModel (material's resources need ConstraintLayout's, which Debian's aapt can't link): the treatments of a shape's four corners (a-d), their sizes (e-h) and its four edges (i-l); the int picks the kind (0 a plain model).
package p4;

public final class j_2 {
    public final int kind;
    public o3.a_2 a;
    public o3.a_2 b;
    public o3.a_2 c;
    public o3.a_2 d;
    public c_2 e;
    public c_2 f;
    public c_2 g;
    public c_2 h;
    public e_2 i;
    public e_2 j;
    public e_2 k;
    public e_2 l;

    public j_2(int kind) {
        this.kind = kind;
    }
}
