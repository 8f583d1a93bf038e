/*
 * Checks the country-code picker's grouping and search on four codes with "DE" picked, under a US
 * default locale so the names come out in English.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.places.PhoneCode;
import app.ui.ItemState;
import app.util.LoadResult;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;

/** The country-code picker: LazyResultSupplier kind 0 groups the codes by first letter, PrefixPredicate searches them. */
public class CountryPickerTest {
    /**
     * The default locale is process-wide, so it is restored after each test.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void codesGroupByLetterAndSearchByWordOrDialCode() {
        Locale.setDefault(Locale.US);
        List<PhoneCode> codes = List.of(new PhoneCode("US"), new PhoneCode("EE"), new PhoneCode("GB"), new PhoneCode("DE"));
        TreeMap<Character, List<ResultItem>> map = (TreeMap<Character, List<ResultItem>>)
                ((Single) new LazyResultSupplier(new LoadResult(codes, "DE"), 0).get()).blockingGet();
        // Four codes give three letters because two names start with U; the TreeMap keeps the
        // letters in order.
        assertEquals(List.of('E', 'G', 'U'), new ArrayList<>(map.keySet()));
        List<ResultItem> u = map.get('U');
        assertEquals("United Kingdom", u.get(0).name.get());  // sorted by name within the letter
        assertEquals("United States", u.get(1).name.get());
        ResultItem germany = map.get('G').get(0);
        assertTrue(germany.isSelected());  // the picked key marks its row
        assertEquals(ItemState.SUCCESS, germany.details.get());
        assertFalse(u.get(0).isSelected());
        // Headers for the same letter count as the same item.
        assertTrue(new LetterHeader('U').isSameItem(new LetterHeader('U')));

        assertTrue(new PrefixPredicate("king", 0).test(u.get(0)));  // any word of the name
        // "nited" fails because a match must start a word.
        assertFalse(new PrefixPredicate("nited", 0).test(u.get(0)));
        assertEquals("+44", u.get(0).subtitle.get());
        // Kind 2 matches the dial code's digits, so "4" finds "+44" but not the second U row.
        assertTrue(new PrefixPredicate("4", 2).test(u.get(0)));  // the dial code's digits
        assertFalse(new PrefixPredicate("4", 2).test(u.get(1)));
    }
}
