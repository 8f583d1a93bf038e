package app.handlers

import app.localization.roles.RoleStrings

/**
 * A locale's fallback role strings, chosen by kind: 15 (ar), 16 (zh_TW), 17 (nl), 18 (fr), 19 (he_IL), 20 (it), 21 (ko), 22 (ms), 23 (pl), 24 (ru), 25 (so), 26 (tr).
 */
class SwitchHandler(val kind: Int) : RoleStrings(localeOf(kind), -1) {
    private companion object {
        val locales = mapOf(
        15 to "ar",
        16 to "zh_TW",
        17 to "nl",
        18 to "fr",
        19 to "he_IL",
        20 to "it",
        21 to "ko",
        22 to "ms",
        23 to "pl",
        24 to "ru",
        25 to "so",
        26 to "tr"
        )

        fun localeOf(kind: Int): String =
            locales[kind] ?: throw IllegalStateException("SwitchHandler kind $kind")
    }
}
