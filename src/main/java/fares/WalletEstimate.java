package fares;

import domain.ServiceKey;

import model.Money;

/** A price estimate for paying from the wallet, with the service it maps to in the current region. */
public final class WalletEstimate {
    public ServiceKey mappedService;
    public ServiceKey service;
    public Money price;
}
