package app.keys;

import app.background.BackgroundProvider;

import javax.inject.Provider;

import repository.PaymentStateRepository;

import state.PaymentStateStore;

/** The factory of the fare (payment state) repository; it provides itself. */
public enum KeyHolder implements Provider, BackgroundProvider.Factory {
    INSTANCE;

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Object create(Object source, Object fetchHelper) {
        return new PaymentStateRepository((PaymentStateStore) source);
    }
}
