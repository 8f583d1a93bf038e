/*
 * Describes one phone region. The constructor fetches a number for the region from the shared
 * CountryFlags instance, creating that instance on first use, and keeps it as metadata. The
 * dialling code comes from libphonenumber, and country names are cached in CountryFlags' shared
 * state for the current default locale.
 */
package app.places

import app.util.CollectionUtils
import app.factories.InstanceFactory
import app.flags.CountryFlags
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class PhoneCode(val regionCode: String) {
    @JvmField
    val metadata: IntKey

    init {
        val flags = CollectionUtils.getOrCreate(CountryFlags.instance, InstanceFactory(17)) as CountryFlags
        CountryFlags.instance = flags
        // The region must appear in regionFlags, or the forced unwrap throws NullPointerException
        // during construction.
        val number = flags.regionFlags.get(regionCode) as Int?
        metadata = IntKey(number!!.toInt())
    }

    fun getCountryCode(): Int {
        // For example, region US gives 1, so getDialingCode returns +1; libphonenumber returns 0
        // for regions it does not know.
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode)
    }

    fun getMetadata(): IntKey {
        return metadata
    }

    fun getDialingCode(): String {
        return "+" + getCountryCode()
    }

    /** What a region button shows next to the flag: the dialling code. */
    fun label(): String {
        return getDialingCode()
    }

    fun getDisplayCountry(): String {
        CountryFlags.instance = CollectionUtils.getOrCreate(CountryFlags.instance, InstanceFactory(17)) as CountryFlags
        val locale = Locale.getDefault()
        val sameLocale = locale == CountryFlags.cachedLocale
        val names = CountryFlags.displayNames
        val regionCode = this.regionCode
        val displayCountry: String
        // Display names are cached per default locale.
        if (!sameLocale) {
            CountryFlags.cachedLocale = locale
            names.clear()
            displayCountry = Locale("", regionCode).getDisplayCountry(locale)
            names.put(regionCode, displayCountry)
        } else {
            var cached = names.get(regionCode) as String?
            if (cached == null) {
                cached = Locale("", regionCode).getDisplayCountry(locale)
                names.put(regionCode, cached)
            }
            displayCountry = cached!!
        }
        return displayCountry
    }

    override fun toString(): String {
        return "AndroidPhoneCode(region='$regionCode')"
    }
}
