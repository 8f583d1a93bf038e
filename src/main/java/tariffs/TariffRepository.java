package tariffs;

import fares.Tariff;

import java.util.List;

/** Gives the tariffs known now. */
public interface TariffRepository {
    List<Tariff> load();
}
