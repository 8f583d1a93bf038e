// Stand-in for androidx DataStore's single-process store.
package datastore;

/** The store a data source delegates to. */
public interface StoreBackend extends DataSource {
}
