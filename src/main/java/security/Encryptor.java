package security;

/** Encrypts a text under a key given as text. */
public interface Encryptor {
    /** The value encrypted under key, as Base64 text. */
    String encrypt(String value, String key);
}
