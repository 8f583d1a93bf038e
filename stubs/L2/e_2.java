// Stand-in for Firebase datatransport's BackendRegistry (datatransport is not on the class path).
package L2;

/** The backends events can be sent to. */
public interface e_2 {
}
