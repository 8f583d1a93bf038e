// Stand-in for Firebase datatransport's Event (datatransport is not on the class path).
package H2;

/** An event to send: its payload, priority and product data (may be null). */
public final class a_2 {
    public final byte[] payload;
    public final d_2 priority;
    public final Object productData;

    public a_2(byte[] payload, d_2 priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
