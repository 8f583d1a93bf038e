package catalog;

import domain.PaymentMethodType;

import fares.Estimate;

import geo.Zone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Price estimates by region and by how the order is paid. */
public final class EstimateCatalog {
    public final Map<Zone, Map<PaymentMethodType, List<Estimate>>> estimatesByZone = new HashMap<>();
}
