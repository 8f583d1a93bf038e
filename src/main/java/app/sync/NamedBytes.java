/*
 * Pairs a name with a byte array, keeping the array reference as given.
 */
package app.sync;

public final class NamedBytes {

    public NamedBytes(String name, byte[] data) {

        this.name = name;
        this.data = data;
    }

    public final String name;
    public final byte[] data;
}
