// Stand-in for the fragment-library object a holder names in its text (a fragment reference).
package W1;

public class j_2 {
}
