package accounts;

import model.EntityId;

/** The stored data of an account: its id. */
public final class AccountData {
    public final EntityId id;

    public AccountData(EntityId id) {
        this.id = id;
    }
}
