// Stand-in for a Play services API client (its SDK is not on the class path): gives the bound service.
package h3;

public class c_2 {
    private final Object service;

    public c_2(Object service) {
        this.service = service;
    }

    /** The bound remote service. */
    public Object t() {
        return service;
    }
}
