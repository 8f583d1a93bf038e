package appservices;

import app.logging.EventTracker;

import localization.DistanceLocalizator;
import localization.FareCalculator;
import localization.StringsProvider;

import display.Displayable;

import strings.Strings;

import routecache.RouteCache;

import tariff.TariffStore;

import units.MeasurementSystem;

/**
 * Services shared by all controllers of the app. The calculators and caches are created on first
 * use by the controllers and kept here, so every controller gets the same ones.
 */
public class AppServices implements StringsProvider {
    public final EventTracker logger = EventTracker.forClass(AppServices.class);
    public MeasurementSystem measurementSystem;
    public DistanceLocalizator distanceLocalizator;
    public FareCalculator fareCalculator;
    public TariffStore tariffStore;
    public RouteCache routeCache;
    /** How many controllers were built on these services. */
    public int controllers;

    /** The texts of the screens, set by whoever builds the services. */
    public Strings strings;
    /** What screens display, set by whoever builds the services. */
    public Displayable displayable;
    /** The texts of the account and cards screens' toolbars (back label and titles), set by whoever builds the services. */
    public app.content.TextProvider textProvider;

    @Override
    public Strings strings() {
        return strings;
    }

    /** What screens display; the same set serves every key, null included. */
    public Displayable displayable(Object key) {
        return displayable;
    }

    /** The on/off texts of the status screens, set by whoever builds the services. */
    public texts.TextResources textResources;

    public texts.TextResources getTextResources() {
        return textResources;
    }

    /** The text style screens show their content in. */
    public final StyleSelector style = new StyleSelector();

    public StyleSelector style() {
        return style;
    }

    /** Called by each new controller before it uses the services. */
    public void prepare() {
        controllers++;
    }
}
