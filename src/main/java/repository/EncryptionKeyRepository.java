package repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.EntityId;

import security.Encryptor;

/**
 * The payment provider's public keys (Base64 X.509 text) by key id, as the server hands them out
 * with the saved cards, and the encryption of card fields (such as a CVV) under them.
 */
public final class EncryptionKeyRepository {
    public final Encryptor encryptor;
    public final Map<EntityId, String> keys = new ConcurrentHashMap<>();

    public EncryptionKeyRepository(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    /** Keeps a key under its id, replacing an older key of that id. */
    public void save(EntityId keyId, String key) {
        keys.put(keyId, key);
    }

    /** The known keys among the given ids, as one map; ids without a key are left out. */
    public Observable<Map<EntityId, String>> getKeys(List<EntityId> keyIds) {
        return Observable.fromCallable(() -> {
            Map<EntityId, String> found = new HashMap<>();
            for (EntityId keyId : keyIds) {
                String key = keys.get(keyId);
                if (key != null) {
                    found.put(keyId, key);
                }
            }
            return found;
        });
    }

    /** The text encrypted under the key. */
    public String encrypt(String key, String text) {
        return encryptor.encrypt(text, key);
    }
}
