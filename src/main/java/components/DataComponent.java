package components;

import javax.inject.Provider;

import app.dispatch3.MultiTypeHolder;
import screen.RepositoryHolder;

/**
 * The data bindings of the order screens: each create method asks its factory for a new object.
 * createFactory gives the card formatter (a MultiTypeHolder over the card repository, which names
 * saved cards), createHandler the holder of the trips' module.
 */
public final class DataComponent {
    public final Provider formatterFactory;
    public final Provider handlerFactory;
    /** The provider of the wallet transactions (a repository.TransactionsRepository) the transactions screen lists. */
    public Provider transactionsRepositoryProvider;

    public DataComponent(Provider formatterFactory, Provider handlerFactory) {
        this.formatterFactory = formatterFactory;
        this.handlerFactory = handlerFactory;
    }

    public MultiTypeHolder createFactory() {
        return (MultiTypeHolder) formatterFactory.get();
    }

    public RepositoryHolder createHandler() {
        return (RepositoryHolder) handlerFactory.get();
    }
}
