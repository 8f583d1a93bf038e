package cipher;

import javax.crypto.Cipher;

/** A cipher ready for use, handed on by whoever prepared it. */
public final class CipherHolder {
    public final Cipher cipher;

    public CipherHolder(Cipher cipher) {
        this.cipher = cipher;
    }
}
