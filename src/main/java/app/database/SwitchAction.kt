package app.database

import app.localization.roles.RoleStrings

/**
 * A locale's fallback role strings, chosen by kind: 14 (sq), 15 (my), 16 (cs), 17 (et), 18 (de), 19 (is), 20 (km), 21 (lt), 22 (nb), 23 (pt_PT), 24 (si), 25 (sv), 26 (ur).
 */
class SwitchAction(val kind: Int) : RoleStrings(localeOf(kind), -1) {
    private companion object {
        val locales = mapOf(
        14 to "sq",
        15 to "my",
        16 to "cs",
        17 to "et",
        18 to "de",
        19 to "is",
        20 to "km",
        21 to "lt",
        22 to "nb",
        23 to "pt_PT",
        24 to "si",
        25 to "sv",
        26 to "ur"
        )

        fun localeOf(kind: Int): String =
            locales[kind] ?: throw IllegalStateException("SwitchAction kind $kind")
    }
}
