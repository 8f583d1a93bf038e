package localization;

import appservices.AppServices;

import java.util.function.Supplier;

import tariff.TariffStore;

/** Creates a shared service for AppServices: kind 0 the fare calculator, kind 5 the tariff store. */
public final class ServiceFactory implements Supplier {
    public final AppServices services;
    public final int kind;

    public ServiceFactory(AppServices services, int kind) {
        this.services = services;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new FareCalculator();
            default:
                return new TariffStore();
        }
    }
}
