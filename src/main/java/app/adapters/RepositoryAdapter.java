package app.adapters;

/**
 * One of the wallet's payment repositories (such as Pix or GoPay), kept with the kind of payment
 * it serves; readers cast instance to the repository they expect.
 */
public final class RepositoryAdapter {
    public final Object instance;
    public final int kind;

    public RepositoryAdapter(Object instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }
}
