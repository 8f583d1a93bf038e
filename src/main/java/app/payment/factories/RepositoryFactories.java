/*
 * Maps each constant to the payment repository it builds. get returns the constant itself, so a
 * constant can be injected as its own Provider. create then picks the repository by constant, with
 * ACCOUNT wrapping the given source and DEFAULTS handing the source back unchanged.
 */
package app.payment.factories;

import app.background.BackgroundProvider;
import app.payment.repository.StatusRepository;
import app.repository.GoPayRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;

import javax.inject.Provider;

import repository.CardStoreRepository;
import repository.CityRepository;
import repository.PhoneRepository;
import repository.SelectionRepository;
import repository.TaxIdRepository;
import repository.WalletRepository;

import stores.CardStore;

/**
 * The factories of the payment repositories, one a repository; each provides itself. DEFAULTS
 * makes the defaults the HTTP dependencies start from: the source as given.
 */
public enum RepositoryFactories implements Provider, BackgroundProvider.Factory {
    MOBILE_WALLET, PIX, HISTORY, TOKEN, RECEIPT, CARD, GO_PAY, AUTH, ACCOUNT, STATUS, DEFAULTS;

    @Override
    public Object get() {
        // Returning the constant lets a Provider lookup hand back this factory rather than a built
        // repository.
        return this;
    }

    @Override
    public Object create(Object source, Object fetchHelper) {
        // Every case but the default builds a new instance on each call.
        switch (this) {
            case MOBILE_WALLET:
                return new MobileWalletRepository();
            case PIX:
                return new PixRepository();
            case HISTORY:
                return new TaxIdRepository();
            case TOKEN:
                return new PhoneRepository();
            case RECEIPT:
                return new WalletRepository();
            case CARD:
                return new CityRepository();
            case GO_PAY:
                return new GoPayRepository();
            case AUTH:
                return new SelectionRepository();
            case ACCOUNT:
                // Casting source to CardStore means a source of any other type throws
                // ClassCastException here.
                return new CardStoreRepository((CardStore) source);
            case STATUS:
                return new StatusRepository();
            default:
                // Only DEFAULTS reaches this branch, since every other constant has its own case.
                return source;
        }
    }
}
