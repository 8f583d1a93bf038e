package app.handlers

import app.localization.roles.RoleStrings

/**
 * A locale's fallback role strings, chosen by kind: 15 (bg), 16 (hr), 17 (en), 18 (ka), 19 (hu), 20 (ja), 21 (lv), 22 (mn), 23 (pt), 24 (sr), 25 (es), 26 (uk).
 */
class IndexedHandler(val kind: Int) : RoleStrings(localeOf(kind), -1) {
    private companion object {
        val locales = mapOf(
        15 to "bg",
        16 to "hr",
        17 to "en",
        18 to "ka",
        19 to "hu",
        20 to "ja",
        21 to "lv",
        22 to "mn",
        23 to "pt",
        24 to "sr",
        25 to "es",
        26 to "uk"
        )

        fun localeOf(kind: Int): String =
            locales[kind] ?: throw IllegalStateException("IndexedHandler kind $kind")
    }
}
