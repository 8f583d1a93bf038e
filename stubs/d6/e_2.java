// Stand-in for a Firebase internal result type (Firebase is not on the class path); only its type
// is checked.
package d6;

/** A Firebase continuation result. */
public final class e_2 {
}
