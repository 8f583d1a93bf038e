// Stand-in for Firebase datatransport's Uploader (datatransport is not on the class path).
package Q2;

/** Uploads stored events. */
public interface k_2 {
}
