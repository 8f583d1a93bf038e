// Stand-in for the Facebook SDK (the SDK is not available here): the app that opened this one.
package W2;

/** The calling app's package and whether an app link opened this one. */
public final class a_2 {
    public final String callingPackage;
    public final boolean openedByAppLink;

    public a_2(String callingPackage, boolean openedByAppLink, int unused) {
        this.callingPackage = callingPackage;
        this.openedByAppLink = openedByAppLink;
    }
}
