/*
 * Computes a RegionHolder's lazy values, chosen by kind: 0 picks the default region from telephony
 * data and any other kind builds a PhoneCode for each supported region.
 */
package app.places

import android.telephony.TelephonyManager
import java.util.Locale

class RegionLookup(val holder: RegionHolder, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val holder = this.holder
                // Candidates are uppercased with Locale.ROOT before matching the supported set.
                // The SIM country wins, then the network country, then "US". Example: SIM "de"
                // becomes "DE" and is used if supported; with an unsupported SIM and network "fr"
                // in the set, the result is "FR".
                val telephonyManager = holder.context.getSystemService("phone") as TelephonyManager
                val supportedRegions = (holder.supportedRegions.value as Set<*>)
                val simCountryIsoRaw = telephonyManager.simCountryIso
                var simCountryIso = if (simCountryIsoRaw != null) {
                    simCountryIsoRaw.uppercase(Locale.ROOT)
                } else {
                    null
                }

                if (simCountryIso == null || !supportedRegions.contains(simCountryIso)) {
                    val networkCountryIsoRaw = telephonyManager.networkCountryIso
                    val networkCountryIso =
                        if (networkCountryIsoRaw != null) {
                            networkCountryIsoRaw.uppercase(Locale.ROOT)
                        } else {
                            null
                        }
                    if (networkCountryIso != null && supportedRegions.contains(networkCountryIso)) {
                        simCountryIso = networkCountryIso
                    } else {
                        // The "US" fallback is not checked against the supported set.
                        simCountryIso = "US"
                    }
                }

                return PhoneCode(simCountryIso)
            }
            else -> {
                val list = (this.holder.supportedRegions.value as Set<*>)
                // Each PhoneCode needs its region in the CountryFlags table, so one missing entry
                // makes this whole lookup throw. The list is returned as a new copy.
                val arrayList = ArrayList<Any?>(if (list is Collection<*>) list.size else 10)
                val it = list.iterator() as Iterator<String>

                while (it.hasNext()) {
                    arrayList.add(PhoneCode(it.next()))
                }
                return ArrayList(arrayList)
            }
        }
    }
}
