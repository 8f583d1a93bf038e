// Stand-in for Material Components' CutCornerTreatment (material's resources need ConstraintLayout's, which Debian's aapt can't link): a corner cut off straight.
package p4;

public class d_2 extends o3.a_2 {
}
