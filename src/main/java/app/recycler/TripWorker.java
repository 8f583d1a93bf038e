package app.recycler;

import io.reactivex.rxjava3.core.Observable;

/** Loads the tariff configs of companies (app.company.CompanyInfo) from the network. */
public interface TripWorker {
    /** Emits a map from each asked company to its config (config.MergedConfig). */
    Observable load(java.util.List companies);
}
