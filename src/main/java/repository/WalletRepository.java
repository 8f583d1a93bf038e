package repository;

/** The passenger's wallet repository (Apple Pay among others), handed to the checkout screens and the wallet service. */
public final class WalletRepository {
}
