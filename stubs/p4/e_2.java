// Stand-in for Material Components' EdgeTreatment (material's resources need ConstraintLayout's, which Debian's aapt can't link): how one edge of a shape is drawn; the int picks the kind (0 a straight edge).
package p4;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
