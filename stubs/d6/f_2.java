// Stand-in for a Firebase internal value type (Firebase is not on the class path); only its type
// is used.
package d6;

/** A Firebase value a continuation completes with. */
public final class f_2 {
}
