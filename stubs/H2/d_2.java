// Stand-in for Firebase datatransport's Priority (datatransport is not on the class path).
package H2;

/** How urgently an event is sent. */
public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
