// Stand-in for Material Components' RoundedCornerTreatment (material's resources need ConstraintLayout's, which Debian's aapt can't link): a rounded corner, the default.
package p4;

public class i extends o3.a_2 {
}
