// Stand-in for Play services' parcel helper (its SDK is not on the class path): the flag value it shares.
package u3;

public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
