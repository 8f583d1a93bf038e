package app.callbacks

import app.localization.roles.RoleStrings

/**
 * A locale's fallback role strings, chosen by kind: 14 (am), 15 (zh), 16 (da), 17 (fi), 18 (el), 19 (id), 20 (rw), 21 (mk), 22 (fa), 23 (ro), 24 (sk), 25 (th), 26 (vi).
 */
class SwitchCallback(val kind: Int) : RoleStrings(localeOf(kind), -1) {
    private companion object {
        val locales = mapOf(
        14 to "am",
        15 to "zh",
        16 to "da",
        17 to "fi",
        18 to "el",
        19 to "id",
        20 to "rw",
        21 to "mk",
        22 to "fa",
        23 to "ro",
        24 to "sk",
        25 to "th",
        26 to "vi"
        )

        fun localeOf(kind: Int): String =
            locales[kind] ?: throw IllegalStateException("SwitchCallback kind $kind")
    }
}
