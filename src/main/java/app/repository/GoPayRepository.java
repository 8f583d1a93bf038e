package app.repository;

/** The passenger's GoPay e-wallet repository, handed to the checkout and top-up screens. */
public final class GoPayRepository {
}
