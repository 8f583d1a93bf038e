package app.strings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Each locale index 14 to 25 gives its own language; any other index gives the fallback text. */
public class LocalizedStringsTest {
    @Test
    public void localeIndexPicksTheLanguage() {
        assertEquals("Discount limit: EUR", new LocalizedStrings(14).discountLimitLabel("EUR"));
        assertEquals("Grænse for rabatbeløb: EUR", new LocalizedStrings(16).discountLimitLabel("EUR"));
        assertEquals("Limit zľavy: EUR", new LocalizedStrings(24).discountLimitLabel("EUR"));
        assertEquals("Discount limit: EUR", new LocalizedStrings(3).discountLimitLabel("EUR"));
        assertEquals("Discount limit: EUR", new LocalizedStrings(-1).discountLimitLabel("EUR"));
    }
}
