package app.background;

import javax.inject.Provider;

/**
 * Builds a payment repository from its source and its factory (kinds 9 to 19, one a repository).
 * Kind 10 takes the factory first and the source second; every other kind takes the source first.
 * The fetch helper is handed to the factory along with the source.
 */
public final class BackgroundProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider fetchHelper;
    public final int kind;

    public BackgroundProvider(Provider first, Provider second, Provider fetchHelper, int kind) {
        this.first = first;
        this.second = second;
        this.fetchHelper = fetchHelper;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Provider source = kind == 10 ? second : first;
        Provider factory = kind == 10 ? first : second;
        return ((Factory) factory.get()).create(source.get(), fetchHelper.get());
    }

    /** Makes one repository from its source and the fetch helper. */
    public interface Factory {
        Object create(Object source, Object fetchHelper);
    }
}
