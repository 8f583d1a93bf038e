package pricing;

import model.PriceUnit;

import tariffs.TariffItemBinder;

/** Where tariff rows take their texts from: the unit prices are shown per, and the binder. */
public final class TariffTextSource {
    public final PriceUnit priceUnit;
    public final TariffItemBinder binder;

    public TariffTextSource(PriceUnit priceUnit, TariffItemBinder binder) {
        this.priceUnit = priceUnit;
        this.binder = binder;
    }
}
