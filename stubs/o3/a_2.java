// Stand-in for Material Components' CornerTreatment (com.google.android.material.shape; material's resources need ConstraintLayout's, which Debian's aapt can't link): how one corner of a shape is drawn.
package o3;

public class a_2 {
}
