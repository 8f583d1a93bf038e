/*
 * Sets the SIM and network country codes on the shadowed TelephonyManager and reads the default
 * region from a new RegionHolder for each case. The cases cover the SIM first, the network as
 * fallback, and US when neither is known. It then checks that the list of all regions includes the
 * German and Swedish dialing codes.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialing codes: the default region is the SIM's, else the network's, else US; every supported region has its code. */
@RunWith(RobolectricTestRunner.class)
public class RegionHolderTest {
    private static String defaultRegion(String sim, String network) {
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimCountryIso(sim);
        shadowOf(phone).setNetworkCountryIso(network);
        // A fresh holder on each call reads the codes just set; as the asserts show, they go in
        // lower case and come out upper case.
        return ((PhoneCode) new RegionHolder(RuntimeEnvironment.getApplication()).getDefaultRegion().getValue()).getRegionCode();
    }

    @Test
    public void defaultRegionAndAllCodes() {
        assertEquals("DE", defaultRegion("de", "se"));
        assertEquals("SE", defaultRegion("xx", "se"));
        // neither country is one the phone-number library knows: US
        assertEquals("US", defaultRegion("xx", "zz"));

        List<PhoneCode> all = (List<PhoneCode>) new RegionHolder(RuntimeEnvironment.getApplication()).getAllRegions().getValue();
        List<String> dialing = all.stream().map(PhoneCode::getDialingCode).collect(Collectors.toList());
        assertTrue(dialing.containsAll(List.of("+49", "+46")));
    }
}
