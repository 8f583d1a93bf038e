package data;

/** A store of items, reached through its dao. */
public final class ItemStore {
    public final ItemDao dao;

    public ItemStore(ItemDao dao) {
        this.dao = dao;
    }
}
