package app.localization.roles

/**
 * Names the strings of one service role (courier 0, expert 1, ride 2, technician 3) in one locale;
 * role -1 is a locale's fallback for a role it does not know.
 */
abstract class RoleStrings(val locale: String, val role: Int) {
    override fun toString(): String = "${javaClass.simpleName}($locale, role=$role)"
}

/** Role strings for locale "sq". */
class AlbanianRoleStrings(role: Int) : RoleStrings("sq", role)

/** Role strings for locale "am". */
class AmharicRoleStrings(role: Int) : RoleStrings("am", role)

/** Role strings for locale "ar". */
class ArabicRoleStrings(role: Int) : RoleStrings("ar", role)

/** Role strings for locale "bg". */
class BulgarianRoleStrings(role: Int) : RoleStrings("bg", role)

/** Role strings for locale "my". */
class BurmeseRoleStrings(role: Int) : RoleStrings("my", role)

/** Role strings for locale "zh". */
class ChineseRoleStrings(role: Int) : RoleStrings("zh", role)

/** Role strings for locale "hr". */
class CroatianRoleStrings(role: Int) : RoleStrings("hr", role)

/** Role strings for locale "cs". */
class CzechRoleStrings(role: Int) : RoleStrings("cs", role)

/** Role strings for locale "da". */
class DanishRoleStrings(role: Int) : RoleStrings("da", role)

/** Role strings for locale "nl". */
class DutchRoleStrings(role: Int) : RoleStrings("nl", role)

/** Role strings for locale "en". */
class EnglishRoleStrings(role: Int) : RoleStrings("en", role)

/** Role strings for locale "et". */
class EstonianRoleStrings(role: Int) : RoleStrings("et", role)

/** Role strings for locale "pt_PT". */
class EuropeanPortugueseRoleStrings(role: Int) : RoleStrings("pt_PT", role)

/** Role strings for locale "fi". */
class FinnishRoleStrings(role: Int) : RoleStrings("fi", role)

/** Role strings for locale "fr". */
class FrenchRoleStrings(role: Int) : RoleStrings("fr", role)

/** Role strings for locale "ka". */
class GeorgianRoleStrings(role: Int) : RoleStrings("ka", role)

/** Role strings for locale "de". */
class GermanRoleStrings(role: Int) : RoleStrings("de", role)

/** Role strings for locale "el". */
class GreekRoleStrings(role: Int) : RoleStrings("el", role)

/** Role strings for locale "he_IL". */
class HebrewRoleStrings(role: Int) : RoleStrings("he_IL", role)

/** Role strings for locale "hu". */
class HungarianRoleStrings(role: Int) : RoleStrings("hu", role)

/** Role strings for locale "is". */
class IcelandicRoleStrings(role: Int) : RoleStrings("is", role)

/** Role strings for locale "id". */
class IndonesianRoleStrings(role: Int) : RoleStrings("id", role)

/** Role strings for locale "it". */
class ItalianRoleStrings(role: Int) : RoleStrings("it", role)

/** Role strings for locale "ja". */
class JapaneseRoleStrings(role: Int) : RoleStrings("ja", role)

/** Role strings for locale "km". */
class KhmerRoleStrings(role: Int) : RoleStrings("km", role)

/** Role strings for locale "rw". */
class KinyarwandaRoleStrings(role: Int) : RoleStrings("rw", role)

/** Role strings for locale "ko". */
class KoreanRoleStrings(role: Int) : RoleStrings("ko", role)

/** Role strings for locale "lv". */
class LatvianRoleStrings(role: Int) : RoleStrings("lv", role)

/** Role strings for locale "lt". */
class LithuanianRoleStrings(role: Int) : RoleStrings("lt", role)

/** Role strings for locale "mk". */
class MacedonianRoleStrings(role: Int) : RoleStrings("mk", role)

/** Role strings for locale "ms". */
class MalayRoleStrings(role: Int) : RoleStrings("ms", role)

/** Role strings for locale "mn". */
class MongolianRoleStrings(role: Int) : RoleStrings("mn", role)

/** Role strings for locale "nb". */
class NorwegianRoleStrings(role: Int) : RoleStrings("nb", role)

/** Role strings for locale "fa". */
class PersianRoleStrings(role: Int) : RoleStrings("fa", role)

/** Role strings for locale "pl". */
class PolishRoleStrings(role: Int) : RoleStrings("pl", role)

/** Role strings for locale "pt". */
class PortugueseRoleStrings(role: Int) : RoleStrings("pt", role)

/** Role strings for locale "ro". */
class RomanianRoleStrings(role: Int) : RoleStrings("ro", role)

/** Role strings for locale "ru". */
class RussianRoleStrings(role: Int) : RoleStrings("ru", role)

/** Role strings for locale "sr". */
class SerbianRoleStrings(role: Int) : RoleStrings("sr", role)

/** Role strings for locale "si". */
class SinhalaRoleStrings(role: Int) : RoleStrings("si", role)

/** Role strings for locale "sk". */
class SlovakRoleStrings(role: Int) : RoleStrings("sk", role)

/** Role strings for locale "so". */
class SomaliRoleStrings(role: Int) : RoleStrings("so", role)

/** Role strings for locale "es". */
class SpanishRoleStrings(role: Int) : RoleStrings("es", role)

/** Role strings for locale "sv". */
class SwedishRoleStrings(role: Int) : RoleStrings("sv", role)

/** Role strings for locale "th". */
class ThaiRoleStrings(role: Int) : RoleStrings("th", role)

/** Role strings for locale "zh_TW". */
class TraditionalChineseRoleStrings(role: Int) : RoleStrings("zh_TW", role)

/** Role strings for locale "tr". */
class TurkishRoleStrings(role: Int) : RoleStrings("tr", role)

/** Role strings for locale "uk". */
class UkrainianRoleStrings(role: Int) : RoleStrings("uk", role)

/** Role strings for locale "ur". */
class UrduRoleStrings(role: Int) : RoleStrings("ur", role)

/** Role strings for locale "vi". */
class VietnameseRoleStrings(role: Int) : RoleStrings("vi", role)
