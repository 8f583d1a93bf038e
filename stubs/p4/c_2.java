// Stand-in for Material Components' CornerSize (material's resources need ConstraintLayout's, which Debian's aapt can't link): how large one corner of a shape is.
package p4;

public interface c_2 {
}
