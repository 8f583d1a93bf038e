package fares;

import domain.ServiceKey;

import model.Money;

/** A price estimate of one service. */
public final class Estimate {
    public PriceMode mode;
    public ServiceKey service;
    public Money price;
}
