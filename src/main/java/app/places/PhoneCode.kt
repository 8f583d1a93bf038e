package app.places

import app.common.CollectionUtils
import app.factories.InstanceFactory
import app.flags.CountryFlags
import app.phone.NumberUtil
import java.util.Locale
import java.util.logging.Level

class PhoneCode(val regionCode: String) {
    val metadata: TripConfig

    init {
        // The shared CountryFlags is created on first use and stored back.
        val flags = CollectionUtils.getOrInit(CountryFlags.instance, InstanceFactory(17)) as CountryFlags
        CountryFlags.instance = flags
        val number = flags.regionFlags.get(regionCode) as Int?
        metadata = TripConfig(number!!.toInt())
    }

    fun getCountryCode(): Int {
        val phoneMetadata = PhoneUtilProvider.get()
        var countryCode = 0
        val regionCode = this.regionCode
        // An unsupported region only logs a warning and yields 0, so getDialingCode returns "+0".
        if (!phoneMetadata.supportedRegions.contains(regionCode)) {
            NumberUtil.logger
                .log(Level.WARNING, "Invalid or missing region code (" + regionCode + ") provided.")
        } else {
            val regionMetadata = phoneMetadata.metadataForRegion(regionCode)
                ?: throw IllegalArgumentException("Invalid region code: " + regionCode)
            countryCode = regionMetadata.countryCode
        }
        return countryCode
    }

    fun getDialingCode(): String {
        return "+" + getCountryCode()
    }

    fun getDisplayCountry(): String {
        CountryFlags.instance = CollectionUtils.getOrInit(CountryFlags.instance, InstanceFactory(17)) as CountryFlags
        val locale = Locale.getDefault()
        val sameLocale = locale == CountryFlags.cachedLocale
        val names = CountryFlags.displayNames
        val regionCode = this.regionCode
        val displayCountry: String
        // Display names are cached per default locale.
        if (!sameLocale) {
            CountryFlags.cachedLocale = locale
            names.clear()
            // A region-only locale gives the country name in the current default locale.
            displayCountry = Locale("", regionCode).getDisplayCountry(locale)
            names.put(regionCode, displayCountry)
        } else {
            // On a cache miss the name is computed once and stored.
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
