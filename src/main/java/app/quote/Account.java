/*
 * Immutable record of account display texts, contacts, a region and an integer level, all set
 * once.
 */
package app.quote;

import app.region.CountryRegion;
import app.region.Region;

public final class Account {
    public final String title, subtitle, imageUrl, code;
    public final Region region;
    public final String label;
    public final String url;
    public final String email;
    public final int level;

    public Account(String title, String subtitle, String imageUrl, String phone, CountryRegion currency, String label, String url, String email, int level) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        // The phone argument is stored in the code field.
        this.code = phone;
        // The currency argument, a CountryRegion, is stored as the Region field, so CountryRegion
        // must be assignable to Region.
        this.region = currency;
        this.label = label;
        this.url = url;
        this.email = email;
        this.level = level;
    }
}
