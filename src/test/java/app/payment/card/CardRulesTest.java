package app.payment.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The brand and Luhn rules a card number must pass before a card is added. */
public class CardRulesTest {
    @Test
    public void luhnChecksum() {
        assertTrue(PanValidator.luhnCheck.isValid("4111111111111111"));
        assertTrue(PanValidator.luhnCheck.isValid("79927398713"));
        assertFalse(PanValidator.luhnCheck.isValid("4111111111111112"));
        assertFalse(PanValidator.luhnCheck.isValid(""));
    }

    @Test
    public void brandByRangeAndLength() {
        assertEquals(CardBrand.Visa, CardRegistry.findIssuer("4111111111111111").getIssuer());
        assertEquals(CardBrand.AmericanExpress, CardRegistry.findIssuer("378282246310005").getIssuer());
        assertTrue(PanValidator.iinCheck.isValid("378282246310005"));
        // An American Express number is 15 digits long; 16 is refused.
        assertFalse(PanValidator.iinCheck.isValid("3782822463100050"));
        assertNull(CardRegistry.findIssuer("1234567812345678"));
        assertFalse(PanValidator.iinCheck.isValid("1234567812345678"));
    }
}
