// Stand-in for Firebase datatransport's Clock (datatransport is not on the class path).
package T2;

/** A clock in milliseconds. */
public interface b_2 {
    long a();
}
