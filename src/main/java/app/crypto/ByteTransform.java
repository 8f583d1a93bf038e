/*
 * Contract for turning one byte array into another.
 */
package app.crypto;

public interface ByteTransform {

    byte[] transform(byte[] data);

}
