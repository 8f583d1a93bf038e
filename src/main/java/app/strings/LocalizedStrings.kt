/*
 * Returns the app's user-facing texts. Most methods pick a fixed string with a when over
 * localeIndex, which is set once in the constructor. Other methods read the application's string
 * resources through text(), and one block of English literals ignores the index. Many interface
 * methods only forward to another method here, so one table can feed several screens, and changing
 * it changes all of them. The resources field must be assigned before the first call that reaches
 * text(). The companion object adds index-free helpers for base64, hex, UTF-8 bytes and a
 * one-segment Path.
 */
package app.strings

import L1.LookupResult
import android.content.Context
import android.graphics.Path
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import app.config.Settings
import app.sdk.AppContextHolder
import app.dispatch.CacheHelpers
import app.text.MessageFormatter
import app.texts.TextProvider
import com.lanviren.taxi.android.R
import describe.Describable
import display.DisplayLabels
import display.Displayable
import hints.HintSource
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import items.ItemViewHolder
import java.util.Arrays
import labels.Label
import labels.LabelSource
import messages.MessageTexts
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import orders.OrderTextProvider
import q3.LookupSource
import settings.SettingsStore
import text.TextJoiner
import ui.UiState
import ui.UiTexts
import viewholders.BaseViewHolder

/**
 * localeIndex picks which translation each method returns. Only 14 through 25 have their own branches,
 * and -1 (a device language with no table) an English one where the else text is Vietnamese (26, vi, keeps it);
 * any other value falls to the else branch. The else text differs between methods, so callers
 * should not expect one language for unknown values.
 */
open class LocalizedStrings(
    /** Index of the locale whose strings are returned. */
    @JvmField val localeIndex: Int   // selects the translation; unknown values fall back to the default branch
) : StringProvider, TextProvider, UiTexts, MessageTexts, FormatStrings, StringCatalog, DisplayStrings,
    Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable,
    app.presentation.ScreenStrings, Strings, app.places.text.PlaceStrings, app.inject.PaymentSelectionTexts,
    i18n.LocalizedStrings, strings.Strings, Texts, texts.TextResources, app.mvp.ViewContext, app.signup.TripWorker.Texts {

    /** The application's resources, which hold the texts that have no translation here (set by the session graph). */
    @JvmField var resources: android.content.res.Resources? = null

    /**
     * Reads a string resource by id and formats it with args, so every method built on it follows
     * the application's resources rather than localeIndex. The !! makes any such call throw
     * NullPointerException while resources is still null, so resources has to be assigned before
     * the first of them runs. With args, Android's getString formats the resource the way
     * String.format does: formatSubject, for example, passes number and date as the two arguments.
     */
    private fun text(id: Int, vararg args: Any?): String = resources!!.getString(id, *args)

    companion object {
        /** Decodes standard or URL-safe base64, returning null on malformed input. */
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            // Trailing padding and whitespace carry no data.
            var limit = text.length
            // Walks back from the end while the last character is padding or whitespace, so limit
            // ends as the length of the meaningful prefix. For "QQ==\n", limit stops at 2. Padding
            // or whitespace in the middle of the text is not trimmed here; the main loop deals
            // with it.
            while (limit > 0) {
                val c = text[limit - 1]
                // Only these five characters are dropped, and the first other character met from
                // the end stops the trim. An empty or all-padding text leaves limit at 0, so out
                // has no slots, the loop never runs and an empty ByteString comes back.
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Each base64 character carries six bits.
            val out = ByteArray((limit * 6L / 8L).toInt())
            // outCount is the next free slot in out. inCount counts accepted data characters only,
            // because whitespace skips the increment. word is the bit accumulator whose low 24
            // bits hold the current group of up to four characters.
            var outCount = 0
            var inCount = 0
            var word = 0
            // limit still counts any whitespace inside the text, so out can be larger than the
            // bytes actually produced. outCount tracks the real length, and the copy at the end
            // trims the rest. For "QUJD RA", seven characters with one space, out gets 5 slots but
            // only 4 bytes are written: three from QUJD and one from the RA tail.
            for (pos in 0 until limit) {
                val c = text[pos]
                // Maps each character to its six-bit value through code-point offsets. 'A'..'Z'
                // give 0..25 (code minus 65), 'a'..'z' give 26..51 (minus 71, so 'a' at 97 gives
                // 26) and '0'..'9' give 52..61 (plus 4, so '0' at 48 gives 52). Both the standard
                // and the URL-safe symbols for 62 and 63 are accepted, so the two alphabets may
                // even be mixed. Inner whitespace continues the loop without counting, and any
                // other character, including an '=' that is not trailing, makes the whole call
                // return null.
                val bits = when (c) {
                    in 'A'..'Z' -> c.code - 65
                    in 'a'..'z' -> c.code - 71
                    in '0'..'9' -> c.code + 4
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }
                // Shifts the six new bits in at the bottom. Older bits climb past bit 23 and
                // eventually out of the Int. That does no harm, because only bits 0 to 23 are ever
                // turned into bytes, and toByte drops everything above the eight bits it keeps.
                word = word shl 6 or bits
                // The count rises only for a character that was accepted, so four data characters
                // always form one 24-bit group that the check below flushes as three bytes,
                // however much whitespace sits between them.
                inCount++
                if (inCount % 4 == 0) {
                    // The three bytes come from bits 16-23, 8-15 and 0-7 of word, and toByte keeps
                    // just the low eight bits of each shifted value. For "TWFu", the values 19,
                    // 22, 5 and 46 build word 5071214, which yields the bytes 77, 97 and 110.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }
            // The characters left after the last full group decide the tail. None adds nothing,
            // one cannot fill a byte, and two or three carry one or two bytes. Because trailing
            // padding was trimmed first, "TWE=" and "TWE" take the same path here.
            when (inCount % 4) {
                // One leftover character gives only six bits, less than a byte, so the input
                // counts as malformed and the result is null even though every earlier group
                // decoded.
                1 -> return null
                // Two leftover characters hold 12 bits at the bottom of word. Shifting left 12
                // lifts them to bits 12-23, and shifting right 16 leaves their top eight bits, so
                // the last four bits are dropped. For "QQ" (16 and 16), word is 1040 and the
                // single byte is 65.
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                // Three leftover characters hold 18 bits. One more six-bit shift squares them into
                // a 24-bit group with an empty bottom byte, and only the top two bytes are
                // written. For "TWE", word is 79236, shifted it is 5071104, and the bytes are 77
                // and 97.
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // Uses out itself when nothing was over-allocated; toByteString then makes the one copy
            // the ByteString keeps.
            val bytes = if (outCount == out.size) out else out.copyOf(outCount)
            return bytes.toByteString()
        }

        // Turns a text of hex digit pairs into bytes, the first digit of each pair being the high
        // nibble. Upper and lower case digits both work, and an empty text gives an empty
        // ByteString.
        @JvmStatic
        fun decodeHex(text: String): ByteString {
            // An odd length fails at once with IllegalArgumentException carrying the whole text,
            // before any digit is read, so no partial result is ever built.
            require(text.length % 2 == 0) { "Unexpected hex string: $text" }
            // Each pair fills one byte, so "4a0f" produces a two-byte array.
            val result = ByteArray(text.length / 2)
            for (i in result.indices) {
                // The high digit is shifted four bits and the low one added. For "4a" that is 4
                // shl 4 = 64 plus 10, giving 74. For "ff" it is 240 + 15 = 255, which toByte
                // stores as -1. A non-hex character in either position throws from decodeHexDigit,
                // naming that character.
                val high = decodeHexDigit(text[i * 2]) shl 4
                result[i] = (decodeHexDigit(text[i * 2 + 1]) + high).toByte()
            }
            return result.toByteString()
        }

        // Hands the text to Okio's String.encodeUtf8, so the bytes are the text's UTF-8 form. The
        // intermediate val changes nothing about the result.
        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = text.encodeUtf8()
            return byteString
        }

        // Builds a new Path on every call holding one straight segment from the start point to the
        // end point. The caller owns the returned Path and may draw it or add more segments.
        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Wraps a copy of the whole array, so later writes to bytes do not show in the returned
        // ByteString. The range check runs with offset 0 and a count equal to the size, so it
        // cannot fail here; an empty array gives an empty ByteString.
        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val byteCount = bytes.size
            checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
            return bytes.copyOfRange(0, byteCount).toByteString()
        }

        /** Fails unless offset and byteCount lie within size, as Okio checks a range. */
        private fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // In Kotlin the infix or binds tighter than <, so the first test is (offset or
            // byteCount) < 0, whose sign bit is set when either value is negative. The last test
            // subtracts instead of adding, so offset plus byteCount can never overflow. Example:
            // size 10, offset 2 and byteCount 9 fail, because 10 - 2 = 8 is less than 9.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /** The value of one hex digit, either case; any other character fails. */
        private fun decodeHexDigit(c: Char): Int =
            when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }

        // Locale indices; any other value but -1 (English) falls back to the Vietnamese texts.
        const val IDX_AM = 14
        // These values are the same numbers the other tables write as literals, so a getter
        // matching IDX_ZH and one matching 15 pick the same arm. Changing a value here affects
        // only the getters that use the names, such as cancellationFeeMessage, and leaves every
        // literal table as it is.
        const val IDX_ZH = 15
        const val IDX_DA = 16
        const val IDX_FI = 17
        const val IDX_EL = 18
        const val IDX_ID = 19
        const val IDX_RW = 20
        const val IDX_MK = 21
        const val IDX_FA = 22
        const val IDX_RO = 23
        const val IDX_SK = 24
        const val IDX_TH = 25
    }

    /**
     * There is no -1 arm, so localeIndex -1 and any index outside 14 to 25 get the else text,
     * which equals the texts of 14, 21 and 22. Example: an instance built with 7 returns the else
     * text, the same as one built with 21.
     */
    override fun pickupAddressLabel(): String =
        when (localeIndex) {
            14 -> "Pick-up address"
            15 -> "上车地址"
            16 -> "Afhentningsadresse"
            17 -> "Nouto-osoite"
            18 -> "Διεύθυνση παραλαβής"
            19 -> "Alamat penjemputan"
            20 -> "Aderesi y'aho bagufatira"
            21 -> "Pick-up address"
            22 -> "Pick-up address"
            23 -> "Adresa de plecare"
            24 -> "Adresa na vyzdvihnutie"
            25 -> "\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e23\u0e31\u0e1a\u0e1c\u0e39\u0e49\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23"
            else -> "Pick-up address"
        }

    /**
     * Same shape as pickupAddressLabel. 14, 21 and 22 repeat the else word, and -1 has no arm, so
     * -1 also reads the else word.
     */
    override fun badLabel(): String =
        when (localeIndex) {
            14 -> "Bad"
            15 -> "差"
            16 -> "Dårligt"
            17 -> "Huono"
            18 -> "Κακή"
            19 -> "Buruk"
            20 -> "Bibi"
            21 -> "Bad"
            22 -> "Bad"
            23 -> "Slab"
            24 -> "Zlé"
            25 -> "แย่"
            else -> "Bad"
        }

    /**
     * -1 has an arm of its own, so -1 and an unknown index such as 3 get different texts here. -1,
     * 21 and 24 share one text, while 14 and the else arm hold others.
     */
    override fun promoCodeLabel(): String =
        when (localeIndex) {
            14 -> "\u12e8\u1355\u122e\u121e\u123d\u1295 \u1241\u1325\u122d"
            15 -> "\u63a8\u8350\u7801"
            16 -> "Tilbudskode"
            17 -> "Alennuskoodi"
            18 -> "\u039a\u03c9\u03b4\u03b9\u03ba\u03cc\u03c2 \u03c0\u03c1\u03bf\u03c3\u03c6\u03bf\u03c1\u03ac\u03c2"
            19 -> "Kode promosi"
            20 -> "Kode ya poromosiyo"
            21 -> "Promo code"
            22 -> "کد تبلیغ"
            23 -> "Cod promoțional"
            24 -> "Promo code"
            25 -> "รหัสโปรโมชั่น"
            -1 -> "Promo code"
            else -> "M\u00e3 s\u1ed1 khuy\u1ebfn m\u1ea1i"
        }

    /**
     * addressInputHint forwards here, so the place form's address field uses this table. There is
     * no -1 arm, and -1 gets the else word, the same as 14, 21 and 22.
     */
    override fun addressLabel(): String =
        when (localeIndex) {
            14 -> "Address"
            15 -> "地址"
            16 -> "Adresse"
            17 -> "Osoite"
            18 -> "Διεύθυνση"
            19 -> "Alamat"
            20 -> "Aderesi"
            21 -> "Address"
            22 -> "Address"
            23 -> "Adresa"
            24 -> "Adresa"
            25 -> "ที่อยู่"
            else -> "Address"
        }

    /**
     * The -1 and else arms hold different texts, and 21 has its own text, distinct from -1's. The
     * "\n" splits the message into two lines. cancelledOrderMessage holds a similar table that
     * differs at 16 and 21, so the two are not interchangeable.
     */
    override fun orderCancelledMessage(): String =
        when (localeIndex) {
            14 -> "\u12e8\u12a5\u122d\u1235\u12ce \u1275\u12d5\u12db\u12dd \u1270\u1230\u122d\u12df\u120d: (\n\u12a0\u12f2\u1235 \u12ed\u1300\u121d\u122b\u1209?"
            15 -> "您的订单已取消 :(\n开始新订单？"
            16 -> "Din ordre er annulleret :(\nStart en ny?"
            17 -> "Tilauksesi on peruttu :(\nAloita uusi?"
            18 -> "Η παραγγελία σας ακυρώθηκε :(\nΘέλετε να ξεκινήσετε μια νέα;"
            19 -> "Order Anda telah dibatalkan :(\nMulai order yang baru?"
            20 -> "Icyo watumije cyagaritswe :(\nGutangira igishya?"
            21 -> "\u0412\u0430\u0448\u0430\u0442\u0430 \u043d\u0430\u0440\u0430\u0447\u043a\u0430 \u0435 \u043e\u0442\u043a\u0430\u0436\u0430\u043d\u0430:(\n\u041a\u0435 \u0437\u0430\u043f\u043e\u0447\u043d\u0435\u0442\u0435 \u043d\u043e\u0432\u0430?"
            22 -> "سفارش شما لغو شد:(\nسفارش دهی جدید؟"
            23 -> "Comanda dvs. a fost anulată :(\nDoriți să faceți una nouă?"
            24 -> "Vaša objednávka bola zrušená :(\nChcete začať novú?"
            25 -> "งานของคุณได้ถูกยกเลิกแล้ว:(\nเริ่มใหม่?"
            -1 -> "Your order has been cancelled :(\nCreate a new one?"
            else -> "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"
        }

    /**
     * getOrderCommentHint forwards here, so the order-comment hint on the pickup details screen
     * shows this label. There is no -1 arm; 14, 21, 22 and the else arm share one text.
     */
    override fun driverCommentLabel(): String =
        when (localeIndex) {
            14 -> "Comment for a driver"
            15 -> "评论司机"
            16 -> "Kommentar om en chauffør"
            17 -> "Huomautus kuljettajalle"
            18 -> "Σχόλιο για έναν οδηγό"
            19 -> "Catatan untuk pengemudi"
            20 -> "Igitekerezo cy'umushoferi"
            21 -> "Comment for a driver"
            22 -> "Comment for a driver"
            23 -> "Comentariu pentru un șofer"
            24 -> "Poznámka pre vodiča"
            25 -> "ข้อเสนอแนะสำหรับคนขับ"
            else -> "Comment for a driver"
        }

    /**
     * bonusFooter forwards here. There is no -1 arm; 14, 21, 22 and the else arm share the same
     * sentence, so -1 reads it too.
     */
    override fun driverBonusHint(): String =
        when (localeIndex) {
            14 -> "Your order will attract more drivers if you offer a bonus."
            15 -> "如果您提供奖金，您的订单将吸引更多司机。"
            16 -> "Din ordre vil tiltrække flere chauffører, hvis du tilbyder en bonus."
            17 -> "Tilauksesi houkuttelee enemmän kuljettajia, jos tarjoat bonuksen."
            18 -> "Η παραγγελία σας θα προσελκύσει περισσότερους οδηγούς αν προσφέρετε μπόνους."
            19 -> "Order Anda akan menarik lebih banyak pengemudi jika Anda menawarkan bonus."
            20 -> "Icyo watumije kirareshya abashoferi benshi niba utanga agahimbazamusyi."
            21 -> "Your order will attract more drivers if you offer a bonus."
            22 -> "Your order will attract more drivers if you offer a bonus."
            23 -> "Comanda dvs. va atrage mai mulți șoferi dacă oferiți un bonus."
            24 -> "Ak ponúknete bonus, vaša objednávka pritiahne viac vodičov."
            25 -> "คำสั่งของคุณจะดึงดูดคนขับได้มากขึ้นหากคุณเสนอโบนัส"
            else -> "Your order will attract more drivers if you offer a bonus."
        }

    /**
     * There is no -1 arm. 14, 19, 21, 22 and the else arm all return the same word.
     */
    override fun orderLabel(): String =
        when (localeIndex) {
            14 -> "Order"
            15 -> "订单"
            16 -> "Ordre"
            17 -> "Tilaa"
            18 -> "Παραγγελία"
            19 -> "Order"
            20 -> "Icyatumijwe"
            21 -> "Order"
            22 -> "Order"
            23 -> "Comandă"
            24 -> "Objednávka"
            25 -> "คำสั่ง"
            else -> "Order"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm give the same label, so any unknown index
     * and -1 alike read it.
     */
    override fun paymentMethodLabel(): String =
        when (localeIndex) {
            14 -> "Payment method"
            15 -> "付款方式"
            16 -> "Betalingsmetode"
            17 -> "Maksutapa"
            18 -> "Μέθοδος πληρωμής"
            19 -> "Metode pembayaran"
            20 -> "Uburyo bwo kwishyura"
            21 -> "Payment method"
            22 -> "Payment method"
            23 -> "Metoda de plată"
            24 -> "Platobná metóda"
            25 -> "วิธีการชำระเงิน"
            else -> "Payment method"
        }

    /**
     * -1 has an arm whose text differs from the else text. 21 and 22 hold texts of their own, not
     * -1's, so -1 is the only index with that wording.
     */
    override fun orderStatusChangeError(): String =
        when (localeIndex) {
            14 -> "\u12e8\u1275\u12a5\u12db\u12dd \u1201\u1294\u1273 \u1208\u1218\u1240\u12e8\u122d \u12a0\u120d\u1270\u1233\u12ab\u121d"
            15 -> "无法更改订单状态"
            16 -> "Ændring af bestillingen er afvist"
            17 -> "Tilauksen tilan muuttaminen epäonnistui"
            18 -> "Η αλλαγή καθεστώτος της παραγγελίας σας απέτυχε"
            19 -> "Gagal mengganti status order"
            20 -> "Guhindura imimerere y'icyatumijwe ntibyakunze"
            21 -> "\u041d\u0435 \u0443\u0441\u043f\u0435\u0430 \u0434\u0430 \u0441\u0435 \u043f\u0440\u043e\u043c\u0435\u043d\u0438 \u0441\u0442\u0430\u0442\u0443\u0441\u043e\u0442 \u043d\u0430 \u043d\u0430\u0440\u0430\u0447\u043a\u0430\u0442\u0430"
            22 -> "\u062a\u063a\u06cc\u0631 \u0634\u06a9\u0644 \u0633\u0641\u0627\u0631\u0634 \u0635\u0648\u0631\u062a \u0646\u06af\u0631\u0641\u062a"
            23 -> "Eroare la schimbarea stării comenzii"
            24 -> "Zmena stavu objednávky zamietnutá"
            25 -> "การเปลี่ยนสถานะของงานล้มเหลว"
            -1 -> "Failed to change order status"
            else -> "Không thể thay đổi trạng thái đơn hàng"
        }

    /**
     * routeText is inserted as given after a localized prefix. 15 joins it without a space; the
     * other arms keep one. Example: index 16 with "20 km" gives "Fra 20 km". -1 has its own arm,
     * equal to 21's.
     */
    override fun withFromPrefix(routeText: String): String =
        when (localeIndex) {
            14 -> "\u12a8 $routeText"
            15 -> "大概$routeText"
            16 -> "Fra $routeText"
            17 -> "Hinta alkaen $routeText"
            18 -> "Από $routeText"
            19 -> "Dari $routeText"
            20 -> "Uhereye ku $routeText"
            21 -> "From $routeText"
            22 -> "از $routeText"
            23 -> "De la $routeText"
            24 -> "Od $routeText"
            25 -> "จาก $routeText"
            -1 -> "From $routeText"
            else -> "Từ $routeText"
        }

    /**
     * -1 has an arm of its own, and 21's text differs from it; unknown indices get the separate
     * else text.
     */
    override fun orderNotCreatedMessage(): String =
        when (localeIndex) {
            14 -> "\u1275\u12d5\u12db\u12dd \u12a0\u120d\u1270\u1348\u1320\u1228\u121d"
            15 -> "订单未创建"
            16 -> "Ordre er ikke oprettet"
            17 -> "Tilausta ei ole luotu"
            18 -> "Η παραγγελία δεν έχει δημιουργηθεί"
            19 -> "Order tidak dibuat"
            20 -> "Icyatumijwe nticyashyizweho"
            21 -> "Нарачката не е направена"
            22 -> "سفارش ثبت نشد"
            23 -> "Comanda nu a fost creată"
            24 -> "Objednávka nie je vytvorená"
            25 -> "งานไม่ถูกสร้าง"
            -1 -> "The order was not created"
            else -> "Đơn hàng không được tạo"
        }

    /*
     * Each text is picked by localeIndex, which is fixed for the instance. Only 14 to 25 have their
     * own entries (and -1, English, where the else is Vietnamese), and any other value falls to the else branch. Entries for one
     * index do not always match across properties, so a shared index does not mean the same wording
     * everywhere.
     */

    // pluralCategory is a CLDR plural category ("one", "few", ...); null counts as "other".
    override fun discountValidityMessage(days: String, pluralCategory: String?): String {
        // form starts at 2, and only the 20 and 24 arms reassign it. In the 24 arm, "many" keeps
        // that starting 2, which the inner when then sends to the plural text.
        var form = 2
        // The when's value is the method's result, except that the 23 arm can return early for the
        // "one" category.
        return when (localeIndex) {
            // The English singular is chosen only for "one". null counts as "other", and every
            // other category, such as "few", takes the plural. Example: days "1" with category
            // "one" gives "This discount is available for 1 day. ...".
            14 -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
            // One text for every category. days sits between the two parts, and the spaces around
            // it belong to the literals.
            15 -> MessageFormatter.join("\u6b64\u4f18\u60e0\u5728 ", days,
                " \u5929\u5185\u6709\u6548\u3002\u4ece\u4e0b\u4e00\u4e2a\u8ba2\u5355\u5f00\u59cb\uff0c\u60a8\u5c06\u4eab\u53d7\u8be5\u4f18\u60e0\u3002")
            // The tail is chosen inside the join call, so only the part after days differs between
            // "one" and every other category.
            16 -> MessageFormatter.join("Denne rabat er tilg\u00e6ngelig i ", days,
                if ((pluralCategory ?: "other") != "one")
                    " dage. Den vil blive tilf\u00f8jet - startende fra din n\u00e6ste ordre."
                else
                    " dag. Den vil blive tilf\u00f8jet - startende fra din n\u00e6ste ordre.")
            17 -> {
                (pluralCategory ?: "other") == "one"
                MessageFormatter.join("T\u00e4m\u00e4 alennus on k\u00e4ytett\u00e4viss\u00e4 ", days,
                    " p\u00e4iv\u00e4n ajan. Se lis\u00e4t\u00e4\u00e4n heti seuraavaan tilaukseesi.")
            }
            // As for 16, only the tail changes with the category, and null, treated as "other",
            // takes the plural tail.
            18 -> MessageFormatter.join("\u0391\u03c5\u03c4\u03ae \u03b7 \u03ad\u03ba\u03c0\u03c4\u03c9\u03c3\u03b7 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b7 \u03b3\u03b9\u03b1 ",
                days,
                if ((pluralCategory ?: "other") != "one")
                    " \u03b7\u03bc\u03ad\u03c1\u03b5\u03c2. \u0398\u03b1 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03c3\u03b8\u03b5\u03af \u03be\u03b5\u03ba\u03b9\u03bd\u03ce\u03bd\u03c4\u03b1\u03c2 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03b5\u03c0\u03cc\u03bc\u03b5\u03bd\u03b7 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2."
                else
                    " \u03b7\u03bc\u03ad\u03c1\u03b1. \u0398\u03b1 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03c3\u03c4\u03b5\u03af \u03be\u03b5\u03ba\u03b9\u03bd\u03ce\u03bd\u03c4\u03b1\u03c2 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03b5\u03c0\u03cc\u03bc\u03b5\u03bd\u03b7 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2.")
            // One text whatever the category; days is joined between the fixed opening and the
            // fixed tail.
            19 -> MessageFormatter.join("Diskon ini tersedia selama ", days,
                " hari. Diskon akan diterapkan mulai dari order Anda berikutnya.")
            20 -> {
                val category = pluralCategory ?: "other"
                form = when (category) {
                    "few" -> 0
                    "one" -> 1
                    "two" -> form
                    "many" -> 3
                    "zero" -> 4
                    else -> -1
                }
                when (form) {
                    else -> MessageFormatter.join("Uku kugabanyirizwa igiciro biboneka mu minsi ", days,
                        ". Bikurikizwa  uhereye ku cyo wongera gutumiza.")
                }
            }
            // 21 repeats the else branch's English pair exactly, choosing day for "one" and days
            // otherwise.
            21 -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
            // 22 is the same pair as 21 and the else branch, so the three indices always read
            // alike.
            22 -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
            // Three outcomes. "one" returns early with its own opening and the singular tail,
            // "few" takes the tail with "de", and every other category, null included, takes the
            // plain plural tail. Example: days "20" with category "few" joins the shared opening,
            // "20" and the "de" tail.
            23 -> {
                val category = pluralCategory ?: "other"
                val tail: String
                if (category != "few") {
                    if (category == "one") {
                        // Returning here skips the shared join below, because the singular text
                        // also needs a different opening part.
                        return MessageFormatter.join("Aceast\u0103 reducere este disponibil\u0103 pentru ", days,
                            " zi. Se va aplica \u00eencep\u00e2nd cu urm\u0103toarea dvs. comand\u0103.")
                    }
                    // Plain plural tail for every category other than "few" and "one", null
                    // included.
                    tail = " zile. Se va aplica \u00eencep\u00e2nd cu urm\u0103toarea dvs. comand\u0103."
                } else {
                    // The "few" tail adds "de" before the noun.
                    tail = " de zile. Se va aplica \u00eencep\u00e2nd cu urm\u0103toarea dvs. comand\u0103."
                }
                // Joins the shared opening, days and whichever tail was set. tail is assigned on
                // both remaining paths, as Kotlin requires before the val is read.
                MessageFormatter.join("Aceast\u0103 reducere este valabil\u0103 pentru ", days, tail)
            }
            // pluralCategory is turned into a form number first: "few" 0, "one" 1, "many" the
            // starting 2 and anything else -1. Only form 1 selects the singular tail, so "few",
            // "many" and "other" all read the same plural text.
            24 -> {
                val category = pluralCategory ?: "other"
                form = when (category) {
                    "few" -> 0
                    "one" -> 1
                    "many" -> form
                    else -> -1
                }
                // Example: category "one" gives form 1 and the singular tail, while null becomes
                // "other", form -1, and the plural tail.
                when (form) {
                    1 -> MessageFormatter.join("T\u00e1to z\u013eava je k dispoz\u00edcii po dobu ", days,
                        " d\u0148a. Uplatni sa u\u017e na va\u0161u najbli\u017e\u0161iu objedn\u00e1vku.")
                    else -> MessageFormatter.join("T\u00e1to z\u013eava je k dispoz\u00edcii po dobu ", days,
                        " dn\u00ed. Uplatni sa u\u017e na va\u0161u najbli\u017e\u0161iu objedn\u00e1vku.")
                }
            }
            // One text whatever the category, with days between the opening and the tail.
            25 -> MessageFormatter.join("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e19\u0e35\u0e49\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49 ",
                days,
                " \u0e27\u0e31\u0e19 \u0e42\u0e14\u0e22\u0e08\u0e30\u0e21\u0e35\u0e1c\u0e25\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07\u0e16\u0e31\u0e14\u0e44\u0e1b\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13")
            else -> if ((pluralCategory ?: "other") != "one")
                // Used for -1 and every index outside 14 to 25: English with day for "one" and
                // days for anything else.
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
        }
    }

    /**
     * A property getter, so the when runs on every read and nothing is cached. There is no -1 arm,
     * so -1 gets the else text, the same as 14, 21 and 22.
     */
    override val alternativeAddressHint: String
        get() = when (localeIndex) {
            14 -> "You can try another address"
            15 -> "\u60a8\u53ef\u4ee5\u5c1d\u8bd5\u5176\u4ed6\u5730\u5740"
            16 -> "Du kan pr\u00f8ve en anden adresse"
            17 -> "Voit kokeilla toista osoitetta"
            18 -> "\u0394\u03b5\u03bd \u03bc\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03b4\u03bf\u03ba\u03b9\u03bc\u03ac\u03c3\u03b5\u03c4\u03b5 \u03ac\u03bb\u03bb\u03b7 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7"
            19 -> "Anda dapat mencoba alamat lain"
            20 -> "Ushobora kugerageza indi aderesi"
            21 -> "You can try another address"
            22 -> "You can try another address"
            23 -> "Pute\u021bi \u00eencerca o alt\u0103 adres\u0103"
            24 -> "M\u00f4\u017eete vysk\u00fa\u0161a\u0165 \u010fal\u0161iu adresu"
            25 -> "\u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e25\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e2d\u0e37\u0e48\u0e19\u0e44\u0e14\u0e49"
            else -> "You can try another address"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one label.
     */
    override val showRouteLabel: String
        get() = when (localeIndex) {
            14 -> "Show the route"
            15 -> "\u663e\u793a\u8def\u7ebf"
            16 -> "Vis ruten"
            17 -> "N\u00e4yt\u00e4 reitti"
            18 -> "\u0395\u03bc\u03c6\u03ac\u03bd\u03b9\u03c3\u03b7 \u03b4\u03b9\u03b1\u03b4\u03c1\u03bf\u03bc\u03ae\u03c2"
            19 -> "Tampilkan rute"
            20 -> "Kwerekana umuhanda"
            21 -> "Show the route"
            22 -> "Show the route"
            23 -> "Afi\u0219a\u021bi ruta"
            24 -> "Zobrazi\u0165 trasu"
            25 -> "\u0e41\u0e2a\u0e14\u0e07\u0e40\u0e2a\u0e49\u0e19\u0e17\u0e32\u0e07"
            else -> "Show the route"
        }

    /**
     * There is no -1 arm; the else label matches 14, 21 and 22, so -1 reads it as well.
     */
    override val dropOffConfirmLabel: String
        get() = when (localeIndex) {
            14 -> "Confirm drop-off point"
            15 -> "\u786e\u8ba4\u4e0b\u8f66\u70b9"
            16 -> "Bekr\u00e6ft bestemmelsessted"
            17 -> "Vahvista m\u00e4\u00e4r\u00e4np\u00e4\u00e4"
            18 -> "\u0395\u03c0\u03b9\u03b2\u03b5\u03b2\u03b1\u03af\u03c9\u03c3\u03b7 \u03c3\u03b7\u03bc\u03b5\u03af\u03bf\u03c5 \u03b1\u03c0\u03bf\u03b2\u03af\u03b2\u03b1\u03c3\u03b7\u03c2"
            19 -> "Konfirmasi titik antar"
            20 -> "Kwemeza aho kugusiga"
            21 -> "Confirm drop-off point"
            22 -> "Confirm drop-off point"
            23 -> "Confirma\u021bi punctul de abandon"
            24 -> "Potvr\u010fte miesto vysadenia"
            25 -> "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e08\u0e38\u0e14\u0e2a\u0e48\u0e07\u0e1c\u0e39\u0e49\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23"
            else -> "Confirm drop-off point"
        }

    /**
     * Built like dropOffConfirmLabel, but its own table. There is no -1 arm, and 14, 21, 22 and
     * the else arm agree.
     */
    override val stopConfirmLabel: String
        get() = when (localeIndex) {
            14 -> "Confirm stop point"
            15 -> "\u786e\u8ba4\u505c\u8f66\u70b9"
            16 -> "Bekr\u00e6ft stoppested"
            17 -> "Vahvista pys\u00e4hdyspiste"
            18 -> "\u0395\u03c0\u03b9\u03b2\u03b5\u03b2\u03b1\u03af\u03c9\u03c3\u03b7 \u03c3\u03b7\u03bc\u03b5\u03af\u03bf\u03c5 \u03c3\u03c4\u03ac\u03c3\u03b7\u03c2"
            19 -> "Konfirmasi titik perhentian"
            20 -> "Kwemeza aho guhagarara"
            21 -> "Confirm stop point"
            22 -> "Confirm stop point"
            23 -> "Confirma\u021bi punctul de oprire"
            24 -> "Potvr\u010fte zast\u00e1vku"
            25 -> "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e08\u0e38\u0e14\u0e2b\u0e22\u0e38\u0e14"
            else -> "Confirm stop point"
        }

    /**
     * -1 has an arm whose text differs from the else text, and 21 holds a third one. The
     * cancelOrderLabel() function near the end of the class returns this property, which Kotlin
     * allows because a property and a function may share a name.
     */
    override val cancelOrderLabel: String
        get() = when (localeIndex) {
            14 -> "\u1275\u12d5\u12db\u12d9\u1295 \u1230\u122d\u12dd"
            15 -> "\u53d6\u6d88\u8ba2\u5355"
            16 -> "Aflys ordre"
            17 -> "Peru tilaus"
            18 -> "\u0391\u03ba\u03cd\u03c1\u03c9\u03c3\u03b7 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1\u03c2"
            19 -> "Batalkan order"
            20 -> "Guhagarika icyatumijwe"
            21 -> "\u041e\u0442\u043a\u0430\u0436\u0438 \u043d\u0430\u0440\u0430\u0447\u043a\u0430"
            22 -> "\u0644\u063a\u0648 \u0633\u0641\u0627\u0631\u0634"
            23 -> "Anula\u021bi comanda"
            24 -> "Zru\u0161enie objedn\u00e1vky"
            25 -> "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e07\u0e32\u0e19"
            -1 -> "Cancel order"
            else -> "H\u1ee7y \u0111\u01a1n h\u00e0ng"
        }

    /**
     * There is no -1 arm; -1 and every unknown index read the else text, the same as 14, 21 and
     * 22.
     */
    override val thirdPartyOnlyLabel: String
        get() = when (localeIndex) {
            14 -> "Only third-party services"
            15 -> "\u4ec5\u7b2c\u4e09\u65b9\u670d\u52a1"
            16 -> "kun tredjepartstjenester"
            17 -> "Vain kolmannen osapuolen palveluja"
            18 -> "\u039c\u03c0\u03bf\u03bd\u03bf \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b5\u03c2 \u03c4\u03c1\u03af\u03c4\u03c9\u03bd"
            19 -> "Hanya layanan pihak ketiga"
            20 -> "Serivisi z'abandi gusa"
            21 -> "Only third-party services"
            22 -> "Only third-party services"
            23 -> "Numai servicii ter\u021be"
            24 -> "Iba slu\u017eby tret\u00edch str\u00e1n"
            25 -> "\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e08\u0e32\u0e01\u0e23\u0e30\u0e1a\u0e1a\u0e20\u0e32\u0e22\u0e19\u0e2d\u0e01\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"
            else -> "Only third-party services"
        }

    /**
     * There is no -1 arm, so -1 and any unknown index read the else word, the same as 14, 21 and
     * 22.
     */
    override val acceptedLabel: String
        get() = when (localeIndex) {
            14 -> "Accepted"
            15 -> "\u5df2\u63a5\u53d7"
            16 -> "Accepteret"
            17 -> "Hyv\u00e4ksytty"
            18 -> "\u0391\u03c0\u03bf\u03b4\u03b5\u03ba\u03c4\u03ae"
            19 -> "Diterima"
            20 -> "Byemejwe"
            21 -> "Accepted"
            22 -> "Accepted"
            23 -> "Acceptat"
            24 -> "Akceptovan\u00e9"
            25 -> "\u0e22\u0e2d\u0e21\u0e23\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27"
            else -> "Accepted"
        }

    /**
     * One sentence per index with no placeholder. There is no -1 arm; 14, 21, 22 and the else arm
     * share the text.
     */
    override val pickUpPointPrompt: String
        get() = when (localeIndex) {
            14 -> "Please select a pick-up point allowed for the order from the list below"
            15 -> "\u8bf7\u4ece\u4e0b\u65b9\u5217\u8868\u4e2d\u9009\u62e9\u8ba2\u5355\u5141\u8bb8\u7684\u4e0a\u8f66\u70b9"
            16 -> "V\u00e6lg et afhentningssted, der er tilladt for ordren, fra listen nedenfor"
            17 -> "Valitse tilaukselle sallittu noutopiste alla olevasta luettelosta"
            18 -> "\u0395\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03ad\u03bd\u03b1 \u03c3\u03b7\u03bc\u03b5\u03af\u03bf \u03c0\u03b1\u03c1\u03b1\u03bb\u03b1\u03b2\u03ae\u03c2 \u03c0\u03bf\u03c5 \u03b5\u03c0\u03b9\u03c4\u03c1\u03ad\u03c0\u03b5\u03c4\u03b1\u03b9 \u03b3\u03b9\u03b1 \u03c4\u03b7\u03bd \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03c0\u03b1\u03c1\u03b1\u03ba\u03ac\u03c4\u03c9 \u03bb\u03af\u03c3\u03c4\u03b1"
            19 -> "Silakan pilih titik penjemputan yang diizinkan untuk order dari daftar di bawah ini"
            20 -> "Hitamo aho kugufatira hemewe mu cyatumijwe uhereye ku rutonde rukurikira"
            21 -> "Please select a pick-up point allowed for the order from the list below"
            22 -> "Please select a pick-up point allowed for the order from the list below"
            23 -> "Selecta\u021bi un punct de plecare permis pentru comand\u0103 din lista de mai jos"
            24 -> "V zozname uvedenom ni\u017e\u0161ie vyberte miesto vyzdvihnutia povolen\u00e9 pre objedn\u00e1vku"
            25 -> "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e38\u0e14\u0e23\u0e31\u0e1a\u0e17\u0e35\u0e48\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e08\u0e32\u0e01\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e14\u0e49\u0e32\u0e19\u0e25\u0e48\u0e32\u0e07"
            else -> "Please select a pick-up point allowed for the order from the list below"
        }

    /**
     * currentLocationLabel returns this property, so the current-location entry follows this
     * table. There is no -1 arm.
     */
    override val myLocationLabel: String
        get() = when (localeIndex) {
            14 -> "My location"
            15 -> "\u6211\u7684\u4f4d\u7f6e"
            16 -> "Min placering"
            17 -> "Sijaintini"
            18 -> "\u0397 \u03c4\u03bf\u03c0\u03bf\u03b8\u03b5\u03c3\u03af\u03b1 \u03bc\u03bf\u03c5"
            19 -> "Lokasi saya"
            20 -> "Aho mperereye"
            21 -> "My location"
            22 -> "My location"
            23 -> "Loca\u021bia mea"
            24 -> "Moja poloha"
            25 -> "\u0e15\u0e33\u0e41\u0e2b\u0e19\u0e48\u0e07\u0e17\u0e35\u0e48\u0e15\u0e31\u0e49\u0e07\u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19"
            else -> "My location"
        }

    /**
     * -1 has its own arm, equal to 21's, while unknown indices get a different else text.
     * getInvalidBookingTimeMessage holds a separate, longer table.
     */
    override val bookingTimeInvalidMessage: String
        get() = when (localeIndex) {
            14 -> "\u12e8\u121b\u12ed\u1273\u12c8\u1245 \u12e8\u1218\u1290\u123b \u1230\u12d3\u1275"
            15 -> "\u9884\u8ba2\u65f6\u95f4\u4e0d\u5b58\u5728"
            16 -> "Ikke-eksisterende bookingtid"
            17 -> "Ei olemassa oleva tilausaika"
            18 -> "\u039c\u03b7 \u03c5\u03c0\u03ac\u03c1\u03c7\u03bf\u03c5\u03c3\u03b1 \u03ce\u03c1\u03b1 \u03ba\u03c1\u03ac\u03c4\u03b7\u03c3\u03b7\u03c2"
            19 -> "Waktu pemesanan tidak ada"
            20 -> "Igihe cyo gusaba serivisi mbere kitabaho"
            21 -> "Non-existent booking time"
            22 -> "\u0632\u0645\u0627\u0646 \u0646\u0627 \u0645\u0646\u0627\u0633\u0628 \u0628\u0631\u0627\u06cc \u0631\u0632\u0631\u0648"
            23 -> "Timp de rezervare inexistent"
            24 -> "Neexistuj\u00faci \u010das rezerv\u00e1cie"
            25 -> "\u0e40\u0e27\u0e25\u0e32\u0e01\u0e32\u0e23\u0e08\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48"
            -1 -> "Non-existent booking time"
            else -> "Th\u1eddi gian \u0111\u1eb7t xe kh\u00f4ng t\u1ed3n t\u1ea1i"
        }

    /**
     * The arms start with 17, but a when over distinct constants picks the same arm whatever their
     * order. There is no -1 arm; 14, 21, 22 and the else arm share one word.
     */
    override fun seatsLabel(): String = when(localeIndex) {
        17 -> "Paikat"
        14 -> "Seats"
        15 -> "座位"
        16 -> "Sæder"
        18 -> "Θέσεις"
        19 -> "Kursi"
        20 -> "Imyanya"
        21 -> "Seats"
        22 -> "Seats"
        23 -> "Locuri"
        24 -> "Miesta na sedenie"
        25 -> "ที่นั่ง"
        else -> "Seats"
    }
    /**
     * -1 has an arm whose text differs from the else text, and 21 holds a third text.
     */
    override fun nowLabel(): String = when(localeIndex) {
        17 -> "Nyt"
        14 -> "አሁን"
        15 -> "现在"
        16 -> "Nu"
        18 -> "Τώρα"
        19 -> "Sekarang"
        20 -> "Ubu"
        21 -> "Сега"
        22 -> "حالا"
        23 -> "Acum"
        24 -> "Teraz"
        25 -> "ตอนนี้"
        -1 -> "Now"
        else -> "Bây giờ"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm return the same text.
     */
    override fun shareOrderStatus(): String = when(localeIndex) {
        17 -> "Jaa tilauksen tila"
        14 -> "Share order status"
        15 -> "分享订单状态"
        16 -> "Del ordrestatus"
        18 -> "Κοινοποίηση κατάστασης παραγγελίας"
        19 -> "Bagikan status order"
        20 -> "Gusangizanya imimerere y'icyatumijwe"
        21 -> "Share order status"
        22 -> "Share order status"
        23 -> "Partajați starea comenzii"
        24 -> "Zdieľať stav objednávky"
        25 -> "แชร์สถานะคำสั่ง"
        else -> "Share order status"
    }
    /**
     * -1 has an arm of its own whose text equals 14's, 21's and 22's, so only unknown indices get
     * the else text.
     */
    override fun orderReassignedMessage(): String = when(localeIndex) {
        17 -> "Tilaus siirrettiin toiselle kuljettajalle"
        14 -> "The order was reassigned to another driver"
        15 -> "订单已被重新分配给另一名司机"
        16 -> "Ordren blev videregivet til an anden chauffør"
        18 -> "Η παραγγελία επανανατέθηκε σε άλλον οδηγό"
        19 -> "Order ditugaskan kepada pengemudi lain"
        20 -> "Icyatumijwe cyongewe guhabwa undi mushoferi"
        21 -> "The order was reassigned to another driver"
        22 -> "The order was reassigned to another driver"
        23 -> "Comanda a fost realocată unui alt șofer"
        24 -> "Objednávka bola pridelená inému vodičovi"
        25 -> "งานถูกมอบหมายใหม่ให้กับคนขับอีกคน"
        -1 -> "The order was reassigned to another driver"
        else -> "Đơn hàng đã được phân công lại cho tài xế khác"
    }
    /**
     * -1 has an arm distinct from the else text, and 21 has its own text, so -1, 21 and an unknown
     * index give three different results.
     */
    override fun orderCancelledByOperator(): String = when(localeIndex) {
        17 -> "Operaattori perui"
        14 -> "በስምሪት ተቆጣጣሪ ተሰርዟል"
        15 -> "已被客服取消"
        16 -> "Aflyst af operatør"
        18 -> "Ακυρώθηκε από τον διαχειριστή"
        19 -> "Dibatalkan oleh operator"
        20 -> "Byahagaritswe n'ushinzwe abashoferi"
        21 -> "Откажано од диспечерот"
        22 -> "توسط مسئول لغو شد"
        23 -> "Anulat de operator"
        24 -> "Zrušené dispečerom"
        25 -> "ถูกยกเลิกโดยผู้ดำเนินการ"
        -1 -> "Cancelled by operator"
        else -> "Hủy bởi điều phối viên"
    }
    /**
     * time is inserted as given, and pickupTime forwards here. 15 wraps it in braces because the
     * letters right after it would otherwise be read as part of the name. Example: index 14 with
     * "10:30" gives "Pick up at 10:30". There is no -1 arm.
     */
    override fun pickUpAt(time: String): String = when(localeIndex) {
        17 -> "Nouto klo $time"
        14 -> "Pick up at $time"
        15 -> "在${time}上车"
        16 -> "Afhent kl. $time"
        18 -> "Παραλαβή στις $time"
        19 -> "Jemput pukul $time"
        20 -> "Kugufata saa $time"
        21 -> "Pick up at $time"
        22 -> "Pick up at $time"
        23 -> "Plecare la $time"
        24 -> "Vyzdvihnutie v $time"
        25 -> "รับผู้โดยสารเมื่อ $time"
        else -> "Pick up at $time"
    }
    /**
     * couponValue goes in as given. 15 uses braces because letters follow the name directly. There
     * is no -1 arm; 14, 21, 22 and the else arm share one sentence.
     */
    override fun inviteFriendsCoupon(couponValue: String): String = when(localeIndex) {
        17 -> "Kutsu ystäviäsi ja kun he tilaavat, sinä saat $couponValue kupongin myös."
        14 -> "Invite your friends and when they book you get $couponValue coupon as well."
        15 -> "邀请您的好友，当他们预订时您也将获得${couponValue}的优惠券。"
        16 -> "Invitér dine venner og når de bestiller, vil du også få en $couponValue kupon"
        18 -> "Προσκάλεσε τους φίλους σου και όταν κάνουν κράτηση λεμβάνεις $couponValue κουπόνι επίσης."
        19 -> "Undang semua teman dan jika mereka memesan, Anda juga terima diskon $couponValue."
        20 -> "Tumira inshuti zawe n'igihe basabye mbere serivisi ukanahabwa agatike $couponValue."
        21 -> "Invite your friends and when they book you get $couponValue coupon as well."
        22 -> "Invite your friends and when they book you get $couponValue coupon as well."
        23 -> "Invitați-vă prietenii și când aceștia vor face o comandă, veți primi și dvs. un cupon $couponValue."
        24 -> "Pozvite svojich priateľov, pri ich prvej objednávke získate kupón na zľavu $couponValue."
        25 -> "เชิญชวนเพื่อน ๆ ของคุณและคุณจะได้รับคูปอง $couponValue เมื่อพวกเขาทำการจอง"
        else -> "Invite your friends and when they book you get $couponValue coupon as well."
    }
    /**
     * The "\n " breaks the notice into two lines, the second starting with a space, except in 24,
     * where no space follows the break. There is no -1 arm.
     */
    override fun applePayNotice(): String = when(localeIndex) {
        17 -> "Apple Pay on käytettävissä maksuihin.\n Vaihda maksutapa ja kokeile sitä nyt!"
        14 -> "Apple Pay is available for payments.\n Change payment method to try it now!"
        15 -> "Apple Pay 可用于付款。\n 立即更改付款方式以试用！"
        16 -> "Apple Pay er tilgængelig for betalinger.\n Skift betalingsmetode og prøv det nu!"
        18 -> "Η μέθοδος Apple Pay είναι διαθέσιμη για πληρωμές.\n Αλλάξτε μέθοδο πληρωμής για τη δοκιμάσετε τώρα!"
        19 -> "Apple Pay tersedia untuk pembayaran.\n Ganti metode pembayaran untuk mencobanya sekarang!"
        20 -> "Apple Pay buboneka mu kwishyura.\n Hindura uburyo bwo kwishyura kugira ngo ubugerageza nonaha!"
        21 -> "Apple Pay is available for payments.\n Change payment method to try it now!"
        22 -> "Apple Pay is available for payments.\n Change payment method to try it now!"
        23 -> "Metoda de plată Apple Pay este disponibilă pentru plăți.\n Schimbați metoda de plată pentru a o încerca acum!"
        24 -> "Apple Pay je dostupné pre platby.\nZmeňte platobnú metódu a vyskúšajte to teraz!"
        25 -> "สามารถใช้ Apple Pay เพื่อชำระเงินได้\n เปลี่ยนวิธีการชำระเงิน เพื่อลองตอนนี้!"
        else -> "Apple Pay is available for payments.\n Change payment method to try it now!"
    }
    /**
     * getToolbarTitle forwards here. This is its own table, not cancelOrderLabel's: it has no -1
     * arm, and some indices use other words, for example 16.
     */
    override fun cancelOrder(): String = when(localeIndex) {
        17 -> "Peru varaus"
        14 -> "Cancel order"
        15 -> "取消订单"
        16 -> "Slet bestilling"
        18 -> "Ακύρωση παραγγελίας"
        19 -> "Batalkan order"
        20 -> "Guhagarika icyatumijwe"
        21 -> "Cancel order"
        22 -> "Cancel order"
        23 -> "Anulați comanda"
        24 -> "Zrušiť objednávku"
        25 -> "ยกเลิกงาน"
        else -> "Cancel order"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one text.
     */
    override fun newMessage(): String = when(localeIndex) {
        17 -> "Uusi viesti"
        14 -> "New message"
        15 -> "新消息"
        16 -> "Ny besked"
        18 -> "Νέο μήνυμα"
        19 -> "Pesan baru"
        20 -> "Ubutumwa bushya"
        21 -> "New message"
        22 -> "New message"
        23 -> "Mesaj nou"
        24 -> "Nová správa"
        25 -> "ข้อความใหม่"
        else -> "New message"
    }
    /**
     * -1 has an arm whose text equals 14's, 21's and 22's, so only unknown indices reach the else
     * text.
     */
    override fun noDriversNearbyMessage(): String = when(localeIndex) {
        17 -> "Näyttää siltä, että tällä hetkellä ei ole kuljettajia saatavilla. Ole hyvä ja yritä myöhemmin uudelleen."
        14 -> "Looks like there are no available drivers nearby right now. Please try again later."
        15 -> "现在附近似乎没有空闲的司机。也许，您可以稍后再试。"
        16 -> "Det ser ud som om, der ikke er nogen chauffører i nærheden lige nu. Prøv igen senere."
        18 -> "Φαίνεται ότι δεν υπάρχουν διαθέσιμοι οδηγοί κοντά αυτή τη στιγμή. Μάλλον, πρέπει να προσπαθήσετε αργότερα."
        19 -> "Sepertinya saat ini tidak ada pengemudi di dekat Anda. Sebaiknya coba lagi nanti."
        20 -> "Wagira ngo nta bashoferi bari hafi ubu ngubu. Uze kugerageza."
        21 -> "Looks like there are no available drivers nearby right now. Please try again later."
        22 -> "Looks like there are no available drivers nearby right now. Please try again later."
        23 -> "Se pare că în acest moment nu există șoferi disponibili în apropiere. Vă rugăm să încercați mai târziu."
        24 -> "Zdá sa, že teraz v blízkosti nie je voľný žiadny vodič. Skúste to prosím neskôr."
        25 -> "เหมือนว่าไม่มีคนขับอยู่ใกล้คุณในขณะนี้ บางทีคุณควรลองใหม่ในภายหลัง"
        -1 -> "Looks like there are no available drivers nearby right now. Please try again later."
        else -> "Dường như không có sẵn tài xế nào gần đó ngay lúc này. Có lẽ bạn nên thử lại sau."
    }

    // Locale-specific texts, chosen by the locale index.

    override fun getSurgeMessage(): String = when (localeIndex) {
        // Ethiopia (Ge'ez)
        14 -> "You are in a high demand area. This means the order may cost more than usual. Surge pricing allows us to attract more drivers to busy areas and meet the demand."
        // China
        15 -> "您位于高需求区域。这意味着订单可能比平时花费更多。动态定价使我们能够吸引更多司机前往繁忙地区并满足需求。"
        // Denmark
        16 -> "Du er i et område med stor efterspørgsel. Dette betyder, at ordren kan koste mere end normalt. Stigningspriser giver os mulighed for at tiltrække flere chauffører til travle områder og imødekomme efterspørgslen."
        // Finland
        17 -> "Olet suuren kysynnän alueella. Tämä tarkoittaa sitä, että tilaus voi maksaa tavallista enemmän. Kysynnän huippujen hinnoittelun avulla voimme houkutella enemmän kuljettajia vilkkaalle alueelle ja vastata kysyntään."
        // Greece
        18 -> "Βρίσκεστε σε μια περιοχή με μεγάλη ζήτηση. Αυτό σημαίνει ότι η παραγγελία μπορεί να κοστίζει περισσότερο από το συνηθισμένο. Η αυξημένη χρέωση μας επιτρέπει να προσελκύσουμε περισσότερους οδηγούς σε πολυσύχναστες περιοχές και να καλύψουμε τη ζήτηση."
        // Indonesia
        19 -> "Anda berada di area dengan permintaan tinggi. Artinya, order mungkin lebih mahal dibanding biasanya. Peningkatan harga memungkinkan untuk menarik lebih banyak pengemudi ke daerah yang sibuk dan memenuhi permintaan."
        // Rwanda
        20 -> "Uri ahantu hari ibisabwa cyane. Bikaba bisobanuye ko icyatumijwe gishobora kuba kigura menshi kurusha ibisanzwe. Ukwiyongera kw'ibiciro bituma tureshya abashoferi benshi bakajya ahari abagenzi benshi kugira ngo haboneke ibikenewe."
        // USA, Iran
        21, 22 -> "You are in a high demand area. This means the order may cost more than usual. Surge pricing allows us to attract more drivers to busy areas and meet the demand."
        // Romania
        23 -> "Vă aflați într-o zonă cu cerere ridicată. De aceea comanda ar putea să coste mai mult decât de obicei. Prețurile crescute ne permit să atragem mai mulți șoferi în zonele aglomerate și să satisfacem cererea."
        // Slovakia
        24 -> "Ste v oblasti s vysokým dopytom. To znamená, že objednávka môže stáť viac ako obvykle. Kolísanie cien nám umožňuje prilákať viac vodičov do rušných oblastí a uspokojiť dopyt."
        // Thailand
        25 -> "คุณอยู่ในพื้นที่ที่มีความต้องการสูง ซึ่งหมายความว่า คำสั่งอาจมีราคามากกว่าปกติ การพุ่งขึ้นของราคาช่วยให้เราดึงดูดคนขับไปยังพื้นที่พลุกพล่านมากขึ้น และตอบสนองต่อความต้องการดังกล่าว"
        else -> "You are in a high demand area. This means the order may cost more than usual. Surge pricing allows us to attract more drivers to busy areas and meet the demand."
    }

    /**
     * Overload of the three-argument getInviteMessage. This one takes discount and reward and puts
     * each where its sentence needs it. 21 and 22 share one arm, and there is no -1 arm. Example:
     * the else arm with "10%" and "5" reads "...they’ll get 10% discount! You’re getting 5
     * off...".
     */
    override fun getInviteMessage(discount: String, reward: String): String = when (localeIndex) {
        // Ethiopia (Ge'ez)
        14 -> "Invite your friends, and they’ll get ${discount} discount! You’re getting ${reward} off after your friend completes an order."
        // China
        15 -> "邀请您的好友，他们将获得 ${discount} 优惠！您的好友完成订单后，您将获得减免 ${reward} 的优惠。"
        // Denmark
        16 -> "Inviter dine venner, og de vil få ${discount} rabat! Du får ${reward} rabat, når din ven har gennemført en ordre."
        // Finland
        17 -> "Kutsu ystäväsi, niin he saavat ${discount} alennusta! Saat ${reward} alennuksen, kun ystäväsi on tehnyt tilauksen."
        // Greece
        18 -> "Προσκαλέστε τους φίλους σας. Θα λάβουν ${discount} έκπτωση και εσείς θα λάβετε ${reward} έκπτωση για κάθε φίλο που ολοκληρώνει μια παραγγελία."
        // Indonesia
        19 -> "Undang semua teman Anda dan mereka akan menerima diskon ${discount}! Untuk setiap teman yang menyelesaikan order, Anda mendapatkan diskon ${reward}."
        // Rwanda
        20 -> "Tumira inshuti zawe maze zibone igabanyirizwa ry'ibiciro ${discount}! Uri gukurirwaho ${reward} nyuma y'aho inshuti yawe irangirije icyo yatumije."
        // USA, Iran
        21, 22 -> "Invite your friends, and they’ll get ${discount} discount! You’re getting ${reward} off after your friend completes an order."
        // Romania
        23 -> "Invitați-vă prietenii și vor primi o reducere ${discount}! Veți primi ${reward} după ce prietenul dvs finalizează o comandă."
        // Slovakia
        24 -> "Pozvite svojich priateľov. Získajú zľavu ${discount}! Po splnení objednávky priateľom odstanete zľavu ${reward}."
        // Thailand
        25 -> "เชิญชวนเพื่อน ๆ ของคุณมา แล้วพวกเขาจะได้รับส่วนลด ${discount}! ส่วนคุณจะได้รับส่วนลด ${reward} หลังจากเพื่อนของคุณดำเนินการคำสั่งเสร็จสมบูรณ์"
        // Default to English
        else -> "Invite your friends, and they’ll get ${discount} discount! You’re getting ${reward} off after your friend completes an order."
    }

    /**
     * Builds a LookupResult from two counts that source computes for s, then sets order from how
     * the two compare.
     */
    override fun computeComparison(
        context: Context,
        s: String,
        source: LookupSource
    ): LookupResult {
        val res = LookupResult()
        // The primary count is asked first, because its value decides how the secondary count is
        // asked.
        res.primary = source.primaryCount(context, s)
        // The last argument is true only when the primary count is 0, so the secondary count is
        // requested differently depending on whether the primary one found anything. Example:
        // primary 0 and secondary 2 give order 1; primary 3 and secondary 3 give -1.
        res.secondary = if (res.primary != 0) source.secondaryCount(context, s, false)
        else source.secondaryCount(context, s, true)
        // 0 when both counts are zero, -1 when the primary count is at least the secondary one, otherwise 1
        res.order =
            if (res.primary == 0 && res.secondary == 0) 0
            else if (res.primary >= res.secondary) -1
            else 1
        return res
    }

    /**
     * cancelReasonTitle forwards here. 21 and 22 share one arm listed first, but the order of arms
     * does not change which one matches. There is no -1 arm.
     */
    override fun getReasonLabel(): String = when (localeIndex) {
        // United States, Iran
        21, 22 -> "Reason"
        // China
        15 -> "原因"
        // Denmark
        16 -> "Årsag"
        // Ethiopia (Ge'ez)
        14 -> "Reason"
        // Finland
        17 -> "Syy"
        // Indonesia
        19 -> "Alasan"
        // Rwanda
        20 -> "Impamvu"
        // Romania
        23 -> "Motiv"
        // Slovakia
        24 -> "Dôvod"
        // Thailand
        25 -> "เหตุผล"
        // Greece
        18 -> "Αιτία"
        // Default to English
        else -> "Reason"
    }

    /**
     * tripsTitle forwards here, so the trips screen's title follows this table. There is no -1
     * arm.
     */
    override fun getMyOrdersLabel(): String = when (localeIndex) {
        // United States, Iran
        21, 22 -> "My orders"
        // Greece
        18 -> "Οι παραγγελίες μου"
        // Denmark
        16 -> "Mine ordrer"
        // Ethiopia (Ge'ez)
        14 -> "My orders"
        // Rwanda
        20 -> "Ibyo natumije"
        // Indonesia
        19 -> "Order saya"
        // Finland
        17 -> "Omat tilaukseni"
        // Slovakia
        24 -> "Moje objednávky"
        // Romania
        23 -> "Comenzile mele"
        // Thailand
        25 -> "คำสั่งของฉัน"
        // China
        15 -> "我的订单"
        // Default to English
        else -> "My orders"
    }

    /**
     * Here 21 and 22 are split, unlike in the texts above, so index 22 gets its own word. An index
     * outside 14 to 25 but -1 gets the Vietnamese fallback, not the English one used by the other labels.
     */
    override fun getHomeLabel(): String = when (localeIndex) {
        // United States
        21 -> "Home"
        // China
        15 -> "家"
        // Ethiopia (Ge'ez)
        14 -> "ቤት"
        // Indonesia
        19 -> "Rumah"
        // Thailand
        25 -> "บ้าน"
        // Finland
        17 -> "Koti"
        // Iran
        22 -> "خانه"
        // Rwanda
        20 -> "Mu rugo"
        // Romania
        23 -> "Acasă"
        // Slovakia
        24 -> "Domov"
        // Denmark
        16 -> "Hjem"
        // Greece
        18 -> "Σπίτι"
        -1 -> "Home"
        // Default to Vietnamese
        else -> "Nhà"
    }

    /**
     * As with the home label, 21 and 22 have separate texts. Any index outside 14 to 25 but -1 falls to
     * the Vietnamese message, so adding a new locale index means adding a case here too, or that
     * locale shows Vietnamese.
     */
    override fun getInvalidBookingTimeMessage(): String = when (localeIndex) {
        // United States
        21 -> "Oops, you selected a non-existent booking time. Probably that happened due to a daylight saving time shift."
        // China
        15 -> "糟糕，您选择了不存在的预订时间。 这可能是由于夏令时的交替。"
        // Denmark
        16 -> "Hovsa, du valgte en ikke-eksiterende bookingtid. Sandsynligvis skyldes det et sommertidsskift."
        // Ethiopia (Ge'ez)
        14 -> "ውይ, የመረጡት ስዐት ዝርዝር ላይ የለም። ምናልባት በቀን ብርሃን ቆጣቢ ሰዓት ለውጥ ምክንያት የተከሰተው ሊሆን ይችላል።"
        // Rwanda
        20 -> "Ooo! wahisemo igihe cyo gusaba serivisi mbere kitabaho. Birashoboka ko byabayeho kubera ko hari umucyo mu gihe cyo gusimburana kw'abakozi."
        // Indonesia
        19 -> "Aduh, Anda memilih waktu pemesanan yang tidak ada. Hal ini mungkin terjadi karena pergeseran waktu musim panas."
        // Finland
        17 -> "Hups, valitsit olemattoman tilausajan. Luultavasti kyseessä on muutos kesä-/talviajassa."
        // Iran
        22 -> "در حال حاضر زمان نامناسب برای رزرو. احتمالا که با توجه به تغییر ساعت تابستانی است."
        // Romania
        23 -> "Hopa, ați selectat un timp de rezervare inexistent. Probabil că acest lucru s-a întâmplat din cauza orei de vară."
        // Slovakia
        24 -> "Oops. Vybrali ste neexistujúci čas vyzdvihnutia. Pravdepodobne sa to stalo kvôli časovému posunu letného času."
        // Thailand
        25 -> "อ๊ะ คุณได้เลือกเวลาการจองที่ไม่มีอยู่ บางทีมันอาจเกิดจากการเลื่อนเวลาออมแสง"
        // Greece
        18 -> "Ωχ, έχετε επιλέξει μη υπαρκτό χρόνο κρατησης. Πιθανότατα έχει συμβεί λόγω αλλαγής της θερινής ώρας"
        -1 -> "Oops, you selected a non-existent booking time. Probably that happened due to a daylight saving time shift."
        // Default to Vietnamese
        else -> "Rất tiếc, bạn đã lựa chọn thời gian đặt xe không tồn tại. Điều này xảy ra có lẽ là do chuyển đổi về giờ tiết kiệm ánh sáng ban ngày."
    }

    // Localized label and message lookups, each returning the text for the locale index
    // the instance was created with.

    override fun getMenuLabel(): String {
        // There is no -1 arm. 14, 16, 19, 21 and 22 give the same word as the else arm, so most
        // indices and any unknown one read alike.
        return when (localeIndex) {
            14 -> "Menu"
            15 -> "菜单"
            25 -> "เมนู"
            17 -> "Valikko"
            18 -> "Μενού"
            22 -> "Menu"
            16 -> "Menu"
            19 -> "Menu"
            20 -> "Meni"
            21 -> "Menu"
            23 -> "Meniu"
            24 -> "Ponuka"
            else -> "Menu"
        }
    }

    /**
     * paymentsTitle forwards here. -1 has an arm distinct from the else text, and 21 holds a third
     * text.
     */
    override fun getPaymentLabel(): String {
        return when (localeIndex) {
            14 -> "ክፍያ"
            15 -> "付款"
            25 -> "การชำระเงิน"
            17 -> "Maksu"
            18 -> "Πληρωμή"
            22 -> "پرداخت"
            16 -> "Betaling"
            19 -> "Pembayaran"
            20 -> "Ubwishyu"
            21 -> "Плаќање"
            23 -> "Plată"
            24 -> "Platba"
            -1 -> "Payment"
            else -> "Thanh toán"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm give the same label.
     */
    override fun getTopUpLabel(): String {
        return when (localeIndex) {
            14 -> "Top up"
            15 -> "充值"
            25 -> "เติมเงิน"
            17 -> "Saldon lisääminen"
            18 -> "Αναπλήρωση"
            22 -> "Top up"
            16 -> "Top op"
            19 -> "Isi ulang"
            20 -> "Kongeraho amafaranga"
            21 -> "Top up"
            23 -> "Reîncărcați"
            24 -> "Dobitie"
            else -> "Top up"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one word.
     */
    override fun getOtherLabel(): String {
        return when (localeIndex) {
            14 -> "Other"
            15 -> "其他"
            25 -> "อื่นๆ"
            17 -> "Muu"
            18 -> "Άλλο"
            22 -> "Other"
            16 -> "Andet"
            19 -> "Lainnya"
            20 -> "Ikindi"
            21 -> "Other"
            23 -> "Altele"
            24 -> "Iné"
            else -> "Other"
        }
    }

    /**
     * callLabel forwards here, so the contact screen's call button follows this table. There is no
     * -1 arm.
     */
    override fun getCallLabel(): String {
        return when (localeIndex) {
            14 -> "Call"
            15 -> "致电"
            25 -> "โทร"
            17 -> "Soita"
            18 -> "Καλέστε"
            22 -> "Call"
            16 -> "Opkald"
            19 -> "Telepon"
            20 -> "Guhamagara"
            21 -> "Call"
            23 -> "Apel"
            24 -> "Volať"
            else -> "Call"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one label.
     */
    override fun getActivateLabel(): String {
        return when (localeIndex) {
            14 -> "Activate"
            15 -> "激活"
            25 -> "ใช้งาน"
            17 -> "Aktivoi"
            18 -> "Ενεργοποίηση"
            22 -> "Activate"
            16 -> "Aktivér"
            19 -> "Aktifkan"
            20 -> "Gufungura"
            21 -> "Activate"
            23 -> "Activați"
            24 -> "Aktivovať"
            else -> "Activate"
        }
    }

    /**
     * There is no -1 arm, and 14, 21, 22 and the else arm read alike.
     */
    override fun getCreatingOrderLabel(): String {
        return when (localeIndex) {
            14 -> "Creating order"
            15 -> "订单创建中"
            25 -> "กำลังสร้างคำสั่ง"
            17 -> "Tilauksen luominen"
            18 -> "Δημιουργία παραγγελίας"
            22 -> "Creating order"
            16 -> "Ordre oprettelse"
            19 -> "Pembuatan order"
            20 -> "Gushyiraho icyatumijwe"
            21 -> "Creating order"
            23 -> "Crearea comenzii"
            24 -> "Vytváranie objednávok"
            else -> "Creating order"
        }
    }

    /**
     * Most arms start in lowercase, like a phrase that follows other text. There is no -1 arm.
     */
    override fun getCardPaymentsHint(): String {
        return when (localeIndex) {
            14 -> "for card payments"
            15 -> "用于卡支付"
            25 -> "สำหรับการชำระเงินด้วยบัตร"
            17 -> "korttimaksuille"
            18 -> "για πληρωμές με κάρτα"
            22 -> "for card payments"
            16 -> "for kortbetalinger"
            19 -> "untuk pembayaran kartu"
            20 -> "ku kwishyura hakoreshejwe ikarita"
            21 -> "for card payments"
            23 -> "pentru plățile cu cardul"
            24 -> "pre platby kartou"
            else -> "for card payments"
        }
    }

    /**
     * walletTopUpSubtitle forwards here. There is no -1 arm; 14, 21, 22 and the else arm agree.
     */
    override fun getTopUpBalanceLabel(): String {
        return when (localeIndex) {
            14 -> "Top up your balance"
            15 -> "充值余额"
            25 -> "เติมยอดเงิน"
            17 -> "Saldon lisäys"
            18 -> "Αναπλήρωση υπολοίπου"
            22 -> "Top up your balance"
            16 -> "Indbetal til din saldo"
            19 -> "Tambah saldo"
            20 -> "Kongera amafaranga kw'asigaye"
            21 -> "Top up your balance"
            23 -> "Reîncărcați soldul"
            24 -> "Doplniť zostatok"
            else -> "Top up your balance"
        }
    }

    /**
     * There is no -1 arm; 14, 21 and 22 share the else text.
     */
    override fun getChangeCouponLabel(): String {
        return when (localeIndex) {
            14 -> "Change coupon"
            15 -> "更改优惠券"
            25 -> "เปลี่ยนคูปอง"
            17 -> "Vaihda kuponki"
            18 -> "Αλλαγή κουπονιού"
            22 -> "Change coupon"
            16 -> "Skift kupon"
            19 -> "Ganti kupon"
            20 -> "Guhindura agatike"
            21 -> "Change coupon"
            23 -> "Schimbați cuponul"
            24 -> "Zmeniť kupón"
            else -> "Change coupon"
        }
    }

    /**
     * helpTitle forwards here. There is no -1 arm, so -1 reads the else label.
     */
    override fun getGetHelpLabel(): String {
        return when (localeIndex) {
            14 -> "Get help"
            15 -> "获取帮助"
            25 -> "ขอความช่วยเหลือ"
            17 -> "Apua"
            18 -> "Λήψη βοήθειας"
            22 -> "Get help"
            16 -> "Få hjælp"
            19 -> "Dapatkan bantuan"
            20 -> "Kubona ubufasha"
            21 -> "Get help"
            23 -> "Obțineți ajutor"
            24 -> "Pomoc"
            else -> "Get help"
        }
    }

    /**
     * couponsTitle forwards here. There is no -1 arm; 14, 21, 22 and the else arm agree.
     */
    override fun getYourCouponsLabel(): String {
        return when (localeIndex) {
            14 -> "Your coupons"
            15 -> "您的优惠券"
            25 -> "คูปองของคุณ"
            17 -> "Kuponkisi"
            18 -> "Τα κουπόνια σας"
            22 -> "Your coupons"
            16 -> "Dine kuponer"
            19 -> "Kupon Anda"
            20 -> "Udutike twawe"
            21 -> "Your coupons"
            23 -> "Cupoanele dvs."
            24 -> "Vaše kupóny"
            else -> "Your coupons"
        }
    }

    /**
     * -1 has an arm of its own, equal to 21's, while the else text differs.
     */
    override fun getPerHourLabel(): String {
        return when (localeIndex) {
            14 -> "በ ሰዓት"
            15 -> "每小时"
            25 -> "ต่อชั่วโมง"
            17 -> "Per tunti"
            18 -> "Ανά ώρα"
            22 -> "هر ساعت"
            16 -> "Pr. time"
            19 -> "Per jam"
            20 -> "Ku isaha"
            21 -> "Per hour"
            23 -> "Pe oră"
            24 -> "Za hodinu"
            -1 -> "Per hour"
            else -> "Mỗi giờ"
        }
    }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get a separate else text.
     */
    override fun getPromoCodeUsedMessage(): String {
        return when (localeIndex) {
            14 -> "ይህን የፕሮሞሽን ኮድ ተጠቅመውበታል"
            15 -> "您已使用此推荐码"
            25 -> "คุณได้ใช้รหัสโปรโมชั่นนี้ไปแล้ว"
            17 -> "Olet jo käyttänyt tämän alennuskoodin"
            18 -> "Έχετε ήδη χρησιμοποιήσει αυτόν τον κωδικό προσφοράς"
            22 -> "شما این کُد تبلیغ را قبلاً استفاده نموده اید."
            16 -> "Du har allerede brugt denne tilbudskode"
            19 -> "Anda sudah memakai kode promo ini"
            20 -> "Wamaze gukoresha iyi kode ya poromosiyo"
            21 -> "You have already used this promo code"
            23 -> "Ați folosit deja acest cod promoțional"
            24 -> "Už ste použili tento promo kód."
            -1 -> "You have already used this promo code"
            else -> "Bạn đã sử dụng mã số khuyến mại này"
        }
    }

    override fun getInviteMessage(
        appName: String,
        downloadUrl: String,
        inviteCode: String
    ): String {
        return when (localeIndex) {
            14 -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
            15 -> "嘿！我正在邀请您试用${appName}应用。请在这里下载${downloadUrl}并使用我的邀请码$inviteCode"
            25 -> "เฮ้! ฉันกำลังเชิญชวนคุณให้มาลองแอพ ".plus(appName).plus(" ดาวน์โหลดได้ที่ ").plus(downloadUrl).plus(" และใช้รหัสเชิญชวนของฉัน ").plus(inviteCode)
            17 -> "Hei! Kutsun sinut kokeilemaan ".plus(appName).plus(" sovellusta. Lataa sovellus tästä ").plus(downloadUrl).plus(" ja käytä kutsukoodiani ").plus(inviteCode)
            18 -> "Γεια σου! Σε προσκαλώ να δοκιμάσεις την εφαρμογή ".plus(appName).plus(". Κατέβασέ την εδώ ").plus(downloadUrl).plus(" και χρησιμοποίησε τον κωδικό πρόσκλησής μου ").plus(inviteCode)
            22 -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
            16 -> "Hej! Jeg inviterer dig til at prøve ".plus(appName).plus(" app'en. Download den her ").plus(downloadUrl).plus(" og brug min invitationskode ").plus(inviteCode)
            19 -> "Halo! Saya mengajak Anda untuk cobain app ".plus(appName).plus(". Unduh di sini ").plus(downloadUrl).plus(" dan gunakan kode undangan saya ").plus(inviteCode)
            20 -> "Uraho! Ndagutumiye ngo ugerageze porogaramu ya ".plus(appName).plus(". Yikururire hano ").plus(downloadUrl).plus(" maze ukoreshe kode y'ubutumire yanjye ya ").plus(inviteCode)
            21 -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
            23 -> "Hei! Vă invit să încercați aplicația ".plus(appName).plus(". Descărcați-o de aici ").plus(downloadUrl).plus(" și folosiți codul meu de invitație ").plus(inviteCode)
            24 -> "Ahoj! Pozývam ťa na vyskúšanie aplikácie ".plus(appName).plus(". Stiahnuť si ju môžeš tu ").plus(downloadUrl).plus(" a použi môj kód ").plus(inviteCode).plus(".")
            else -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
        }
    }

    /**
     * -1 has an arm of its own, and 21 holds a different text, so the two do not match.
     */
    override fun getDriverCancelledMessage(): String {
        return when (localeIndex) {
            14 -> "በሽከርካሪው ተሰርዟል"
            15 -> "已被司机取消"
            25 -> "ถูกยกเลิกโดยคนขับ"
            17 -> "Kuljettaja perui"
            18 -> "Ακυρώθηκε από τον οδηγό"
            22 -> "توسط راننده لغو شد"
            16 -> "Aflyst af fører"
            19 -> "Dibatalkan oleh pengemudi"
            20 -> "Byahagaritswe n'umushoferi"
            21 -> "Откажано од возачот"
            23 -> "Anulat de șofer"
            24 -> "Zrušené vodičom"
            -1 -> "Cancelled by driver"
            else -> "Hủy bởi tài xế"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getPlannedOrderDetailsLabel(): String {
        return when (localeIndex) {
            14 -> "Planned order details"
            15 -> "计划订单详情"
            25 -> "รายละเอียดงานที่วางแผนไว้"
            17 -> "Suunnitellun tilauksen tiedot"
            18 -> "Πληροφορίες προγραμματισμένης παραγγελίας"
            22 -> "Planned order details"
            16 -> "Planlagt bestillingsdetaljer"
            19 -> "Detail order yang direncanakan"
            20 -> "Ibisobanuro by'icyatumijwe cyateganyijwe"
            21 -> "Planned order details"
            23 -> "Detalii despre comanda planificată"
            24 -> "Podrobnosti naplánovanej objednávky"
            else -> "Planned order details"
        }
    }

    // Localized UI texts; localeIndex selects the language of each returned string.

    /**
     * Each getter re-runs its `when` on every read and caches nothing. Because `localeIndex` is a
     * `val`, one instance always answers in the same language. Only indices 14 through 25 have
     * their own branch (and -1, English, where `else` is Vietnamese). Any other value falls to `else`.
     */
    override val previousTripText: String
        get() = when (localeIndex) {
            // Starts in lowercase in most arms, like a fragment that follows other text. There is
            // no -1 arm, so -1 gets the else text.
            14 -> "for your previous trip"
            15 -> "您的上一个行程"
            16 -> "for din forrige tur"
            17 -> "viime matkastasi"
            18 -> "για την προηγούμενη διαδρομή σας"
            19 -> "untuk perjalanan Anda sebelumnya"
            20 -> "ku rugendo rubanza rwawe"
            21 -> "for your previous trip"
            22 -> "for your previous trip"
            23 -> "pentru călătoria precedentă"
            24 -> "pre vašu predchádzajúcu cestu"
            25 -> "สำหรับการเดินทางเที่ยวก่อนหน้า"
            else -> "for your previous trip"
        }

    /**
     * -1 has an arm equal to 21's text, while 14, 22 and the else arm hold texts of their own.
     */
    override val driversBusyText: String
        get() = when (localeIndex) {
            14 -> "ዛሬ እድል የለም"
            15 -> "所有司机目前都很忙"
            16 -> "Alle chauffører er optaget lige nu"
            17 -> "Kaikki kuljettavat ovat varattuja juuri nyt"
            18 -> "Όλοι οι οδηγοί είναι απασχολημένοι αυτή τη στιγμή"
            19 -> "Semua pengemudi sedang sibuk saat ini"
            20 -> "Abashoferi bose barahuze ubu ngubu"
            21 -> "All drivers are busy right now"
            22 -> "شانسی وجود ندارد امروز"
            23 -> "Toți șoferii sunt ocupați acum"
            24 -> "Všetci vodiči sú momentálne obsadení."
            25 -> "ขณะนี้คนขับทุกรายไม่ว่าง"
            -1 -> "All drivers are busy right now"
            else -> "Không may mắn hôm nay!"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one text.
     */
    override val tollsNotIncludedText: String
        get() = when (localeIndex) {
            14 -> "Tolls not included"
            15 -> "不包括通行费"
            16 -> "Afgifter ikke inkluderet"
            17 -> "Tietullit eivät sisälly hintaan"
            18 -> "Τα διόδια δεν περιλαμβάνονται"
            19 -> "Tol tidak termasuk"
            20 -> "Amafaranga yo kwishyura ntarimo"
            21 -> "Tolls not included"
            22 -> "Tolls not included"
            23 -> "Taxă neinclusă"
            24 -> "Mýta nie sú zahrnuté"
            25 -> "ไม่รวมค่าผ่านทาง"
            else -> "Tolls not included"
        }

    /**
     * There is no -1 arm. The English arms use a typographic apostrophe, not a straight quote.
     */
    override val deleteDestinationErrorText: String
        get() = when (localeIndex) {
            14 -> "You can’t delete destination point"
            15 -> "您无法删除目的地"
            16 -> "Du kan ikke slette destinationspunkt"
            17 -> "Et voi poistaa määränpäätä"
            18 -> "Δεν μπορείτε να διαγράψετε το σημείο προορισμού"
            19 -> "Anda tidak bisa menghapus titik tujuan"
            20 -> "Ntushobora gusiba aho ugiye"
            21 -> "You can’t delete destination point"
            22 -> "You can’t delete destination point"
            23 -> "Nu puteți șterge punctul de destinație"
            24 -> "Cieľový bod nie je možné odstrániť"
            25 -> "คุณไม่สามารถลบจุดหมายปลายทางได้"
            else -> "You can’t delete destination point"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm give the same label.
     */
    override val ratingVeryBadText: String
        get() = when (localeIndex) {
            14 -> "Very bad"
            15 -> "非常差"
            16 -> "Meget dårligt"
            17 -> "Täysi susi"
            18 -> "Πολύ κακή"
            19 -> "Buruk sekali"
            20 -> "Bibi cyane"
            21 -> "Very bad"
            22 -> "Very bad"
            23 -> "Foarte slab"
            24 -> "Veľmi zlé"
            25 -> "แย่มาก"
            else -> "Very bad"
        }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get a different else text.
     */
    override val promoCodeInvalidText: String
        get() = when (localeIndex) {
            14 -> "የፕሮሞሽን ኮድ ዋጋ ቢስ ነው"
            15 -> "推荐码无效。"
            16 -> "Tilbudskode er ugyldig"
            17 -> "Alennuskoodi on virheellinen."
            18 -> "Μη έγκυρος κωδικός προσφοράς"
            19 -> "Kode promo tidak valid."
            20 -> "Kode ya poromosiyo si yo."
            21 -> "Promo code is invalid."
            22 -> "کُد تبلیغ درست نیست"
            23 -> "Codul promoțional nu este valid."
            24 -> "Promo kód je neplatný"
            25 -> "รหัสโปรโมชั่นไม่ถูกต้อง"
            -1 -> "Promo code is invalid."
            else -> "Mã số khuyến mại không hợp lệ"
        }

    /**
     * There is no -1 arm. 14, 21, 22 and the else arm share one sentence, while the other indices
     * carry texts of their own.
     */
    override val driverCompletingOrderText: String
        get() = when (localeIndex) {
            14 -> "Driver is completing a nearby order and will be with you shortly."
            15 -> "司机正在完成之前的订单"
            16 -> "Chaufføren er ved at afslutte en tidligere ordre"
            17 -> "Kuljettaja viimeistelee edellistä tilausta"
            18 -> "Ο οδηγός ολοκληρώνει προηγούμενη παραγγελία"
            19 -> "Pengemudi sedang menyelesaikan order sebelumnya"
            20 -> "Umushoferi ri kurangiza icyatumijwe mbere"
            21 -> "Driver is completing a nearby order and will be with you shortly."
            22 -> "Driver is completing a nearby order and will be with you shortly."
            23 -> "Șoferul finalizează o comandă anterioară"
            24 -> "Vodič dokončuje predchádzajúcu objednávku"
            25 -> "คนขับกําลังทําคำสั่งก่อนหน้าให้เสร็จสมบูรณ์"
            else -> "Driver is completing a nearby order and will be with you shortly."
        }

    /**
     * -1 has an arm of its own, and 21's text differs from it. getCompletedLabel is a separate
     * table for a similar label.
     */
    override val completedStatusText: String
        get() = when (localeIndex) {
            14 -> "ተፈጽሟል"
            15 -> "已完成"
            16 -> "Færdig"
            17 -> "Valmis"
            18 -> "Ολοκληρώθηκε"
            19 -> "Selesai"
            20 -> "Byarangiye"
            21 -> "Заврши"
            22 -> "تکمیل شد"
            23 -> "Terminat"
            24 -> "Ukončené"
            25 -> "เสร็จแล้ว"
            -1 -> "Completed"
            else -> "Hoàn tất"
        }

    /**
     * driverLabel forwards here. -1 has an arm of its own, distinct from both 21's text and the
     * else text.
     */
    override val driverLabelText: String
        get() = when (localeIndex) {
            14 -> "ሹፌር"
            15 -> "司机"
            16 -> "Fører"
            17 -> "Kuljettaja"
            18 -> "Οδηγός"
            19 -> "Pengemudi"
            20 -> "Umushoferi"
            21 -> "Возач"
            22 -> "راننده"
            23 -> "Șofer"
            24 -> "Vodič"
            25 -> "คนขับ"
            -1 -> "Driver"
            else -> "Tài xế"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override val plannedStatusText: String
        get() = when (localeIndex) {
            14 -> "Planned"
            15 -> "已计划"
            16 -> "Planlagt"
            17 -> "Suunniteltu"
            18 -> "Προγραμματισμένο"
            19 -> "Direncanakan"
            20 -> "Byateguwe"
            21 -> "Planned"
            22 -> "Planned"
            23 -> "Planificat"
            24 -> "Plánované"
            25 -> "วางแผนแล้ว"
            else -> "Planned"
        }

    /**
     * ratingTitle and rateTripTitle both forward here, so one change shows on both screens. There
     * is no -1 arm.
     */
    override val rateOrderText: String
        get() = when (localeIndex) {
            14 -> "Rate this order"
            15 -> "评价此订单"
            16 -> "Bedøm denne ordre"
            17 -> "Arvioi tämä tilaus"
            18 -> "Βαθμολογήστε αυτήν την παραγγελία"
            19 -> "Nilai order ini"
            20 -> "Guha amanota iki cyatumijwe"
            21 -> "Rate this order"
            22 -> "Rate this order"
            23 -> "Evaluați această comandă"
            24 -> "Ohodnoťte túto objednávku"
            25 -> "ให้คะแนนคำสั่งนี้"
            else -> "Rate this order"
        }

    /**
     * count follows a colon in every arm, so any text may be passed. Example: "3" gives
     * "Invitations left: 3" in the else arm. There is no -1 arm.
     */
    override fun getInvitationsLeftText(count: String): String {
        return when (localeIndex) {
            14 -> "Invitations left: $count"
            15 -> "剩余邀请：$count"
            16 -> "Invitationer tilbage: $count"
            17 -> "Kutsuja jäljellä: $count"
            18 -> "Απομένουσες προσκλήσεις: $count"
            19 -> "Sisa undangan: $count"
            20 -> "Hasigaye ubutumire: $count"
            21 -> "Invitations left: $count"
            22 -> "Invitations left: $count"
            23 -> "Invitații rămase: $count"
            24 -> "Zostávajúce pozvánky: $count"
            25 -> "เหลือการเชิญชวน: $count"
            else -> "Invitations left: $count"
        }
    }

    /**
     * bonusButtonLabel forwards here. There is no -1 arm; 14, 21, 22 and the else arm agree.
     */
    override val setBonusAmountText: String
        get() = when (localeIndex) {
            14 -> "Set bonus amount"
            15 -> "设置奖金金额"
            16 -> "Indstil bonusbeløb"
            17 -> "Aseta bonuksen määrä"
            18 -> "Ορισμός ποσού μπόνους"
            19 -> "Atur jumlah bonus"
            20 -> "Kugena umubare w'agahimbazamusyi"
            21 -> "Set bonus amount"
            22 -> "Set bonus amount"
            23 -> "Stabiliți suma bonusului"
            24 -> "Nastaviť sumu bonusu"
            25 -> "ตั้งค่าโบนัส"
            else -> "Set bonus amount"
        }

    /**
     * changePaymentLabelText holds nearly the same table, but the two differ at 18, 19 and 23.
     * There is no -1 arm.
     */
    override val changePaymentMethodText: String
        get() = when (localeIndex) {
            14 -> "Change payment method"
            15 -> "更改付款方式"
            16 -> "Skift betalingsmetode"
            17 -> "Muuta maksutapaa"
            18 -> "Αλλαγή τρόπου πληρωμής"
            19 -> "Ganti cara pembayaran"
            20 -> "Guhindura uburyo bwo kwishyura"
            21 -> "Change payment method"
            22 -> "Change payment method"
            23 -> "Modificați metoda de plată"
            24 -> "Zmeniť platobnú metódu"
            25 -> "เปลี่ยนวิธีการชำระเงิน"
            else -> "Change payment method"
        }

    /**
     * There is no -1 arm. It matches changePaymentMethodText except at 18, 19 and 23.
     */
    override val changePaymentLabelText: String
        get() = when (localeIndex) {
            14 -> "Change payment method"
            15 -> "更改付款方式"
            16 -> "Skift betalingsmetode"
            17 -> "Muuta maksutapaa"
            18 -> "Αλλαγή μεθόδου πληρωμής"
            19 -> "Ganti metode pembayaran"
            20 -> "Guhindura uburyo bwo kwishyura"
            21 -> "Change payment method"
            22 -> "Change payment method"
            23 -> "Schimbați metoda de plată"
            24 -> "Zmeniť platobnú metódu"
            25 -> "เปลี่ยนวิธีการชำระเงิน"
            else -> "Change payment method"
        }

    /**
     * -1 has an arm equal to 21's, while the else arm holds a different text.
     */
    override val flagDownFeeText: String
        get() = when (localeIndex) {
            14 -> "ክፍያ ይወረዱ"
            15 -> "起步价"
            16 -> "Starttakst"
            17 -> "Aloitusmaksu"
            18 -> "Τέλος σημαίας"
            19 -> "Tarif buka pintu"
            20 -> "Amafaranga yo guhagarika umushoferi"
            21 -> "Flag-down fee"
            22 -> "هزینه کارهای غیر فعال"
            23 -> "Tarif de pornire"
            24 -> "Cena nástupu"
            25 -> "ค่าธรรมเนียมการโบกรถ"
            -1 -> "Flag-down fee"
            else -> "Phí vẫy xe"
        }

    // Localized text getters for the invite, referral, order and menu strings,
    // each chosen by the locale index.

    override fun getInviteText(appName: String, downloadUrl: String) = when (localeIndex) {
        // Hands the fixed parts, appName and downloadUrl to MessageFormatter.concat in reading
        // order, and 24 passes a fifth part, a period. Unlike the three-argument getInviteMessage,
        // no invite code is included. There is no -1 arm.
        14 -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
        15 -> MessageFormatter.concat("嘿！我正在邀请您试用", appName, "应用。请在这里下载", downloadUrl)
        16 -> MessageFormatter.concat("Hej! Jeg inviterer dig til at prøve ", appName, " app'en. Download den her ", downloadUrl)
        17 -> MessageFormatter.concat("Hei! Kutsun sinut kokeilemaan ", appName, " sovellusta. Lataa se tästä ", downloadUrl)
        18 -> MessageFormatter.concat("Γεια σου! Σε προσκαλώ να δοκιμάσεις την εφαρμογή ", appName, ". Κατέβασέ την εδώ ", downloadUrl)
        19 -> MessageFormatter.concat("Halo! Saya mengajak Anda untuk cobain app ", appName, ". Unduh di sini ", downloadUrl)
        20 -> MessageFormatter.concat("Uraho! Ndagutumiye ngo ugerageza porogaramu ya ", appName, ". Yikurure hano ", downloadUrl)
        21 -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
        22 -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
        23 -> MessageFormatter.concat("Hei! Vă invit să încercați aplicația ", appName, ". Descărcați-o de aici ", downloadUrl)
        24 -> MessageFormatter.concat("Ahoj! Posielam pozvánku na vyskúšanie ", appName, ". Stiahnuť ju môžeš tu ", downloadUrl, ".")
        25 -> MessageFormatter.concat("เฮ้! ฉันกำลังเชิญชวนคุณให้มาลองแอพ ", appName, " ดาวน์โหลดได้ที่ ", downloadUrl)
        else -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
    }

    /**
     * Several arms share a line, separated by semicolons. Each arm still maps one index, since an
     * arm ends at the semicolon. There is no -1 arm.
     */
    override fun getSendEmail(): String = when (localeIndex) {
        14 -> "Send email"; 15 -> "发送电子邮件"; 16 -> "Send e-mail"; 17 -> "Lähetä sähköpostia"
        18 -> "Αποστολή email"; 19 -> "Kirimkan email"; 20 -> "Kohereza imeyiri"; 21 -> "Send email"
        22 -> "Send email"; 23 -> "Trimiteți mesajul e-mail"; 24 -> "Poslať email"; 25 -> "ส่งอีเมล"
        else -> "Send email"
    }

    /**
     * TextJoiner.join gets three parts: the opening up to the quote mark, referralCode, and the
     * rest. 22 uses single quotes where the others use double quotes or typographic marks. -1 has
     * an arm equal to 21's.
     */
    override fun getInvalidReferralMessage(referralCode: String) = when (localeIndex) {
        14 -> TextJoiner.join("ይቅርታ ያስገቡት ልዩ ቁጥር \"", referralCode, "\" ተሳስቷል.ግን ከአጭር ጊዜ በኋላ በማዉጫ ላይ መሞከር ይችላሉ")
        15 -> TextJoiner.join("糟糕。 您的推荐码“", referralCode, "”无效。 但您可以尝试在侧边菜单中输入它。")
        16 -> TextJoiner.join("Din henvisningskode \"", referralCode, "\" er ugyldig. Men du kan prøve at indtaste den senere i sidemenuen.")
        17 -> TextJoiner.join("Koodisi \"", referralCode, "\" ei ole kelvollinen. Voit kuitenkin yrittää syöttää sen myöhemmin sivuvalikossa.")
        18 -> TextJoiner.join("Ο κωδικός αναφοράς σας \"", referralCode, "\" δεν είναι έγκυρος. Μπορείτε όμως να τον προσθέσετε αργότερα στο πλευρικό μενού.")
        19 -> TextJoiner.join("Kode referral Anda \"", referralCode, "\" tidak valid. Coba masukkan ulang nanti di menu samping.")
        20 -> TextJoiner.join("Kode yo kuranga yawe \"", referralCode, "\" ntabwo ari yo. Ariko ushobora kugerageza kuza kuyandika muri meni y'iruhande.")
        21 -> TextJoiner.join("Your referral code \"", referralCode, "\" is not valid, but you can try entering it later in side menu.")
        22 -> TextJoiner.join("\u06a9\u062f \u062f\u0639\u0648\u062a \u0634\u0645\u0627 ' ", referralCode, "' \u0641\u0627\u0642\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0627\u0633\u062a. \u0627\u0645\u0627 \u0634\u0645\u0627 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0639\u062f\u0627\u064b \u0622\u0646\u0631\u0627 \u062f\u0631 \u0641\u0647\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
        23 -> TextJoiner.join("Codul de recomandare „", referralCode, "” nu este valid. Dar puteți încerca să îl introduceți mai târziu în meniul lateral.")
        24 -> TextJoiner.join("Váš referenčný kód \"", referralCode, "\" nie je platný. Ale môžete ho skúsiť zadať neskôr v postrannej ponuke.")
        25 -> TextJoiner.join("อ๊ะ รหัสอ้างอิงของคุณ \"", referralCode, "\" ไม่ถูกต้อง แต่คุณสามารถลองกรอกได้ในภายหลังที่เมนูด้านข้าง")
        -1 -> TextJoiner.join("Your referral code \"", referralCode, "\" is not valid, but you can try entering it later in side menu.")
        else -> TextJoiner.join("Rất tiếc. Mã số giới thiệu của bạn \"", referralCode, "\" không hợp lệ. Nhưng bạn có thể thử nhập lại nó sau vào trình đơn bên.")
    }

    /**
     * addStopLabel forwards here. getAddStopText is a separate table with other wording at some
     * indices, such as 14 and 15.
     */
    override fun getAddStop(): String = when (localeIndex) {
        14 -> "Add stop"; 15 -> "添加停车点"; 16 -> "Tilføj stop"; 17 -> "Lisää pysäkki"
        18 -> "Προσθήκη στάσης"; 19 -> "Tambah perhentian"; 20 -> "Kongeraho aho guhagarara"; 21 -> "Add stop"
        22 -> "Add stop"; 23 -> "Adăugați oprire"; 24 -> "Pridať zastávku"; 25 -> "เพิ่มจุดหยุดแวะ"
        else -> "Add stop"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getChooseCompany(): String = when (localeIndex) {
        14 -> "Choose company"; 15 -> "选择公司"; 16 -> "Vælg firma"; 17 -> "Valitse yritys"
        18 -> "Επιλέξτε μια εταιρεία"; 19 -> "Pilih perusahaan"; 20 -> "Guhitamo ikigo"; 21 -> "Choose company"
        22 -> "Choose company"; 23 -> "Alegeți o companie"; 24 -> "Vyberte spoločnosť"; 25 -> "เลือกบริษัท"
        else -> "Choose company"
    }

    /**
     * getHeaderText forwards here, so the place form's header uses this table. There is no -1 arm.
     */
    override fun getAddPlace(): String = when (localeIndex) {
        14 -> "Add a place"; 15 -> "添加地点"; 16 -> "Tilføj sted"; 17 -> "Lisää paikka"
        18 -> "Προσθήκη μέρους"; 19 -> "Tambah tempat"; 20 -> "Kongeraho ahantu"; 21 -> "Add a place"
        22 -> "Add a place"; 23 -> "Adăugați locul"; 24 -> "Pridať miesto"; 25 -> "เพิ่มสถานที่"
        else -> "Add a place"
    }

    /**
     * The else text here differs from the index-21 text. Indices outside 14..25 and -1 do not get the
     * same label as 21.
     */
    override fun getPromotions(): String = when (localeIndex) {
        // getPromoTitle forwards here, so the promotions title and this label always match. -1 has
        // an arm equal to 21's, 22's and 24's.
        14 -> "ፕሮሞሽን"; 15 -> "我的优惠券"; 16 -> "Tilbud"; 17 -> "Alennukset"
        18 -> "Προσφορά"; 19 -> "Promosi"; 20 -> "Poromosiyo"; 21 -> "Promo"
        22 -> "Promo"; 23 -> "Promoție"; 24 -> "Promo"; 25 -> "โปรโมชั่น"
        -1 -> "Promo"
        else -> "Khuyến mại"
    }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get the separate else text.
     */
    override fun getDaylightSavingMessage() = when (localeIndex) {
        14 -> "የቀን ብርሃን ቆጣቢ የለውጥ ሰዓት ይኖራል. እባክዎን ትክክለኛው ሰዓት ይምረጡ"
        15 -> "夏令时交替即将进行。 请选择正确的时间。"
        16 -> "Der vil være et sommertidsskift. Vælg venligst den korrekte tid."
        17 -> "Kesä-/talviaika vaihtuu. Valitse oikea aika."
        18 -> "Θα επέλθει αλλαγή της θερινής ώρας. Παρακαλούμε επιλέξτε τη σωστή ώρα"
        19 -> "Akan ada pergeseran waktu musim panas. Pilihlah waktu yang tepat."
        20 -> "Haraba hari umucyo mu gihe cyo gusimburana kw'abakozi. Hitamo igihe gikwiye."
        21 -> "There will be a daylight saving time shift. Please pick the correct time."
        22 -> "\u0634\u06cc\u0641\u062a \u0635\u0628\u062d \u0648 \u0634\u0628\u060c \u0632\u0645\u0627\u0646 \u0635\u062d\u06cc\u062d \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u062f"
        23 -> "Se va schimba ora. Vă rugăm să alegeți ora de preluare corectă."
        24 -> "Prechádzame na letný čas. Prosím vyberte správny čas."
        25 -> "จะมีการเลื่อนเวลาออมแสง กรุณาเลือกเวลาที่ถูกต้อง"
        -1 -> "There will be a daylight saving time shift. Please pick the correct time."
        else -> "Sẽ có chuyển đổi về giờ tiết kiệm ánh sáng ban ngày. Xin hãy chọn giờ chuẩn xác."
    }

    /**
     * getHeader forwards here, so the payment selection header follows this table. There is no -1
     * arm.
     */
    override fun getSelectCurrency() = when (localeIndex) {
        14 -> "Select currency"; 15 -> "选择货币"; 16 -> "Vælg valuta"; 17 -> "Valitse valuutta"
        18 -> "Επιλέξτε νόμισμα"; 19 -> "Pilih mata uang"; 20 -> "Guhitamo ifaranga"; 21 -> "Select currency"
        22 -> "Select currency"; 23 -> "Selectați moneda"; 24 -> "Zvoliť menu"; 25 -> "เลือกสกุลเงิน"
        else -> "Select currency"
    }

    /**
     * getFirstHint forwards here. There is no -1 arm; 14, 21, 22 and the else arm give the same
     * word.
     */
    override fun getName() = when (localeIndex) {
        14 -> "Name"; 15 -> "名字"; 16 -> "Navn"; 17 -> "Nimi"
        18 -> "Ονομα"; 19 -> "Nama"; 20 -> "Izina"; 21 -> "Name"
        22 -> "Name"; 23 -> "Nume"; 24 -> "Meno"; 25 -> "ชื่อ"
        else -> "Name"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one sentence with a typographic
     * apostrophe.
     */
    override fun getThirdPartyOrderNotice() = when (localeIndex) {
        14 -> "We’ll create an order with a third-party service"
        15 -> "我们将通过第三方服务创建订单"
        16 -> "Vi vil oprette en bestilling med en tredjepartstjeneste."
        17 -> "Luomme tilauksen kolmannen osapuolen palvelun kanssa"
        18 -> "Θα δημιουργήσουμε μια παραγγελία με μια υπηρεσία τρίτου"
        19 -> "Kami akan membuat order dengan layanan pihak ketiga"
        20 -> "Turashyiraho icyatumijwe hakoreshejwe serivisi y'abandi"
        21 -> "We’ll create an order with a third-party service"
        22 -> "We’ll create an order with a third-party service"
        23 -> "Comanda va fi executată de către o altă companie."
        24 -> "Vytvoríme objednávku so službami tretej strany"
        25 -> "เราจะสร้างคำสั่งผ่านบริการของบุคคลที่สาม"
        else -> "We’ll create an order with a third-party service"
    }

    /**
     * messageLabel forwards here. There is no -1 arm, so -1 reads the else label.
     */
    override fun getWriteMessage() = when (localeIndex) {
        14 -> "Write a message"; 15 -> "撰写消息"; 16 -> "Skriv en besked"; 17 -> "Kirjoita viesti"
        18 -> "Γράψτε ένα μήνυμα"; 19 -> "Tulis pesan"; 20 -> "Andika ubutumwa"; 21 -> "Write a message"
        22 -> "Write a message"; 23 -> "Scrieți un mesaj"; 24 -> "Napísať správu"; 25 -> "เขียนข้อความ"
        else -> "Write a message"
    }

    // Localized UI labels and messages, selected by locale index.

    /**
     * Indices 14 to 25 each have their own text, and -1 English. Every other index, including 0 to 13 and
     * other negatives, falls to the else text, which differs from the index-21 text here.
     */
    override fun verifyBookingTimeLabel(): String = when (localeIndex) {
        // -1 has an arm equal to 21's text, while any other unknown index gets the else text.
        14 -> "መነሻ ሰዓት አረጋግጥ" // am
        15 -> "验证预订时间" // zh
        16 -> "Bekræft bookingtid" // da
        17 -> "Varmista tilausaika" // fi
        18 -> "Επιβεβαίωση ώρας κράτησης" // el
        19 -> "Verifikasi waktu pemesanan" // id
        20 -> "Kugenzura igihe cyo gusaba serivisi mbere" // rw
        21 -> "Verify booking time" // en
        22 -> "تایید زمان رزرو" // fa
        23 -> "Verificați ora rezervării" // ro
        24 -> "Skontrolujte čas objednávky" // sk
        25 -> "ยืนยันเวลาการจอง" // th
        -1 -> "Verify booking time"
        else -> "Xác nhận thời gian đặt xe"
    }

    /**
     * -1 has an arm equal to 21's, and the else text differs; this table mirrors
     * verifyBookingTimeLabel's structure.
     */
    override fun changeBookingTimeLabel(): String = when (localeIndex) {
        14 -> "መነሻ ሰዓት ቀይር" // am
        15 -> "更改预订时间" // zh
        16 -> "Ændre bookingtid" // da
        17 -> "Muuta tilausaikaa" // fi
        18 -> "Αλλαγή ώρας κράτησης" // el
        19 -> "Ganti waktu pemesanan" // id
        20 -> "Guhindura igihe cyo gusaba serivisi mbere" // rw
        21 -> "Change booking time" // en
        22 -> "تغییر زمان رزرو" // fa
        23 -> "Modificați ora rezervării" // ro
        24 -> "Zmeňte čas objednávky" // sk
        25 -> "เปลี่ยนเวลาการจอง" // th
        -1 -> "Change booking time"
        else -> "Thay đổi thời gian đặt xe"
    }

    /**
     * Only ten arms. 21 and 22 have none, so they take the else text along with -1 and every
     * unknown index.
     */
    override fun priceLabel(): String = when (localeIndex) {
        14 -> "Price" // am
        15 -> "价格" // zh
        16 -> "Pris" // da
        17 -> "Hinta" // fi
        18 -> "Τιμή" // el
        19 -> "Harga" // id
        20 -> "Igiciro" // rw
        23 -> "Preț" // ro
        24 -> "Cena" // sk
        25 -> "ราคา" // th
        else -> "Price"
    }

    /**
     * As in priceLabel, 21 and 22 have no arm and read the else text.
     */
    override fun topUpWithCouponLabel(): String = when (localeIndex) {
        14 -> "Top up with coupon" // am
        15 -> "使用优惠券充值" // zh
        16 -> "Top-op med kupon" // da
        17 -> "Lisää saldoa kupongilla" // fi
        18 -> "Αναπλήρωση με κουπόνι" // el
        19 -> "Isi ulang dengan kupon" // id
        20 -> "Kongeraho amafaranga ukoresheje agatike" // rw
        23 -> "Reîncărcați cu cupon" // ro
        24 -> "Dobiť kupónom" // sk
        25 -> "เติมเงินด้วยคูปอง" // th
        else -> "Top up with coupon"
    }

    /**
     * Similar to orderCancelledMessage but not equal: here 16 has other wording, and 21 matches
     * -1's text. -1 has its own arm.
     */
    override fun cancelledOrderMessage(): String = when (localeIndex) {
        14 -> "የእርስዎ ትዕዛዝ ተሰርዟል: (\nአዲስ ይጀምራሉ?" // am
        15 -> "您的订单已取消 :(\n开始新订单？" // zh
        16 -> "Din ordre er blevet aflyst :(\nStart en ny?" // da
        17 -> "Tilauksesi on peruttu :(\nAloita uusi?" // fi
        18 -> "Η παραγγελία σας ακυρώθηκε :(\nΘέλετε να ξεκινήσετε μια νέα;" // el
        19 -> "Order Anda telah dibatalkan :(\nMulai order yang baru?" // id
        20 -> "Icyo watumije cyagaritswe :(\nGutangira igishya?" // rw
        21 -> "Your order has been cancelled :(\nCreate a new one?" // en
        22 -> "سفارش شما لغو شد:(\nسفارش دهی جدید؟" // fa
        23 -> "Comanda dvs. a fost anulată :(\nDoriți să faceți una nouă?" // ro
        24 -> "Vaša objednávka bola zrušená :(\nChcete začať novú?" // sk
        25 -> "งานของคุณได้ถูกยกเลิกแล้ว:(\nเริ่มใหม่?" // th
        -1 -> "Your order has been cancelled :(\nCreate a new one?"
        else -> "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"
    }

    /**
     * 21 and 22 have no arm and get the else text, which equals 14's. Several arms mention a
     * five-minute wait, while 14, 23 and the else arm do not.
     */
    override fun driverWaitingNotice(): String = when (localeIndex) {
        14 -> "Don't keep them waiting" // am
        15 -> "司机将等候您5分钟" // zh
        16 -> "Chaufføren vil vente på dig i 5 minutter" // da
        17 -> "Kuljettaja odottaa sinua 5 min" // fi
        18 -> "Ο οδηγός θα σας περιμένει για 5 λεπτά" // el
        19 -> "Akan menunggu Anda selama 5 menit" // id
        20 -> "Umushoferi aragutegereza iminota 5" // rw
        23 -> "Nu lăsați șoferul să aștepte" // ro
        24 -> "Vodič na vás 5 minút počká" // sk
        25 -> "คนขับจะรอคุณเป็นเวลา 5 นาที" // th
        else -> "Don't keep them waiting"
    }

    /**
     * The caller passes both count and its plural category; the category is not derived from
     * count, and null counts as "other". Example: index 14 with count "1" and form null gives "1
     * seats"; with form "one" it gives "1 seat".
     */
    override fun formatSeatCount(count: String, form: String?): String = when (localeIndex) {
        14 -> if ((form ?: "other") == "one") "$count seat" else "$count seats" // am
        15 -> "座位数：$count" // zh
        // count, a space, then the word, chosen between "one" and every other category.
        16 -> "$count " + (if ((form ?: "other") == "one") "sæde" else "sæder") // da
        17 -> {
            val f = form ?: "other"
            when (f) { else -> "Istuimet: $count" } // fi
        }
        // Same shape as 16: count, a space, then the singular word for "one" or the plural word
        // otherwise.
        18 -> "$count " + (if ((form ?: "other") == "one") "θέση" else "θέσεις") // el
        19 -> "Kursi: $count" // id
        // Only "one" selects the singular phrase. Every other category takes the plural, with
        // count placed after the words.
        20 -> {
            val f = form ?: "other"
            when (f) { "one" -> "Umwanya wo kwicaramo $count" ; else -> "Imyanya yo kwicaramo $count" } // rw
        }
        21 -> if ((form ?: "other") == "one") "$count seat" else "$count seats" // en
        22 -> if ((form ?: "other") == "one") "$count seat" else "$count seats" // fa
        // Three outcomes: "few" gives "$count locuri", "one" gives "$count loc", and any other
        // category puts the label first, so null with "5" gives "Locuri: 5".
        23 -> {
            val f = form ?: "other"
            when (f) { "few" -> "$count locuri" ; "one" -> "$count loc" ; else -> "Locuri: $count" } // ro
        }
        // "one" puts count first. "few" and every other category give the same label-first text.
        24 -> {
            val f = form ?: "other"
            when (f) { "one" -> "$count miesto na sedenie" ; "few" -> "Miesta na sedenie: $count" ; else -> "Miesta na sedenie: $count" } // sk
        }
        25 -> "ที่นั่ง: $count" // th
        else -> if ((form ?: "other") == "one") "$count seat" else "$count seats"
    }

    /**
     * 21 and 22 have no arm, so they read the else text with -1 and every unknown index.
     */
    override fun activateCouponLabel(): String = when (localeIndex) {
        14 -> "Activate coupon" // am
        15 -> "激活优惠券" // zh
        16 -> "Aktiver kupon" // da
        17 -> "Aktivoi kuponki" // fi
        18 -> "Ενεργοποίηση κουπονιού" // el
        19 -> "Kupon aktif" // id
        20 -> "Gufungura agatike" // rw
        23 -> "Activați cuponul" // ro
        24 -> "Aktivovať kupón" // sk
        25 -> "เปิดใช้งานคูปอง" // th
        else -> "Activate coupon"
    }

    /**
     * 21 and 22 have no arm and fall to the else text.
     */
    override fun transactionFeeNotice(): String = when (localeIndex) {
        14 -> "Transaction fees may apply" // am
        15 -> "可能会收取交易费" // zh
        16 -> "Der kan forekomme transaktionsgebyrer" // da
        17 -> "Palvelumaksua saatetaan soveltaa" // fi
        18 -> "Τέλη συναλλαγής μπορεί να επιβληθούν" // el
        19 -> "Biaya transaksi mungkin berlaku" // id
        20 -> "Amafaranga y'ibikorwa ashobora kwishyuzwa" // rw
        23 -> "E posibil să se aplice taxe de tranzacție" // ro
        24 -> "Môžu byť účtované poplatky za transakciu" // sk
        25 -> "อาจมีเพิ่มค่าดำเนินการ" // th
        else -> "Transaction fees may apply"
    }

    /**
     * 21 and 22 have no arm; they share the else text with 14.
     */
    override fun addFirstStopHint(): String = when (localeIndex) {
        14 -> "Add your first stop" // am
        15 -> "添加您的第一个停车点" // zh
        16 -> "Tilføj dit første stop" // da
        17 -> "Lisää ensimmäinen pysähdyspaikkasi" // fi
        18 -> "Προσθέστε την πρώτη στάση" // el
        19 -> "Tambahkan perhentian pertama Anda" // id
        20 -> "Kongeraho aho guhagarara mbwa mbere" // rw
        23 -> "Adăugați prima oprire" // ro
        24 -> "Pridajte svoju prvú zastávku" // sk
        25 -> "เพิ่มจุดแวะพักแรกของคุณ" // th
        else -> "Add your first stop"
    }

    /**
     * -1 has an arm equal to 21's text. 14's text differs from both -1's and the else text.
     */
    override fun calculatingLabel(): String = when (localeIndex) {
        14 -> "ሜትር" // am
        15 -> "计算" // zh
        16 -> "Udregning" // da
        17 -> "Laskelma" // fi
        18 -> "Υπολογισμός" // el
        19 -> "Perhitungan" // id
        20 -> "Kubara" // rw
        21 -> "Calculation" // en
        22 -> "محاسبه" // fa
        23 -> "Calcul" // ro
        24 -> "Kalkulácia" // sk
        25 -> "การคำนวณ" // th
        -1 -> "Calculation"
        else -> "Tính toán"
    }

    /**
     * 21 and 22 have no arm, so they and -1 read the else word.
     */
    override fun goodLabel(): String = when (localeIndex) {
        14 -> "Good" // am
        15 -> "好" // zh
        16 -> "Godt" // da
        17 -> "Hyvä" // fi
        18 -> "Καλή" // el
        19 -> "Bagus" // id
        20 -> "Byiza" // rw
        23 -> "Bun" // ro
        24 -> "Dobré" // sk
        25 -> "ดี" // th
        else -> "Good"
    }

    /**
     * serverErrorMessage, errorMessage and the three step errors forward here. The -1 text adds
     * "later" and so differs from 21's, unlike most tables where the two agree.
     */
    override fun somethingWentWrongMessage(): String = when (localeIndex) {
        14 -> "Something went wrong. Please try again." // am
        15 -> "出错。请稍后再试。" // zh
        16 -> "Noget gik galt. Prøv venligst igen." // da
        17 -> "Jotain meni pieleen. Yritä uudelleen." // fi
        18 -> "Κάτι πήγε λάθος. Παρακαλώ, δοκιμάστε ξανά" // el
        19 -> "Ada yang salah. Harap mencoba lagi." // id
        20 -> "Hari ikitagenze neza. Ongera ugerageze." // rw
        21 -> "Something went wrong. Please try again." // en
        22 -> "Something went wrong. Please try again." // fa
        23 -> "Ceva nu a mers bine. Vă rugăm să încercați din nou." // ro
        24 -> "Niečo sa pokazilo. Prosím, skúste to znova." // sk
        25 -> "มีบางอย่างผิดพลาด กรุณาลองอีกครั้ง" // th
        -1 -> "Something went wrong. Please try again later."
        else -> "Đã xảy ra lỗi. Vui lòng thử lại sau."
    }

    /**
     * bonusValueLabel forwards here. 21 and 22 have no arm and get the else text.
     */
    override fun extraAmountLabel(): String = when (localeIndex) {
        14 -> "Extra amount" // am
        15 -> "额外金额" // zh
        16 -> "Ekstra beløb" // da
        17 -> "Lisämaksu" // fi
        18 -> "Επιπλέον ποσό" // el
        19 -> "Jumlah ekstra" // id
        20 -> "Andi mafaranga" // rw
        23 -> "Cost suplimentar" // ro
        24 -> "Dodatočné náklady" // sk
        25 -> "ยอดเพิ่มเติม" // th
        else -> "Extra amount"
    }

    /**
     * preorderSkip forwards here. 21 and 22 have no arm and read the else text.
     */
    override fun orderNowButtonLabel(): String = when (localeIndex) {
        14 -> "Order now" // am
        15 -> "立即订购" // zh
        16 -> "Bestil nu" // da
        17 -> "Tilaa heti" // fi
        18 -> "Παραγγελία τώρα" // el
        19 -> "Order sekarang" // id
        20 -> "Gusaba serivisi ubu" // rw
        23 -> "Comandați acum" // ro
        24 -> "Objednať teraz" // sk
        25 -> "สั่งตอนนี้" // th
        else -> "Order now"
    }

    // Localized driver, preorder, order, coupon and discount texts, selected by locale index.

    /**
     * Only indexes 14 to 25 and -1 (English) have their own text, and any other value reaches
     * the else branch. That default is Vietnamese here, in orText and in orderCancelledText, but
     * English in the other methods.
     */
    override fun driverArrivedText(): String {
        // -1 has an arm equal to 21's text, and unknown indices get a different else text.
        return when (localeIndex) {
            14 -> "ነጂው ደርሷል"
            15 -> "司机已到达"
            16 -> "Chafføren er ankommet"
            17 -> "Kuljettaja on saapunut"
            18 -> "Ο οδηγός έφτασε"
            19 -> "Pengemudi sudah tiba"
            20 -> "Umushoferi yahageze"
            21 -> "Driver has arrived"
            22 -> "راننده رسید"
            23 -> "Șoferul a sosit"
            24 -> "Vodič dorazil"
            25 -> "คนขับมาถึงแล้ว"
            -1 -> "Driver has arrived"
            else -> "Tài xế đã đến" // Default Vietnamese
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun preorderCreatedText(): String {
        return when (localeIndex) {
            14 -> "Preorder created!"
            15 -> "预订单已创建！"
            16 -> "Forhåndsbestilling oprettet!"
            17 -> "Ennakkotilaus luotu!"
            18 -> "Η προ-παραγγελία δημιουργήθηκε!"
            19 -> "Praorder dibuat!"
            20 -> "Hashyizweho icyatumijwe!"
            21 -> "Preorder created!"
            22 -> "Preorder created!"
            23 -> "Comandă creată!"
            24 -> "Predobjednávka bola vytvorená!"
            25 -> "สร้างคำสั่งจองล่วงหน้าแล้ว!"
            else -> "Preorder created!" // Default English
        }
    }

    /**
     * There is no -1 arm, so -1 gets the else text, equal to 14, 21 and 22.
     */
    override fun confirmOrderText(): String {
        return when (localeIndex) {
            14 -> "Confirm order"
            15 -> "确认订单"
            16 -> "Bekræft ordre"
            17 -> "Vahvista tilaus"
            18 -> "Επιβεβαίωση παραγγελίας"
            19 -> "Konfirmasi order"
            20 -> "Kwemeza icyatumijwe"
            21 -> "Confirm order"
            22 -> "Confirm order"
            23 -> "Confirmați comanda"
            24 -> "Potvrdiť objednávku"
            25 -> "ยืนยันคำสั่ง"
            else -> "Confirm order" // Default English
        }
    }

    /**
     * discount goes in as given, and 15 uses braces because letters follow. There is no -1 arm.
     */
    override fun inviteFriendsText(discount: String): String {
        return when (localeIndex) {
            14 -> "Invite your friends, and they’ll get a $discount discount."
            15 -> "邀请您的好友，他们将获得${discount}折扣优惠。"
            16 -> "Invitér dine venner, og de vil få $discount rabat."
            17 -> "Kutsu ystäviäsi ja he saavat $discount alennuksen."
            18 -> "Προσκάλεσε τους φίλους σου και θα λάβουν $discount έκπτωση."
            19 -> "Undang semua teman dan mereka akan terima diskon $discount"
            20 -> "Tumira inshuti zawe maze zibone igabanyirizwa ry'ibiciro rya $discount."
            21 -> "Invite your friends, and they’ll get a $discount discount."
            22 -> "Invite your friends, and they’ll get a $discount discount."
            23 -> "Invitați-vă prietenii și vor primi o reducere $discount."
            24 -> "Pozvite svojich priateľov, získajú zľavu $discount."
            25 -> "เชิญชวนเพื่อน ๆ ของคุณและพวกเขาจะได้รับส่วนลด $discount"
            else -> "Invite your friends, and they’ll get a $discount discount." // Default English
        }
    }

    /**
     * addCouponLabel forwards here. There is no -1 arm.
     */
    override fun addCouponText(): String {
        return when (localeIndex) {
            14 -> "Add coupon"
            15 -> "添加优惠券"
            16 -> "Tilføj kupon"
            17 -> "Lisää kuponki"
            18 -> "Προσθήκη κουπονιού"
            19 -> "Tambahkan kupon"
            20 -> "Kongeraho agatike"
            21 -> "Add coupon"
            22 -> "Add coupon"
            23 -> "Adăugați cupon"
            24 -> "Pridať kupón"
            25 -> "เพิ่มคูปอง"
            else -> "Add coupon" // Default English
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22, 23 and the else arm share one word.
     */
    override fun perfectText(): String {
        return when (localeIndex) {
            14 -> "Perfect"
            15 -> "完美"
            16 -> "Perfekt"
            17 -> "Täydellinen"
            18 -> "Τέλεια"
            19 -> "Sempurna"
            20 -> "Byiza cyane"
            21 -> "Perfect"
            22 -> "Perfect"
            23 -> "Perfect"
            24 -> "Výborné"
            25 -> "ดีเลิศ"
            else -> "Perfect" // Default English
        }
    }

    /**
     * Places the two texts around a localized "or"; 15 uses no spaces. -1 has an arm equal to
     * 21's. Example: index 21 with "card" and "cash" gives "card or cash".
     */
    override fun orText(first: String, second: String): String {
        return when (localeIndex) {
            14 -> "$first ወይም $second"
            15 -> "${first}或${second}"
            16 -> "$first eller $second"
            17 -> "$first tai $second"
            18 -> "$first ή $second"
            19 -> "$first atau $second"
            20 -> "$first cyangwa $second"
            21 -> "$first or $second"
            22 -> "$first و یا $second"
            23 -> "$first sau $second"
            24 -> "$first alebo $second"
            25 -> "$first หรือ $second"
            -1 -> "$first or $second"
            else -> "$first hoặc $second" // Default Vietnamese
        }
    }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get the separate else text.
     */
    override fun orderCancelledText(): String {
        return when (localeIndex) {
            14 -> "በአጋጣሚ በቴክኒካዊ ችግሮች ምክኒያት ጥሪዉ ተሰርዙዋል። :(ይቅርታ"
            15 -> "很不幸，预订由于技术问题已被取消 :("
            16 -> "Uheldigvis er ordren aflyst pga. tekniske problemer :("
            17 -> "Valitettavasti tilaus on peruttu teknisten ongelmien vuoksi :( Pahoittelut!"
            18 -> "Δυστυχώς η κράτηση ακυρώθηκε λόγω τεχνικών προβλημάτων :("
            19 -> "Sayang sekali pemesanan dibatalkan akibat masalah teknis :("
            20 -> "Ku bw'amahirwe make, gusaba serivisi mbere byahagaritswe bitewe n'ibibazo bya tekinikia :( Twihanganire!"
            21 -> "Sorry, the order has been cancelled due to technical problems."
            22 -> "متاسفانه، رزرو لغو شد . به دلیل نقص فنی"
            23 -> "Din păcate rezervarea a fost anulată din cauza unor probleme tehnice :( Ne cerem scuze!"
            24 -> "Rezervácia je bohužiaľ zrušená z dôvodu technických problémov :( Prepačte!"
            25 -> "โชคไม่ดี การจองถูกยกเลิกเนื่องจากปัญหาทางเทคนิค :("
            -1 -> "Sorry, the order has been cancelled due to technical problems."
            else -> "Thật không may đặt xe đã bị hủy do các vấn đề kỹ thuật :(" // Default Vietnamese
        }
    }

    /**
     * quantity is the plural category for orders, and null means "other". The arms pick a noun
     * phrase from it and build the sentence with templates. There is no -1 arm.
     */
    override fun discountDetailText(
        discount: String,
        orders: String,
        service: String,
        quantity: String?
    ): String {
        return when (localeIndex) {
            // Example: discount "10%", orders "3", service "S" and quantity "other" give "You get
            // 10% discount on 3 orders with S. It works for any service you choose!".
            14 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
            // No plural choice, and service comes before orders in this sentence.
            15 -> {
                "您获得了 $service 的 $orders 个订单的 $discount 优惠。此优惠适用于您所选择的任何资费！"
            }
            // The noun phrase ends in a space, so service follows it directly in the template.
            16 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "ordre hos "
                    else -> "ordrer hos "
                }
                "Du får $discount i rabat på $orders $plural$service. Det gælder for enhver tjeneste, du vælger!"
            }
            17 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> ""
                    else -> ""
                }
                "Saat $discount alennuksen $orders $plural$service -tilauksesta. Alennus on voimassa mille tahansa valitsemallesi taksalle!"
            }
            // Same shape as 16: a singular or plural phrase ending in a space, then service.
            18 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "παραγγελία με την εταιρεία "
                    else -> "παραγγελίες με την εταιρεία "
                }
                "Λαμβάνετε $discount έκπτωση για $orders $plural$service. Ισχύει για οποιοδήποτε είδος υπηρεσίας διαλέξετε!"
            }
            // No plural choice; orders and service are placed by the template alone.
            19 -> {
                "Anda mendapatkan diskon $discount untuk $orders order dengan $service. Ini berlaku untuk tarif apa pun yang Anda pilih!"
            }
            20 -> {
                val few = when (quantity ?: "other") {
                    "few" -> ""
                    "one" -> ""
                    "two" -> ""
                    "many" -> ""
                    "zero" -> ""
                    else -> ""
                }
                "Ugabanyirizwa $discount ku byo watumije $orders$few mu kigo cya $service. Bikora ku bwoko bwa serivisi uhitamo!"
            }
            // 21 repeats the else branch word for word.
            21 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
            // 22 is identical to 21 and the else branch.
            22 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
            23 -> {
                // Romanian handling (few, one, other)
                val firstPart = if ((quantity ?: "other") == "one") "Veți primi o reducere de  " else "Veți primi o reducere de "
                // "few", "one" and every other category each take their own middle part, and the
                // sentence is then joined with + around it. Example: orders "20" with quantity
                // "few" gives "...la 20 de comenzi cu " followed by service.
                val middlePart = when (quantity ?: "other") {
                    "few" -> " de comenzi cu "
                    "one" -> " comandă cu "
                    else -> " comenzi cu "
                }
                "$firstPart$discount la $orders" + middlePart + service + ". Funcționează pentru orice tip de tarif pe care îl alegeți!"
            }
            // "one" takes its own middle part; "few", "many" and every other category share one.
            24 -> {
                // Slovak handling (few, one, many, other)
                val middlePart = when (quantity ?: "other") {
                    "few" -> "objednávkach s "
                    "one" -> "objednávke s "
                    "many" -> "objednávkach s "
                    else -> "objednávkach s "
                }
                "Získate zľavu $discount na $orders " + middlePart + service + ". Platí pre všetky zvolené tarify!"
            }
            // No plural choice; the template places discount, orders and service.
            25 -> {
                "คุณได้รับส่วนลด $discount สำหรับ $orders คำสั่งกับ $service ซึ่งใช้ได้กับทุกแผนราคาที่คุณเลือก!"
            }
            else -> {
                // Used for -1 and every unknown index: English with "order with " for "one" and
                // "orders with " otherwise.
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
        }
    }


    // Wallet help text per locale index; indices without a translation fall back to English.
    override fun getWalletHelp(): String {
        // Returns the whole help as one text: each question is separated from its answer by "\n",
        // and question blocks by a blank line. There is no -1 arm; 14, 21, 22 and the else arm
        // share the same English text.
        return when (localeIndex) {
            14 -> "What is the Wallet?\nThe Wallet is the payment source for your orders. Top it up before the trip and use it to pay for the trip after the trip is finished.\n\nWhy is my Wallet balance negative?\nIf the previous order payment via card or Wallet failed or was partly successful, the rest of the payment was charged from your Wallet. Also, you might have made too many order cancellations from your account and were charged for them.\n\nHow can I top up my Wallet?\nYou can top up your Wallet balance with Top-up codes or payment card. More ways to top up are coming soon.\n\nWill my Wallet balance expire?\nNo, it can never expire.\n\nCan I withdraw my Wallet?\nNo, you can only use it to pay for orders."
            15 -> "\u4ec0\u4e48\u662f\u94b1\u5305\u4f59\u989d\uff1f\n\u94b1\u5305\u4f59\u989d\u662f\u60a8\u8ba2\u5355\u7684\u4ed8\u6b3e\u6765\u6e90\u3002\u51fa\u884c\u524d\u5145\u503c\uff0c\u5b8c\u6210\u540e\u7528\u5b83\u6765\u652f\u4ed8\u51fa\u884c\u8d39\u7528\u3002\n\n\u4e3a\u4ec0\u4e48\u6211\u7684\u94b1\u5305\u4f59\u989d\u4e3a\u8d1f\u6570\uff1f\n\u5982\u679c\u4e4b\u524d\u901a\u8fc7\u94f6\u884c\u5361\u6216\u94b1\u5305\u4f59\u989d\u652f\u4ed8\u7684\u8ba2\u5355\u5931\u8d25\u6216\u90e8\u5206\u6210\u529f\uff0c\u5c06\u4ece\u60a8\u7684\u94b1\u5305\u4f59\u989d\u4e2d\u6263\u9664\u5269\u4f59\u7684\u4ed8\u6b3e\u3002\u6b64\u5916\uff0c\u60a8\u53ef\u80fd\u4ece\u60a8\u7684\u5e10\u6237\u4e2d\u53d6\u6d88\u4e86\u592a\u591a\u8ba2\u5355\u5e76\u88ab\u6536\u53d6\u8d39\u7528\u3002\n\n\u5982\u4f55\u5145\u503c\u6211\u7684\u94b1\u5305\u4f59\u989d\uff1f\n\u60a8\u53ef\u4ee5\u4f7f\u7528\u5145\u503c\u7801\u6216\u4ed8\u6b3e\u5361\u5145\u503c\u3002\u66f4\u591a\u5145\u503c\u65b9\u5f0f\u5373\u5c06\u63a8\u51fa\u3002\n\n\u6211\u7684\u94b1\u5305\u4f59\u989d\u4f1a\u8fc7\u671f\u5417\uff1f\n\u4e0d\uff0c\u6c38\u8fdc\u4e0d\u4f1a\u8fc7\u671f\u3002\n\n\u6211\u53ef\u4ee5\u63d0\u53d6\u6211\u7684\u94b1\u5305\u4f59\u989d\u5417\uff1f\n\u4e0d\u53ef\u4ee5\uff0c\u60a8\u53ea\u80fd\u7528\u5b83\u6765\u652f\u4ed8\u8ba2\u5355\u3002"
            16 -> "Hvad er tegnebogssaldo?\nTegnebogssaldo er betalingskilden for dine ordrer. Fyld den op f\u00f8r rejsen, og brug den til at betale for turen efter endt rejse.\n\nHvorfor er min tegnebogssaldo negativ?\nHvis den tidligere ordrebetaling via kort eller tegnebogssaldo mislykkedes eller blev gennemf\u00f8rt delvist, blev resten af betalingen debiteret fra din tegnebogssaldo. Du kan ogs\u00e5 have foretaget for mange ordreannulleringer fra din konto og er derfor blevet debiteret for dem.\n\nHvordan kan jeg fylde min tegnebogssaldo op?\nDu kan fylde din saldo op med opfyldningskoder. Der kommer snart flere m\u00e5der til at fylde op p\u00e5.\n\nUdl\u00f8ber min tegnebogssaldo?\nNej, den kan aldrig udl\u00f8be.\n\nKan jeg f\u00e5 udbetalt min tegngbogssaldo?\nNej, du kan kun bruge det til at betale for ordrer."
            17 -> "Mik\u00e4 on lompakon kate/saldo?\nLompakon kate tai saldo on tilaustesi maksul\u00e4hde. T\u00e4yt\u00e4 saldo ennen matkaa ja k\u00e4yt\u00e4 sit\u00e4 matkan maksamiseen matkan p\u00e4\u00e4tytty\u00e4.\n\nMiksi saldoni on negatiivinen?\nJos edellinen tilausmaksu kortilla tai lompakon saldolla ep\u00e4onnistui tai onnistui osittain, loppuosa maksusta veloitettiin lompakkosi saldosta. Olet my\u00f6s saattanut peruuttaa tililt\u00e4si liian monta tilausta ja sinua on veloitettu niist\u00e4.\n\nKuinka voin t\u00e4ydent\u00e4\u00e4 katteen?\nVoit t\u00e4ydent\u00e4\u00e4 saldoasi saldonlis\u00e4yskoodeilla. Lis\u00e4\u00e4 tapoja on tulossa k\u00e4ytt\u00f6\u00f6n pian.\n\nVanheneeko lompakkoni saldo?\nEi, se ei voi koskaan vanheta.\n\nVoinko nostaa lompakkoni saldon?\nEt. Voit k\u00e4ytt\u00e4\u00e4 sit\u00e4 vain tilausten maksamiseen."
            18 -> "\u03a4\u03b9 \u03b5\u03af\u03bd\u03b1\u03b9 \u03c4\u03bf \u03a5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd;\n\u03a4\u03bf \u03a5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03b5\u03af\u03bd\u03b1\u03b9 \u03b7 \u03c0\u03b7\u03b3\u03ae \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae\u03c2 \u03b3\u03b9\u03b1 \u03c4\u03b9\u03c2 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b5\u03c2 \u03c3\u03b1\u03c2. \u0392\u03ac\u03bb\u03c4\u03b5 \u03c7\u03c1\u03ae\u03bc\u03b1\u03c4\u03b1 \u03c0\u03c1\u03b9\u03bd \u03b1\u03c0\u03cc \u03c4\u03bf \u03c4\u03b1\u03be\u03af\u03b4\u03b9 \u03ba\u03b1\u03b9 \u03c7\u03c1\u03b7\u03c3\u03b9\u03bc\u03bf\u03c0\u03bf\u03b9\u03ae\u03c3\u03c4\u03b5 \u03c4\u03bf \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03c0\u03bb\u03b7\u03c1\u03ce\u03c3\u03b5\u03c4\u03b5 \u03c4\u03bf \u03c4\u03b1\u03be\u03af\u03b4\u03b9 \u03bc\u03b5\u03c4\u03ac \u03c4\u03b7\u03bd \u03bf\u03bb\u03bf\u03ba\u03bb\u03ae\u03c1\u03c9\u03c3\u03ae \u03c4\u03bf\u03c5.\n\n\u0393\u03b9\u03b1\u03c4\u03af \u03c4\u03bf \u03a5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c4\u03bf\u03c5 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03bc\u03bf\u03c5 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b1\u03c1\u03bd\u03b7\u03c4\u03b9\u03ba\u03cc;\n\u0395\u03ac\u03bd \u03b7 \u03c0\u03c1\u03bf\u03b7\u03b3\u03bf\u03cd\u03bc\u03b5\u03bd\u03b7 \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae \u03c4\u03b7\u03c2 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1\u03c2 \u03bc\u03ad\u03c3\u03c9 \u03ba\u03ac\u03c1\u03c4\u03b1\u03c2 \u03ae \u03c4\u03bf\u03c5 \u03c5\u03c0\u03bf\u03bb\u03bf\u03af\u03c0\u03bf\u03c5 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03b1\u03c0\u03ad\u03c4\u03c5\u03c7\u03b5 \u03ae \u03ae\u03c4\u03b1\u03bd \u03b5\u03bd \u03bc\u03ad\u03c1\u03b5\u03b9 \u03b5\u03c0\u03b9\u03c4\u03c5\u03c7\u03ae\u03c2, \u03c4\u03bf \u03c5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c4\u03b7\u03c2 \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae\u03c2 \u03b8\u03b1 \u03b1\u03c6\u03b1\u03b9\u03c1\u03b5\u03b8\u03b5\u03af \u03b1\u03c0\u03cc \u03c4\u03bf \u03a5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03c3\u03b1\u03c2. \u0395\u03c0\u03af\u03c3\u03b7\u03c2, \u03bc\u03c0\u03bf\u03c1\u03b5\u03af \u03bd\u03b1 \u03ad\u03c7\u03b5\u03c4\u03b5 \u03ba\u03ac\u03bd\u03b5\u03b9 \u03c0\u03ac\u03c1\u03b1 \u03c0\u03bf\u03bb\u03bb\u03ad\u03c2 \u03b1\u03ba\u03c5\u03c1\u03ce\u03c3\u03b5\u03b9\u03c2 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03b9\u03ce\u03bd \u03b1\u03c0\u03cc \u03c4\u03bf\u03bd \u03bb\u03bf\u03b3\u03b1\u03c1\u03b9\u03b1\u03c3\u03bc\u03cc \u03c3\u03b1\u03c2 \u03ba\u03b1\u03b9 \u03bd\u03b1 \u03c7\u03c1\u03b5\u03c9\u03b8\u03b5\u03af\u03c4\u03b5 \u03b3\u03b9' \u03b1\u03c5\u03c4\u03ad\u03c2.\n\n\u03a0\u03ce\u03c2 \u03bc\u03c0\u03bf\u03c1\u03ce \u03bd\u03b1 \u03b2\u03ac\u03bb\u03c9 \u03c7\u03c1\u03ae\u03bc\u03b1\u03c4\u03b1 \u03c3\u03c4\u03bf \u03c5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c4\u03bf\u03c5 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03bc\u03bf\u03c5;\n\u039c\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03b1\u03bd\u03b1\u03c0\u03bb\u03b7\u03c1\u03ce\u03c3\u03b5\u03c4\u03b5 \u03c4\u03bf \u03c5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03cc \u03c3\u03b1\u03c2 \u03bc\u03b5 \u03ba\u03c9\u03b4\u03b9\u03ba\u03bf\u03cd\u03c2 \u03b1\u03bd\u03b1\u03c0\u03bb\u03ae\u03c1\u03c9\u03c3\u03b7\u03c2 \u03ae \u03ba\u03ac\u03c1\u03c4\u03b1 \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae\u03c2. \u03a3\u03cd\u03bd\u03c4\u03bf\u03bc\u03b1 \u03b8\u03b1 \u03c5\u03c0\u03ac\u03c1\u03c7\u03bf\u03c5\u03bd \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03bf\u03b9 \u03c0\u03b5\u03c1\u03b9\u03c3\u03c3\u03cc\u03c4\u03b5\u03c1\u03bf\u03b9 \u03c4\u03c1\u03cc\u03c0\u03bf\u03b9 \u03b1\u03bd\u03b1\u03c0\u03bb\u03ae\u03c1\u03c9\u03c3\u03b7\u03c2 .\n\n\u0398\u03b1 \u03bb\u03ae\u03be\u03b5\u03b9 \u03c4\u03bf \u03c5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c4\u03bf\u03c5 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03bc\u03bf\u03c5;\n\u038c\u03c7\u03b9, \u03b4\u03b5\u03bd \u03bb\u03ae\u03b3\u03b5\u03b9 \u03c0\u03bf\u03c4\u03ad.\n\n\u039c\u03c0\u03bf\u03c1\u03ce \u03bd\u03b1 \u03ba\u03ac\u03bd\u03c9 \u03b1\u03bd\u03ac\u03bb\u03b7\u03c8\u03b7 \u03c4\u03bf\u03c5 \u03c5\u03c0\u03bf\u03bb\u03bf\u03af\u03c0\u03bf\u03c5 \u03c4\u03bf\u03c5 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03bc\u03bf\u03c5;\n\u038c\u03c7\u03b9, \u03bc\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03c4\u03bf \u03c7\u03c1\u03b7\u03c3\u03b9\u03bc\u03bf\u03c0\u03bf\u03b9\u03ae\u03c3\u03b5\u03c4\u03b5 \u03bc\u03cc\u03bd\u03bf \u03b3\u03b9\u03b1 \u03c4\u03b7\u03bd \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03b9\u03ce\u03bd."
            19 -> "Apa itu Saldo Dompet?\nSaldo Dompet adalah sumber pembayaran untuk order Anda. Isi ulang dananya sebelum perjalanan dan gunakan untuk membayar perjalanan setelah selesai.\n\nMengapa Saldo Dompet saya negatif?\nJika pembayaran order sebelumnya melalui kartu atau Saldo Dompet gagal atau hanya berhasil sebagian, sisa pembayaran dibebankan ke Saldo Dompet Anda. Selain itu, Anda mungkin telah terlalu banyak melakukan pembatalan order melalui akun tersebut dan dibebankan biaya untuk itu.\n\nBagaimana cara mengisi ulang Saldo Dompet saya?\nAnda dapat mengisi ulang saldo Anda dengan kode Isi Ulang atau kartu pembayaran. Berbagai cara lain akan segera tersedia.\n\nApakah Saldo Dompet saya akan kedaluwarsa?\nTidak, tidak akan pernah kedaluwarsa.\n\nBolehkah saya menarik dana dari Saldo Dompet saya?\nTidak, Anda hanya dapat menggunakannya untuk membayar order."
            20 -> "Amafaranga ari kuri konti y'Ikofi ni iki?\nAmafaranga ari kuri konti y'Ikofi ni inkomoko y'ubwishyu ku byatumijwe byose. Shyiraho amafaranga mbere yuko urugendo rutangira uzakoresha mu kwishyura urugendo igihe rurangiye.\n\nKubera iki ingano y'amafaranga ari kuri konti y'Ikofi adahagije?\nIgihe mbere wishyuye icyatumijwe ukoresheje ikarita cyangwa ukoresheje ikofi bidakunze cyangwa byakozwe igice, ingano y'igice cyasigaye gikurwa ku mafaranga ari kuri konti yawe y'Ikofi. Na none, ushobora kuba wagiye uhagarikisha ibyatumijwe ishuro nyinshi kuri konti yawe ukaba waciwe amafaranga yo kubihagarikisha.\n\nNi gute nakongera amafaranga kuri konti y'Ikofi?\nUshobora kongera amafaranga kuri konti y'Ikofi ukoresheje kode zifashishwa mu kongera amafaranga kuri konti cyangwa ukoresheje ikarita. Uburyo bundi butandukanye bwo kongeraho amafaranga buzongerwamo vuba.\n\nEse amafaranga ari kuri konti yanjye y'Ikofi agira igihe ntarengwa?\nOya, amafaranga ari kuri konti y'Ikofi ntagira igihe ntarengwa.\n\nEse kubikuza amafaranga ari kuri konti yanjye y'Ikofi?\nOya, akoreshwa gusa mu kwishyura icyatumijwe."
            21 -> "What is the Wallet?\nThe Wallet is the payment source for your orders. Top it up before the trip and use it to pay for the trip after the trip is finished.\n\nWhy is my Wallet balance negative?\nIf the previous order payment via card or Wallet failed or was partly successful, the rest of the payment was charged from your Wallet. Also, you might have made too many order cancellations from your account and were charged for them.\n\nHow can I top up my Wallet?\nYou can top up your Wallet balance with Top-up codes or payment card. More ways to top up are coming soon.\n\nWill my Wallet balance expire?\nNo, it can never expire.\n\nCan I withdraw my Wallet?\nNo, you can only use it to pay for orders."
            22 -> "What is the Wallet?\nThe Wallet is the payment source for your orders. Top it up before the trip and use it to pay for the trip after the trip is finished.\n\nWhy is my Wallet balance negative?\nIf the previous order payment via card or Wallet failed or was partly successful, the rest of the payment was charged from your Wallet. Also, you might have made too many order cancellations from your account and were charged for them.\n\nHow can I top up my Wallet?\nYou can top up your Wallet balance with Top-up codes or payment card. More ways to top up are coming soon.\n\nWill my Wallet balance expire?\nNo, it can never expire.\n\nCan I withdraw my Wallet?\nNo, you can only use it to pay for orders."
            23 -> "Ce este soldul portofelului?\nSoldul portofelului este sursa de plat\u0103 pentru comenzile dvs. Re\u00eenc\u0103rca\u021bi-l \u00eenainte de c\u0103l\u0103torie \u0219i utiliza\u021bi-l pentru a pl\u0103ti c\u0103l\u0103toria dup\u0103 \u00eencheierea acesteia.\n\nDe ce este soldul portofelului meu pe minus?\nDac\u0103 plata comenzii anterioare cu cardul sau soldul portofelului dvs. a e\u0219uat sau a reu\u0219it par\u021bial, restul pl\u0103\u021bii a fost perceput din soldul portofelului dvs. De asemenea, este posibil s\u0103 ave\u021bi prea multe anul\u0103ri de comenzi din contul dvs. \u0219i a\u021bi fost taxat pentru acestea.\n\nCum \u00eemi pot re\u00eenc\u0103rca soldul portofelului?\nPute\u021bi re\u00eenc\u0103rca soldul cu ajutorul codurilor de re\u00eenc\u0103rcare sau al cardului de plat\u0103. \u00cen cur\u00e2nd vor fi disponibile mai multe modalit\u0103\u021bi de re\u00eenc\u0103rcare.\n\nSoldul portofelului meu v-a expira?\nNu, nu poate expira niciodat\u0103.\n\nPot retrage soldul din portofelul meu?\nNu, \u00eel pute\u021bi folosi doar pentru a pl\u0103ti comenzile."
            24 -> "\u010co je zostatok v Pe\u0148a\u017eenke?\nZostatok v Pe\u0148a\u017eenke je zdroj platieb za va\u0161e objedn\u00e1vky. Dobite si ju pred cestou a po jej skon\u010den\u00ed \u0148ou zaplat\u00edte za cestu.\n\nPre\u010do je m\u00f4j zostatok v Pe\u0148a\u017eenke z\u00e1porn\u00fd?\nAk predch\u00e1dzaj\u00faca platba za objedn\u00e1vku prostredn\u00edctvom karty alebo zostatku v Pe\u0148a\u017eenke zlyhala alebo bola \u010diasto\u010dne \u00faspe\u0161n\u00e1, zvy\u0161ok platby bol na\u00fa\u010dtovan\u00fd z v\u00e1\u0161ho zostatku v Pe\u0148a\u017eenke. Mo\u017eno ste tie\u017e vykonali pr\u00edli\u0161 ve\u013ea zru\u0161en\u00ed objedn\u00e1vok zo svojho \u00fa\u010dtu a bolo v\u00e1m za ne \u00fa\u010dtovan\u00e9.\n\nAko m\u00f4\u017eem doplni\u0165 zostatok v Pe\u0148a\u017eenke?\nSvoj zostatok si m\u00f4\u017eete doplni\u0165 dob\u00edjac\u00edmi k\u00f3dmi. \u010coskoro pribudn\u00fa \u010fal\u0161ie sp\u00f4soby dob\u00edjania.\n\nVypr\u0161\u00ed m\u00f4j zostatok v Pe\u0148a\u017eenke?\nNie, nikdy nem\u00f4\u017ee vypr\u0161a\u0165.\n\nM\u00f4\u017eem si vybra\u0165 zostatok v Pe\u0148a\u017eenke?\nNie, m\u00f4\u017eete ho pou\u017ei\u0165 iba na platbu za objedn\u00e1vky."
            25 -> "\u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e04\u0e37\u0e2d\u0e2d\u0e30\u0e44\u0e23?\n\u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e40\u0e1b\u0e47\u0e19\u0e41\u0e2b\u0e25\u0e48\u0e07\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07 \u0e40\u0e15\u0e34\u0e21\u0e40\u0e07\u0e34\u0e19\u0e01\u0e48\u0e2d\u0e19\u0e01\u0e32\u0e23\u0e40\u0e14\u0e34\u0e19\u0e17\u0e32\u0e07 \u0e41\u0e25\u0e49\u0e27\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e14\u0e34\u0e19\u0e17\u0e32\u0e07\u0e2b\u0e25\u0e31\u0e07\u0e08\u0e32\u0e01\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19\n\n\u0e17\u0e33\u0e44\u0e21 \u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19\u0e08\u0e36\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e04\u0e48\u0e32\u0e15\u0e34\u0e14\u0e25\u0e1a?\n\u0e2b\u0e32\u0e01\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e17\u0e33\u0e1c\u0e48\u0e32\u0e19\u0e1a\u0e31\u0e15\u0e23 \u0e2b\u0e23\u0e37\u0e2d \u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e44\u0e14\u0e49 \u0e2b\u0e23\u0e37\u0e2d\u0e22\u0e2d\u0e14\u0e44\u0e21\u0e48\u0e40\u0e1e\u0e35\u0e22\u0e07\u0e1e\u0e2d \u0e40\u0e23\u0e32\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e23\u0e35\u0e22\u0e01\u0e40\u0e01\u0e47\u0e1a\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e48\u0e27\u0e19\u0e17\u0e35\u0e48\u0e40\u0e2b\u0e25\u0e37\u0e2d\u0e08\u0e32\u0e01 \u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e2d\u0e35\u0e01\u0e17\u0e31\u0e49\u0e07\u0e22\u0e31\u0e07\u0e2d\u0e32\u0e08\u0e40\u0e1b\u0e47\u0e19\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e17\u0e35\u0e48\u0e21\u0e32\u0e01\u0e40\u0e01\u0e34\u0e19\u0e44\u0e1b\u0e08\u0e32\u0e01\u0e1a\u0e31\u0e0d\u0e0a\u0e35\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e14\u0e49\u0e27\u0e22\n\n\u0e09\u0e31\u0e19\u0e08\u0e30\u0e40\u0e15\u0e34\u0e21\u0e40\u0e07\u0e34\u0e19 \u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19\u0e44\u0e14\u0e49\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23?\n\u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e15\u0e34\u0e21\u0e40\u0e07\u0e34\u0e19\u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e14\u0e49\u0e27\u0e22\u0e23\u0e2b\u0e31\u0e2a\u0e40\u0e15\u0e34\u0e21\u0e40\u0e07\u0e34\u0e19 \u0e27\u0e34\u0e18\u0e35\u0e40\u0e15\u0e34\u0e21\u0e40\u0e07\u0e34\u0e19\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21\u0e01\u0e33\u0e25\u0e31\u0e07\u0e08\u0e30\u0e21\u0e35\u0e43\u0e2b\u0e49\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49\u0e40\u0e23\u0e47\u0e27\u0e46 \u0e19\u0e35\u0e49\n\n\u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19\u0e08\u0e30\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?\n\u0e44\u0e21\u0e48 \u0e44\u0e21\u0e48\u0e21\u0e35\u0e27\u0e31\u0e19\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38\n\n\u0e09\u0e31\u0e19\u0e16\u0e2d\u0e19\u0e40\u0e07\u0e34\u0e19 \u0e22\u0e2d\u0e14\u0e40\u0e07\u0e34\u0e19\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c \u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19\u0e44\u0e14\u0e49\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?\n\u0e44\u0e21\u0e48 \u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e44\u0e14\u0e49\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"
            else -> "What is the Wallet?\nThe Wallet is the payment source for your orders. Top it up before the trip and use it to pay for the trip after the trip is finished.\n\nWhy is my Wallet balance negative?\nIf the previous order payment via card or Wallet failed or was partly successful, the rest of the payment was charged from your Wallet. Also, you might have made too many order cancellations from your account and were charged for them.\n\nHow can I top up my Wallet?\nYou can top up your Wallet balance with Top-up codes or payment card. More ways to top up are coming soon.\n\nWill my Wallet balance expire?\nNo, it can never expire.\n\nCan I withdraw my Wallet?\nNo, you can only use it to pay for orders."
        }
    }

    // Creates item view holders and returns UI labels localized by locale index.

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates the item layout with parent only as the source of layout params. attachToRoot
        // false leaves the view unattached, so adding it to the hierarchy is left to the holder's
        // owner.
        val view: View = LayoutInflater.from(parent.context).inflate(2131558465, parent, false)
        // The parent's layout direction is read once, here, at creation time.
        val layoutDirection = parent.layoutDirection
        // viewType is passed through unchanged, so every view type gets the same layout and the
        // same holder class.
        return ItemViewHolder(view, viewType, layoutDirection)
    }

    /**
     * Only indices 14 to 25 and -1 (English) have their own text. Any other value, including 0 to 13,
     * falls through to the else branch. The same holds for every label method in this class.
     */
    override fun more(): String = when (localeIndex) {
        // -1 has an arm equal to 21's text, and the else text differs.
        14 -> "\u1270\u1328\u121b\u122a"
        15 -> "\u66f4\u591a"
        16 -> "Mere"
        17 -> "Lisää"
        18 -> "\u03a0\u03b5\u03c1\u03b9\u03c3\u03c3\u03cc\u03c4\u03b5\u03c1\u03b1"
        19 -> "Lebih"
        20 -> "Ibindi"
        21 -> "More"
        22 -> "\u0628\u06cc\u0634\u062a\u0631"
        23 -> "Mai mult"
        24 -> "Podrobnosti"
        25 -> "\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21"
        -1 -> "More"
        else -> "Thêm"
    }

    /**
     * -1 has an arm equal to 21's. getWalletTitle is a separate table with no -1 arm and other
     * wording at 16.
     */
    override fun wallet(): String = when (localeIndex) {
        14 -> "\u12cb\u120c\u1275"
        15 -> "\u94b1\u5305"
        16 -> "Pung"
        17 -> "Lompakko"
        18 -> "\u03a0\u03bf\u03c1\u03c4\u03bf\u03c6\u03cc\u03bb\u03b9"
        19 -> "Dompet"
        20 -> "Ikofi"
        21 -> "Wallet"
        22 -> "\u06a9\u06cc\u0641 \u067e\u0648\u0644"
        23 -> "Portofel"
        24 -> "Peňaženka"
        25 -> "\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e40\u0e07\u0e34\u0e19"
        -1 -> "Wallet"
        else -> "Ví tiền"
    }

    /**
     * -1 has an arm of its own. orderCancelledMessage and cancelledOrderMessage hold similar
     * tables for the same kind of message.
     */
    override fun orderCancelledPrompt(): String = when (localeIndex) {
        14 -> "\u12e8\u12a5\u122d\u1235\u12ce \u1275\u12d5\u12db\u12dd \u1270\u1230\u122d\u12df\u120d: (\n\u12a0\u12f2\u1235 \u12ed\u1300\u121d\u122b\u1209?"
        15 -> "\u60a8\u7684\u8ba2\u5355\u5df2\u53d6\u6d88 :(\n\u5f00\u59cb\u65b0\u8ba2\u5355\uff1f"
        16 -> "Din ordre er annulleret :(\nStart en ny?"
        17 -> "Tilauksesi on peruttu :(\nAloita uusi?"
        18 -> "\u0397 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2 \u03b1\u03ba\u03c5\u03c1\u03ce\u03b8\u03b7\u03ba\u03b5 :(\n\u0398\u03ad\u03bb\u03b5\u03c4\u03b5 \u03bd\u03b1 \u03be\u03b5\u03ba\u03b9\u03bd\u03ae\u03c3\u03b5\u03c4\u03b5 \u03bc\u03b9\u03b1 \u03bd\u03ad\u03b1;"
        19 -> "Order Anda telah dibatalkan :(\nMulai order yang baru?"
        20 -> "Icyo watumije cyagaritswe :(\nGutangira igishya?"
        21 -> "\u0412\u0430\u0448\u0430\u0442\u0430 \u043d\u0430\u0440\u0430\u0447\u043a\u0430 \u0435 \u043e\u0442\u043a\u0430\u0436\u0430\u043d\u0430:(\n\u041a\u0435 \u0437\u0430\u043f\u043e\u0447\u043d\u0435\u0442\u0435 \u043d\u043e\u0432\u0430?"
        22 -> "\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0644\u063a\u0648 \u0634\u062f:(\n\u0633\u0641\u0627\u0631\u0634 \u062f\u0647\u06cc \u062c\u062f\u06cc\u062f\u061f"
        23 -> "Comanda dvs. a fost anulată :(\nDoriți să faceți una nouă?"
        24 -> "Vaša objednávka bola zrušená :(\nChcete začať novú?"
        25 -> "\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e16\u0e39\u0e01\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e41\u0e25\u0e49\u0e27:(\n\u0e40\u0e23\u0e34\u0e48\u0e21\u0e43\u0e2b\u0e21\u0e48?"
        -1 -> "Your order has been cancelled :(\nCreate a new one?"
        else -> "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"
    }

    /**
     * -1 has an arm equal to 21's. getPromotions is a separate table for a similar label.
     */
    override fun promo(): String = when (localeIndex) {
        14 -> "\u1355\u122e\u121e\u123d\u1295"
        15 -> "\u4fc3\u9500"
        16 -> "Tilbud"
        17 -> "Alennus"
        18 -> "\u03a0\u03c1\u03bf\u03c3\u03c6\u03bf\u03c1\u03ac"
        19 -> "Promo"
        20 -> "Poromosiyo"
        21 -> "Promo"
        22 -> "\u062a\u0628\u0644\u06cc\u063a"
        23 -> "Promoție"
        24 -> "Promo"
        25 -> "\u0e42\u0e1b\u0e23\u0e42\u0e21\u0e0a\u0e31\u0e48\u0e19"
        -1 -> "Promo"
        else -> "Khuyến mại"
    }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get the else text.
     */
    override fun maxFare(): String = when (localeIndex) {
        14 -> "\u12a8\u134d\u1270\u129b \u1270\u1218\u1295"
        15 -> "\u6700\u9ad8\u8f66\u8d39"
        16 -> "Maximumbillet"
        17 -> "Enimmäishinta"
        18 -> "\u039c\u03ad\u03b3\u03b9\u03c3\u03c4\u03bf \u03ba\u03cc\u03bc\u03b9\u03c3\u03c4\u03c1\u03bf"
        19 -> "Tarif maksimum"
        20 -> "Amafaranga y'urugendo menshi"
        21 -> "Maximum fare"
        22 -> "\u062d\u062f\u0650\u0627\u06a9\u062b\u0631 \u06a9\u0631\u0627\u06cc\u0647"
        23 -> "Tarif maxim"
        24 -> "Maximálne náklady"
        25 -> "\u0e04\u0e48\u0e32\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23\u0e2a\u0e39\u0e07\u0e2a\u0e38\u0e14"
        -1 -> "Maximum fare"
        else -> "Giá tối đa"
    }

    /**
     * userOpt goes in after the prefix as given. Example: "12" gives "Left to pay 12" in the else
     * arm. There is no -1 arm.
     */
    override fun leftToPay(userOpt: String): String = when (localeIndex) {
        14 -> "Left to pay $userOpt"
        15 -> "\u4ecd\u9700\u652f\u4ed8 $userOpt"
        16 -> "Mangler at betale $userOpt"
        17 -> "Vielä maksettavaa $userOpt"
        18 -> "\u03a0\u03bf\u03c3\u03cc \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae\u03c2 \u03c3\u03b5 \u03b5\u03ba\u03ba\u03c1\u03b5\u03bc\u03cc\u03c4\u03b7\u03c4\u03b1 $userOpt"
        19 -> "Sisa untuk dibayar $userOpt"
        20 -> "Hasigaye kwishyura $userOpt"
        21 -> "Left to pay $userOpt"
        22 -> "Left to pay $userOpt"
        23 -> "Încă de plătit $userOpt"
        24 -> "Zostáva zaplatiť $userOpt"
        25 -> "\u0e22\u0e31\u0e07\u0e15\u0e49\u0e2d\u0e07\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19 $userOpt"
        else -> "Left to pay $userOpt"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun error(): String = when (localeIndex) {
        14 -> "Oh no! What happened?"
        15 -> "\u54e6\uff0c\u4e0d\uff01\u600e\u4e48\u4e86\uff1f"
        16 -> "Åh nej. Hvad skete der?"
        17 -> "Voi ei! Mitä tapahtui?"
        18 -> "\u03a9\u03c7. \u03a4\u03b9 \u03c3\u03c5\u03bd\u03ad\u03b2\u03b7;"
        19 -> "Oh, tidak! Apa yang terjadi?"
        20 -> "OoH oya! Ni iki kibaye?"
        21 -> "Oh no! What happened?"
        22 -> "Oh no! What happened?"
        23 -> "Oh, nu! Ce s-a întâmplat?"
        24 -> "Och, nie! Čo sa stalo?"
        25 -> "\u0e42\u0e2d\u0e4a\u0e30 \u0e44\u0e21\u0e48! \u0e40\u0e01\u0e34\u0e14\u0e2d\u0e30\u0e44\u0e23\u0e02\u0e36\u0e49\u0e19?"
        else -> "Oh no! What happened?"
    }

    /**
     * 15 puts targetOpt in braces because letters follow it. There is no -1 arm.
     */
    override fun stopAt(targetOpt: String): String = when (localeIndex) {
        14 -> "Stop at $targetOpt"
        15 -> "\u5728${targetOpt}\u505c\u8f66"
        16 -> "Stop kl. $targetOpt"
        17 -> "Pysähdys klo $targetOpt"
        18 -> "\u03a3\u03c4\u03ac\u03c3\u03b7 \u03c3\u03c4\u03b9\u03c2 $targetOpt"
        19 -> "Berhenti pukul $targetOpt"
        20 -> "Guhagarara saa $targetOpt"
        21 -> "Stop at $targetOpt"
        22 -> "Stop at $targetOpt"
        23 -> "Oprire la $targetOpt"
        24 -> "Zastávka v $targetOpt"
        25 -> "\u0e2b\u0e22\u0e38\u0e14\u0e40\u0e21\u0e37\u0e48\u0e2d $targetOpt"
        else -> "Stop at $targetOpt"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun orderPrice(): String = when (localeIndex) {
        14 -> "Order price"
        15 -> "\u8ba2\u5355\u4ef7\u683c"
        16 -> "Ordrepris"
        17 -> "Tilauksen hinta"
        18 -> "\u03a4\u03b9\u03bc\u03ae \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1\u03c2"
        19 -> "Harga order"
        20 -> "Igiciro cy'icyatumijwe"
        21 -> "Order price"
        22 -> "Order price"
        23 -> "Prețul comenzii"
        24 -> "Cena objednávky"
        25 -> "\u0e23\u0e32\u0e04\u0e32\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07"
        else -> "Order price"
    }

    /**
     * pickupLabel forwards here. There is no -1 arm.
     */
    override fun pickUp(): String = when (localeIndex) {
        14 -> "Pick-up location"
        15 -> "\u4e0a\u8f66\u5730\u70b9"
        16 -> "Afhentningssted"
        17 -> "Noutopiste"
        18 -> "\u03a4\u03bf\u03c0\u03bf\u03b8\u03b5\u03c3\u03af\u03b1 \u03c0\u03b1\u03c1\u03b1\u03bb\u03b1\u03b2\u03ae\u03c2"
        19 -> "Lokasi jemput"
        20 -> "Aho kugufatira"
        21 -> "Pick-up location"
        22 -> "Pick-up location"
        23 -> "Adresa de plecare"
        24 -> "Miesto vyzdvihnutia"
        25 -> "\u0e08\u0e38\u0e14\u0e17\u0e35\u0e48\u0e23\u0e31\u0e1a\u0e1c\u0e39\u0e49\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23"
        else -> "Pick-up location"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one word.
     */
    override fun delivery(): String = when (localeIndex) {
        14 -> "Delivery"
        15 -> "\u914d\u9001"
        16 -> "Levering"
        17 -> "Toimitus"
        18 -> "\u03a0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7"
        19 -> "Pengantaran"
        20 -> "Kugezwaho icyatumijwe"
        21 -> "Delivery"
        22 -> "Delivery"
        23 -> "Livrare"
        24 -> "Doručenie"
        25 -> "\u0e01\u0e32\u0e23\u0e08\u0e31\u0e14\u0e2a\u0e48\u0e07"
        else -> "Delivery"
    }

    /**
     * There is no -1 arm, so -1 reads the else text.
     */
    override fun noTip(): String = when (localeIndex) {
        14 -> "No tip"
        15 -> "\u6ca1\u6709\u5c0f\u8d39"
        16 -> "Ingen drikkepenge"
        17 -> "Ei tippiä"
        18 -> "\u03a7\u03c9\u03c1\u03af\u03c2 \u03c6\u03b9\u03bb\u03bf\u03b4\u03ce\u03c1\u03b7\u03bc\u03b1"
        19 -> "Tanpa tip"
        20 -> "Nta gashimwe"
        21 -> "No tip"
        22 -> "No tip"
        23 -> "Niciun bacșiș"
        24 -> "Žiadne sprepitné"
        25 -> "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e17\u0e34\u0e1b"
        else -> "No tip"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun noServiceInArea(): String = when (localeIndex) {
        14 -> "No service in this area"
        15 -> "\u6b64\u533a\u57df\u6ca1\u6709\u670d\u52a1"
        16 -> "Ingen tjeneste i dette område"
        17 -> "Ei palvelua tällä alueella"
        18 -> "\u03a7\u03c9\u03c1\u03af\u03c2 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1 \u03c3\u03b5 \u03b1\u03c5\u03c4\u03ae\u03bd \u03c4\u03b7\u03bd \u03c0\u03b5\u03c1\u03b9\u03bf\u03c7\u03ae"
        19 -> "Tidak ada layanan di area ini"
        20 -> "Nta serivisi iri aha hantu"
        21 -> "No service in this area"
        22 -> "No service in this area"
        23 -> "Nu există servicii în această zonă"
        24 -> "V tejto oblasti nie je k dispozícii žiadna služba"
        25 -> "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e43\u0e19\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e19\u0e35\u0e49"
        else -> "No service in this area"
    }

    /**
     * cityOpt is inserted as given. In 14 and 15 the city sits inside or at the start of the text,
     * so braces delimit the name. -1 has an arm equal to 21's.
     */
    override fun localTimeIn(cityOpt: String): String = when (localeIndex) {
        14 -> "\u1230\u12d3\u1275 \u1260${cityOpt} \u12a0\u1246\u1323\u1320\u122d"
        15 -> "${cityOpt}\u7684\u5f53\u5730\u65f6\u95f4"
        16 -> "Lokal tid i $cityOpt"
        17 -> "Paikallinen aika $cityOpt"
        18 -> "\u03a4\u03bf\u03c0\u03b9\u03ba\u03ae \u03ce\u03c1\u03b1 \u03c3\u03c4\u03b7 $cityOpt"
        19 -> "Waktu setempat di $cityOpt"
        20 -> "Isaha yo muri $cityOpt"
        21 -> "Local time in $cityOpt"
        22 -> "\u0628\u0647 \u0648\u0642\u062a \u0645\u062d\u0644\u06cc \u062f\u0631 $cityOpt"
        23 -> "Ora locală în $cityOpt"
        24 -> "Miestny čas v $cityOpt"
        25 -> "\u0e40\u0e27\u0e25\u0e32\u0e17\u0e49\u0e2d\u0e07\u0e16\u0e34\u0e48\u0e19\u0e17\u0e35\u0e48 $cityOpt"
        -1 -> "Local time in $cityOpt"
        else -> "Giờ địa phương ở $cityOpt"
    }

    /**
     * There is no -1 arm, and every arm keeps the same ending after its localized lead-in.
     */
    override fun payWith(): String = when (localeIndex) {
        14 -> "Pay with \uf8ffPay"
        15 -> "\u4f7f\u7528 \uf8ffPay \u652f\u4ed8"
        16 -> "Betal med \uf8ffPay"
        17 -> "Maksa maksutavalla \uf8ffPay"
        18 -> "\u03a0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae \u03bc\u03b5 \uf8ffPay"
        19 -> "Bayar dengan \uf8ffPay"
        20 -> "Ishyura ukoresheje \uf8ffPay"
        21 -> "Pay with \uf8ffPay"
        22 -> "Pay with \uf8ffPay"
        23 -> "Plătiți cu \uf8ffPay"
        24 -> "Zaplatiť cez \uf8ffPay"
        25 -> "\u0e0a\u0e33\u0e23\u0e30\u0e14\u0e49\u0e27\u0e22 \uf8ffPay"
        else -> "Pay with \uf8ffPay"
    }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get the else text.
     */
    override fun timeAfterShift(): String = when (localeIndex) {
        14 -> "\u12a8\u1348\u1228\u1243 \u1260\u128b\u120b \u1230\u12d3\u1275"
        15 -> "\u8f6e\u73ed\u540e\u65f6\u95f4"
        16 -> "Tid efter skift"
        17 -> "Kellonaika siirtymisen jälkeen"
        18 -> "\u038f\u03c1\u03b1 \u03bc\u03b5\u03c4\u03ac \u03c4\u03b7\u03bd \u03b1\u03bb\u03bb\u03b1\u03b3\u03ae"
        19 -> "Waktu setelah pergeseran"
        20 -> "Igihe gisigaye nyuma yo gusimburana kw'abakozi"
        21 -> "Time after shift"
        22 -> "\u0628\u0639\u062f \u0627\u0632 \u0632\u0645\u0627\u0646 \u0634\u06cc\u0641\u062a"
        23 -> "Ora după schimbarea ceasului"
        24 -> "Čas po zmene"
        25 -> "\u0e40\u0e27\u0e25\u0e32\u0e2b\u0e25\u0e31\u0e07\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19"
        -1 -> "Time after shift"
        else -> "Thời gian sau khi chuyển đổi"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the hint.
     */
    override fun dropOffLocationHint(): String = when (localeIndex) {
        14 -> "Set drop-off address"
        15 -> "\u8bbe\u7f6e\u4e0b\u8f66\u5730\u5740"
        16 -> "Indstil afleveringsadresse"
        17 -> "Määritä palautusosoite"
        18 -> "\u039f\u03c1\u03b9\u03c3\u03bc\u03cc\u03c2 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7\u03c2 \u03c0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7\u03c2"
        19 -> "Tetapkan alamat pengantaran"
        20 -> "Kugena aderesi y'aho usigara"
        21 -> "Set drop-off address"
        22 -> "Set drop-off address"
        23 -> "Setați adresa de sosire"
        24 -> "Nastaviť adresu výstupu"
        25 -> "\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e14\u0e23\u0e2d\u0e1b\u0e2d\u0e2d\u0e1f"
        else -> "Set drop-off address"
    }

    // Supplies the localized trip, tip, coupon, wallet and sharing strings for the locale selected by
    // localeIndex, and collapses repeated groups of stack frames.

    /**
     * Every lookup in this class maps localeIndex 14 to 25 (and -1, English, where the else is
     * Vietnamese) to its own string. Any other value takes the else branch.
     */
    override fun getOnTripLabel(): String = when (localeIndex) {
        // -1 has an arm of its own, and 21 holds a different text.
        14 -> "በጉዞ ላይ"
        15 -> "乘车"
        16 -> "På en tur"
        17 -> "Matkalla"
        18 -> "Σε διαδρομή"
        19 -> "Dalam perjalanan"
        20 -> "Ndatwaye"
        21 -> "Возење"
        22 -> "در جریان سفر"
        23 -> "În cursă"
        24 -> "Prajeme príjemnú jazdu"
        25 -> "กำลังเดินทาง"
        -1 -> "On trip"
        else -> "Đang trên đường đi"
    }

    /**
     * tipLabel forwards here. There is no -1 arm.
     */
    override fun getTipLabel(): String = when (localeIndex) {
        14 -> "Tip"
        15 -> "小费"
        16 -> "Drikkepenge"
        17 -> "Tippi"
        18 -> "Φιλοδώρημα"
        19 -> "Tip"
        20 -> "Agashimwe"
        21 -> "Tip"
        22 -> "Tip"
        23 -> "Bacșiș"
        24 -> "Tip"
        25 -> "ทิป"
        else -> "Tip"
    }

    /**
     * getAboutText forwards here. There is no -1 arm.
     */
    override fun getAboutWalletLabel(): String = when (localeIndex) {
        14 -> "About wallet"
        15 -> "关于钱包"
        16 -> "Om tegnebog"
        17 -> "Tietoa lompakosta"
        18 -> "Σχετικά με το πορτοφόλι"
        19 -> "Tentang dompet"
        20 -> "Ibijyanye na konti y'ikofi"
        21 -> "About wallet"
        22 -> "About wallet"
        23 -> "Despre portofel"
        24 -> "Informácie o peňaženke"
        25 -> "เกี่ยวกับกระเป๋าสตางค์"
        else -> "About wallet"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm agree.
     */
    override fun getVehicleAndDriverLabel(): String = when (localeIndex) {
        14 -> "Vehicle & driver"
        15 -> "车辆与司机"
        16 -> "Køretøj og chauffør"
        17 -> "Ajoneuvo & kuljettaja"
        18 -> "Οχημα & οδηγός"
        19 -> "Kendaraan & pengemudi"
        20 -> "Imodoka n'umushoferi"
        21 -> "Vehicle & driver"
        22 -> "Vehicle & driver"
        23 -> "Vehicul și șofer"
        24 -> "Vozidlo a vodič"
        25 -> "ยานพาหนะและคนขับ"
        else -> "Vehicle & driver"
    }

    /**
     * getPaymentName returns this for the key "BY_COUPON". -1 has an arm equal to 21's.
     */
    override fun getCouponLabel(): String = when (localeIndex) {
        14 -> "የኩፖን ቅናሽ"
        15 -> "优惠券"
        16 -> "Kuponrabat"
        17 -> "Alennuskuponki"
        18 -> "Εκπτωτικό κουπόνι"
        19 -> "Diskon kupon"
        20 -> "Agatike ko kugabanya igiciro"
        21 -> "Coupon discount"
        22 -> "نخفیف تخفیف"
        23 -> "Cupon de reducere"
        24 -> "Zľavový kupón"
        25 -> "คูปองส่วนลด"
        -1 -> "Coupon discount"
        else -> "Phiếu giảm giá"
    }

    /**
     * cashLabel forwards here. -1 has an arm distinct from 21's text.
     */
    override fun getCashLabel(): String = when (localeIndex) {
        14 -> "ጥሬ ገንዘብ"
        15 -> "现金"
        16 -> "Kontant"
        17 -> "Käteinen"
        18 -> "Μετρητά"
        19 -> "Tunai"
        20 -> "Kashi"
        21 -> "Готовина"
        22 -> "نقد"
        23 -> "Numerar"
        24 -> "Hotovosť"
        25 -> "เงินสด"
        -1 -> "Cash"
        else -> "Tiền mặt"
    }

    /**
     * addCardLabel forwards here, and the home map card's add-card entry uses it for every index
     * except -1. -1 has its own arm, distinct from 21's.
     */
    override fun getAddCardLabel(): String = when (localeIndex) {
        14 -> "ካርድ አክል"
        15 -> "添加卡"
        16 -> "Tilføj kort"
        17 -> "Lisää kortti"
        18 -> "Προσθήκη Κάρτας"
        19 -> "Tambah kartu"
        20 -> "Kongeraho ikarita"
        21 -> "Додади картичка"
        22 -> "افزودن کارت"
        23 -> "Adăugați card"
        24 -> "Pridať kartu"
        25 -> "เพิ่มบัตร"
        -1 -> "Add card"
        else -> "Thêm thẻ"
    }

    /**
     * getAboutTitle forwards here. There is no -1 arm.
     */
    override fun getInviteFriendsLabel(): String = when (localeIndex) {
        14 -> "Invite friends"
        15 -> "邀请好友"
        16 -> "Invitér venner"
        17 -> "Kutsu ystäviä"
        18 -> "Καλέστε φίλους"
        19 -> "Undang teman"
        20 -> "Gutumira inshuti"
        21 -> "Invite friends"
        22 -> "Invite friends"
        23 -> "Invitați prieteni"
        24 -> "Pozvite priateľov"
        25 -> "เชิญเพื่อน"
        else -> "Invite friends"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getChangeTipLabel(): String = when (localeIndex) {
        14 -> "Change tip amount"
        15 -> "更改小费金额"
        16 -> "Skift drikkepengebeløb"
        17 -> "Vaihda tipin suuruutta"
        18 -> "Αλλαγή ποσού φιλοδωρήματος"
        19 -> "Ubah jumlah tip"
        20 -> "Guhindura umubare w'agashimwe"
        21 -> "Change tip amount"
        22 -> "Change tip amount"
        23 -> "Modificați bacșișul"
        24 -> "Zmeniť sprepitné"
        25 -> "เปลี่ยนจำนวนเงินทิป"
        else -> "Change tip amount"
    }

    /**
     * There is no -1 arm, so -1 reads the else label.
     */
    override fun getDeleteOrderLabel(): String = when (localeIndex) {
        14 -> "Delete order"
        15 -> "删除订单"
        16 -> "Slet bestilling"
        17 -> "Poista tilaus"
        18 -> "Διαγραφή παραγγελίας"
        19 -> "Hapus order"
        20 -> "Gusiba icyatumijwe"
        21 -> "Delete order"
        22 -> "Delete order"
        23 -> "Ștergeți comanda"
        24 -> "Zmazať objednávku"
        25 -> "ลบงาน"
        else -> "Delete order"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun getPriceChangedMessage(): String = when (localeIndex) {
        14 -> "The price has changed"
        15 -> "价格已发生变化"
        16 -> "Prisen er ændret"
        17 -> "Hinta on muuttunut"
        18 -> "Η τιμή έχει αλλάξει"
        19 -> "Harga telah berubah"
        20 -> "Igiciro cyarahindutse"
        21 -> "The price has changed"
        22 -> "The price has changed"
        23 -> "Prețul s-a schimbat"
        24 -> "Cena sa zmenila"
        25 -> "ราคามีการเปลี่ยนแปลงแล้ว"
        else -> "The price has changed"
    }

    /**
     * -1 has an arm equal to 21's. The "\n" splits each message into two lines.
     */
    override fun getPromoCodeExpiredMessage(): String = when (localeIndex) {
        14 -> "ያስገቡት የፕሮሞሽን ኮድ ያለፈበት ወይንም የመጠቀሚያ ወሰን አልቋል\nእባክዎ ሌላ ይሞክሩ"
        15 -> "当前推荐码已过期或超过使用限制。\n请尝试其他代码。"
        16 -> "Nuværende tilbudskode er udløbet eller har begrænset brug.\nPrøv venligst en anden."
        17 -> "Nykyinen alennuskoodi on vanhentunut tai ylittänyt käyttörajan.\nYritä toista koodia."
        18 -> "Ο τρέχων κωδικός προσφοράς έχει λήξει ή υπερέβη το όριο χρήσης.\nΠαρακαλούμε δοκιμάστε έναν άλλο"
        19 -> "Kode promo ini sudah kedaluwarsa atau melebihi batas penggunaan.\nCobalah kode yang lain."
        20 -> "Kode ya poromosiyo iri gukoreshwa yarangije igihe cyangwa yarengeje umubare ntarengwa w'ikoreshwa.\nGerageza indi."
        21 -> "Current promo code has expired or exceeded usage limit.\nPlease try another one."
        22 -> "کد تبلیغ فعلی منقضی شده ویا بیش از حد استفاده شده\nلطفاً کُد متفاوت را وارد کنید."
        23 -> "Codul promoțional curent a expirat sau a depășit limita de utilizare.\nVă rugăm să introduceți altul."
        24 -> "Platnosť aktuálneho promo kódu vypršala alebo alebo prekročila limit použitia.\nProsím, skúste iný kód."
        25 -> "รหัสโปรโมชั่นในปัจจุบันได้หมดอายุหรือใช้เกินที่กำหนดไปแล้ว\nกรุณาลองอีกอัน"
        -1 -> "Current promo code has expired or exceeded usage limit.\nPlease try another one."
        else -> "Mã số khuyến mại hiện tại đã hết hạn hoặc quá hạn sử dụng.\nVui lòng thử mã số khác."
    }

    /**
     * Every arm but 25 hands the prefix, tip and a closing mark to MessageFormatter.wrap. 25 uses
     * TextJoiner.join with no closing mark. There is no -1 arm.
     */
    override fun formatTipMessage(tip: String): String = when (localeIndex) {
        14 -> MessageFormatter.wrap("Tip ", tip, ".")
        15 -> MessageFormatter.wrap("小费：", tip, "。")
        16 -> MessageFormatter.wrap("Drikkepenge ", tip, ".")
        17 -> MessageFormatter.wrap("Juomaraha: ", tip, ".")
        18 -> MessageFormatter.wrap("Φιλοδωρήματα ", tip, ".")
        19 -> MessageFormatter.wrap("Tip ", tip, ".")
        20 -> MessageFormatter.wrap("Agashimwe ", tip, ".")
        21 -> MessageFormatter.wrap("Tip ", tip, ".")
        22 -> MessageFormatter.wrap("Tip ", tip, ".")
        23 -> MessageFormatter.wrap("Bacșiș ", tip, ".")
        24 -> MessageFormatter.wrap("Tip ", tip, ".")
        25 -> TextJoiner.join("ค่าทิป ", tip)
        else -> MessageFormatter.wrap("Tip ", tip, ".")
    }

    /**
     * link goes last, after the localized lead-in, in every arm. There is no -1 arm.
     */
    override fun formatTrackingMessage(link: String): String = when (localeIndex) {
        14 -> TextJoiner.join("I'm on my way! Track my progress here: ", link)
        15 -> TextJoiner.join("我正在路上！在这里跟踪我的进度：", link)
        16 -> TextJoiner.join("Jeg er på vej! Følg min status her: ", link)
        17 -> TextJoiner.join("Olen matkalla paikalle! Seuraa edistymistäni täällä: ", link)
        18 -> TextJoiner.join("Έρχομαι! Μπορείτε να παρακολουθείτε την πρόοδό μου εδώ: ", link)
        19 -> TextJoiner.join("Saya dalam perjalanan! Lacak kemajuan saya di sini: ", link)
        20 -> TextJoiner.join("Ndi mu nzira! Kurikirana aho igikorwa kigeze hano: ", link)
        21 -> TextJoiner.join("I'm on my way! Track my progress here: ", link)
        22 -> TextJoiner.join("I'm on my way! Track my progress here: ", link)
        23 -> TextJoiner.join("Sunt pe drum! Urmăriți progresul meu aici: ", link)
        24 -> TextJoiner.join("Som na ceste! Tu sledujte môj postup: ", link)
        25 -> TextJoiner.join("ฉันกำลังไป! ติดตามความคืบหน้าของฉันที่นี่: ", link)
        else -> TextJoiner.join("I'm on my way! Track my progress here: ", link)
    }

    /**
     * Ignores both the menu and the flag; the call has no effect here.
     */
    override fun c(state: MenuBuilder?, flag: Boolean) {}

    /**
     * Hands the received error to RxJava's global onError hook, wrapped in
     * OnErrorNotImplementedException, the wrapper RxJava uses when a subscriber has no error
     * callback.
     */
    override fun accept(o: Any?) {
        // A null argument is replaced by a new NullPointerException before wrapping. A non-null
        // argument that is not a Throwable makes this cast throw ClassCastException instead.
        val t = o as Throwable?
        RxJavaPlugins.onError(OnErrorNotImplementedException(t ?: NullPointerException()))
    }

    /**
     * Shortens runs of a repeated group of frames, such as deep recursion produces, keeping the
     * first ten copies of each run. Frames are compared with StackTraceElement.equals.
     */
    override fun collapseStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the latest index where it began a scan step. A later hit gives the
        // distance back to it, which is the length of the candidate group.
        val seen = HashMap<StackTraceElement, Int>()
        // A same-size copy serves as the output buffer. idx never passes k, so writes always stay
        // inside it.
        val result = trace.copyOf()
        // idx is the number of frames kept so far and the next write position.
        var idx = 0
        // repeats counts copies of the current group, the first occurrence included, so it starts
        // at 1 and a copy is written only while it is below 10.
        var repeats = 1
        var k = 0
        while (k < trace.size) {
            val el = trace[k]
            // found is the earlier index of this same frame, or null the first time it is seen.
            val found = seen[el]
            // last is where this step ends. It stays k unless a whole group is consumed.
            var last = k
            var grouped = false
            if (found != null) {
                // A candidate group runs from found up to k, so its length is their distance.
                val len = k - found
                // The repeat must fit in the frames still left. A group that would run past the
                // end is handled as a single frame.
                if (k + len <= trace.size) {
                    var m = 0
                    while (m < len) {
                        // Compares the earlier group with the frames starting at k, element by
                        // element; m stops at the first difference.
                        if (trace[found + m] != trace[k + m]) {
                            break
                        }
                        ++m
                    }
                    // m reaching len means the frames from k repeat the group that began at found.
                    if (m >= len) {
                        // A repeated group is copied at most 10 times in a row, then skipped.
                        if (repeats < 10) {
                            // Copies the repeated group while fewer than ten copies exist. After
                            // that, later repeats are skipped without writing anything.
                            System.arraycopy(trace, k, result, idx, len)
                            idx += len
                            ++repeats
                        }
                        // Jumps past the whole repeated group, whether it was copied or skipped.
                        last = k + len - 1
                        grouped = true
                    }
                }
            }

            // A frame that is not part of a repeat is kept on its own and ends any run, so a later
            // repeat counts from 1 again.
            if (!grouped) {
                result[idx++] = trace[k]
                repeats = 1
            }
            // Records only the step's first frame; frames inside a consumed group keep their older
            // indices.
            seen[el] = k
            k = last + 1
        }

        // Example: 15 identical frames keep the first plus nine repeats, so idx is 10 and 10
        // frames come back. A B A B A B has only three copies, so all six frames are kept.
        val collapsed = Arrays.copyOfRange(result, 0, idx)
        // The shorter copy is returned only when something was dropped. Otherwise the original
        // array itself comes back, not a copy.
        if (idx < trace.size) {
            return collapsed
        }

        return trace
    }

    // Localized labels and messages, picked by locale index; unlisted indexes fall back to the last branch.

  override fun rangeText(
    from: String,
    to: String
  ): String = when (localeIndex) {
    // priceRange forwards here. -1 has an arm equal to 21's. Example: index 16 with "10" and "15"
    // gives "fra 10 til 15".
    14 -> "ከ $from እስከ $to"
    15 -> "从${from}到$to"
    16 -> "fra $from til $to"
    17 -> "Klo $from - $to"
    18 -> "από $from μέχρι $to"
    19 -> "dari $from sampai $to"
    20 -> "uhereye $from kugeza $to"
    21 -> "from $from till $to"
    22 -> "از $from تا $to"
    23 -> "de la $from până la $to"
    24 -> "od $from do $to"
    25 -> "จาก $from ถึง $to"
    -1 -> "from $from till $to"
    else -> "từ $from đến $to"
  }

  /**
   * -1 has an arm of its own, and 21's text differs from it. getCancelOrderText holds the same
   * texts at every index except 24.
   */
  override fun cancelOrderLabel2(): String = when (localeIndex) {
    14 -> "ትዕዛዙን ሰርዝ"
    15 -> "取消订单"
    16 -> "Aflys ordre"
    17 -> "Peru tilaus"
    18 -> "Ακύρωση παραγγελίας"
    19 -> "Batalkan order"
    20 -> "Guhagarika icyatumijwe"
    21 -> "Откажи нарачка"
    22 -> "لغو سفارش"
    23 -> "Anulați comanda"
    24 -> "Zrušenie objednávky"
    25 -> "ยกเลิกงาน"
    -1 -> "Cancel order"
    else -> "Hủy đơn hàng"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share the label.
   */
  override fun setPickUpPointLabel(): String = when (localeIndex) {
    14 -> "Set pick-up point"
    15 -> "设置上车信息"
    16 -> "Sæt afhentning"
    17 -> "Aseta noutopiste"
    18 -> "Ορισμός παραλαβής"
    19 -> "Atur penjemputan"
    20 -> "Kugena aho bagufatira"
    21 -> "Set pick-up point"
    22 -> "Set pick-up point"
    23 -> "Setați punctul de plecare"
    24 -> "Zadať vyzdvihnutie"
    25 -> "ตั้งค่าจุดรับผู้โดยสาร"
    else -> "Set pick-up point"
  }

  /**
   * There is no -1 arm, so -1 reads the else word.
   */
  override fun newLabel(): String = when (localeIndex) {
    14 -> "New"
    15 -> "新"
    16 -> "Ny"
    17 -> "Uusi"
    18 -> "Νέο"
    19 -> "Baru"
    20 -> "Ibishya"
    21 -> "New"
    22 -> "New"
    23 -> "Nou"
    24 -> "Nové"
    25 -> "ใหม่"
    else -> "New"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share the label.
   */
  override fun notPaidLabel(): String = when (localeIndex) {
    14 -> "Not paid"
    15 -> "未支付"
    16 -> "Ikke betalt"
    17 -> "Ei maksettu"
    18 -> "Δεν έχει πληρωθεί"
    19 -> "Belum dibayar"
    20 -> "Ntibyishyuye"
    21 -> "Not paid"
    22 -> "Not paid"
    23 -> "Nu este plătită"
    24 -> "Nezaplatené"
    25 -> "ยังไม่ได้ชำระเงิน"
    else -> "Not paid"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share the hint.
   */
  override fun cancelReasonHint(): String = when (localeIndex) {
    14 -> "Specify your reason for cancellation"
    15 -> "指定取消原因"
    16 -> "Angiv en årsag til afbestillingen"
    17 -> "Anna peruutuksen syy"
    18 -> "Αναφέρετε τον λόγο ακύρωσης"
    19 -> "Berikan alasan pembatalan Anda"
    20 -> "Sobanura impamvu y'ihagarika"
    21 -> "Specify your reason for cancellation"
    22 -> "Specify your reason for cancellation"
    23 -> "Specificați motivul pentru anulare"
    24 -> "Uveďte dôvod zrušenia"
    25 -> "ระบุเหตุผลของคุณในการยกเลิก"
    else -> "Specify your reason for cancellation"
  }

  /**
   * There is no -1 arm, so -1 reads the else word.
   */
  override fun submitLabel(): String = when (localeIndex) {
    14 -> "Submit"
    15 -> "提交"
    16 -> "Indsend"
    17 -> "Lähetä"
    18 -> "Υποβολή"
    19 -> "Kirim"
    20 -> "Kohereza"
    21 -> "Submit"
    22 -> "Submit"
    23 -> "Trimiteți"
    24 -> "Odoslať"
    25 -> "ส่ง"
    else -> "Submit"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share one text.
   */
  override fun finishingOrderLabel(): String = when (localeIndex) {
    14 -> "Finishing the order"
    15 -> "结束乘车"
    16 -> "Afslutter ordren"
    17 -> "Lopettamassa matkaa"
    18 -> "Ολοκλήρωση διαδρομής"
    19 -> "Perjalanan hampir berakhir"
    20 -> "Gusoza urugendo"
    21 -> "Finishing the order"
    22 -> "Finishing the order"
    23 -> "Finalizare cursă"
    24 -> "Cieľová jazda"
    25 -> "เสร็จสิ้นการโดยสาร"
    else -> "Finishing the order"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share the sentence.
   */
  override fun topUpByCardUnavailableLabel(): String = when (localeIndex) {
    14 -> "Top-up by card is not available"
    15 -> "使用银行卡充值不可用"
    16 -> "Opfyldningskort er ikke tilgængeligt"
    17 -> "Saldonlisäys kortilla ei ole käytettävissä"
    18 -> "Η αναπλήρωση με κάρτα δεν είναι διαθέσιμη"
    19 -> "Isi ulang dengan kartu tidak tersedia"
    20 -> "Kongeraho amafaranga ukoresheje ikarita ntibikunda"
    21 -> "Top-up by card is not available"
    22 -> "Top-up by card is not available"
    23 -> "Reîncărcarea cu cardul nu este disponibilă"
    24 -> "Dobíjacia karta nie je k dispozícii"
    25 -> "การเติมเงินด้วยบัตร ไม่สามารถใช้ได้"
    else -> "Top-up by card is not available"
  }

  /**
   * -1 has an arm equal to 21's, 16's, 19's and 23's word, while the else text differs.
   */
  override fun terminalLabel(): String = when (localeIndex) {
    14 -> "ተርሚናል"
    15 -> "终端"
    16 -> "Terminal"
    17 -> "Maksupääte"
    18 -> "Τερματικό"
    19 -> "Terminal"
    20 -> "Uburyo bwo kwishyura hakoreshejwe ikarita"
    21 -> "Terminal"
    22 -> "ترمینال"
    23 -> "Terminal"
    24 -> "Terminál"
    25 -> "เครื่อง"
    -1 -> "Terminal"
    else -> "Thiết bị đầu cuối"
  }

  /**
   * -1 has an arm of its own, and 21 holds a different text.
   */
  override fun addPaymentMethodLabel(): String = when (localeIndex) {
    14 -> "የክፍያ ስልት ያክሉ"
    15 -> "添加付款方式"
    16 -> "Tilføj betalingsmetode"
    17 -> "Lisää maksutapa"
    18 -> "Προσθέστε τρόπους πληρωμής"
    19 -> "Tambah cara pembayaran"
    20 -> "Kongeraho uburyo bwo kwishyura"
    21 -> "Додади начин на плаќање"
    22 -> "افزودن روش پرداخت"
    23 -> "Adăugați o metodă de plată"
    24 -> "Pridajte spôsob platby"
    25 -> "เพิ่มวิธีการชำระเงิน"
    -1 -> "Add payment method"
    else -> "Thêm phương thức thanh toán"
  }

  /**
   * -1 has an arm equal to 21's text, and unknown indices get the else text.
   */
  override fun addCreditCardLabel(): String = when (localeIndex) {
    14 -> "Add credit card"
    15 -> "添加信用卡"
    16 -> "Tilføj kreditkort"
    17 -> "Lisää luottokortti"
    18 -> "Προσθήκη πιστωτικής κάρτας"
    19 -> "Tambah kartu kredit"
    20 -> "Kongeraho ikarita ya keredi"
    21 -> "Add credit card"
    22 -> "Add credit card"
    23 -> "Adăugați card de credit"
    24 -> "Pridať kreditnú kartu"
    25 -> "เพิ่มบัตรเครดิต"
    -1 -> "Add credit card"
    else -> "Thêm thẻ tín dụng"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share the label.
   */
  override fun selectPickUpPointLabel(): String = when (localeIndex) {
    14 -> "Select pick-up point"
    15 -> "选择上车点"
    16 -> "Vælg afhentningssted"
    17 -> "Valitse noutopiste"
    18 -> "Επιλέξτε σημείο παραλαβής"
    19 -> "Pilih titik penjemputan"
    20 -> "Guhitamo aho baza kugufatira"
    21 -> "Select pick-up point"
    22 -> "Select pick-up point"
    23 -> "Selectați punctul de plecare"
    24 -> "Vyberte miesto vyzdvihnutia"
    25 -> "เลือกจุดรับ"
    else -> "Select pick-up point"
  }

  /**
   * Four values go in as given: the code, the offer, the platform name and the link. 24 ends with
   * a period after the link. There is no -1 arm.
   */
  override fun inviteMessage(
    code: String,
    offer: String,
    platformName: String,
    appLink: String
  ): String = when (localeIndex) {
    14 -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
    15 -> "嘿！试用我的邀请码${code}并使用${platformName}获取${offer}折扣优惠。立即下载应用${appLink}"
    16 -> "Hej! Brug min invitationskode, $code, og få $offer rabat med $platformName. Download appøen nu $appLink"
    17 -> "Hei! Käytä kutsukoodiani $code ja saat $offer alennuksen $platformName sovelluksessa. Lataa sovellus nyt $appLink"
    18 -> "Γεια σου! Χρησιμοποίησε τον κωδικό πρόσκλησής μου, $code, και λάβε έκπτωση $offer με την εφαρμογή $platformName. Κατέβασε την εφαρμογή τώρα $appLink"
    19 -> "Halo! Pakai kode undangan saya, $code, dan dapatkan diskon $offer dengan $platformName. Unduh app ini sekarang $appLink"
    20 -> "Uraho! Koresha kode y'ubutumire yanjye, $code, maze ugabanyirijzwe igiciro $offer kuri $platformName. Ubu, kurura porogaramu $appLink"
    21 -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
    22 -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
    23 -> "Hei! Folosiți codul meu de invitație, $code și obțineți o reducere de $offer cu $platformName. Descărcați aplicația acum $appLink"
    24 -> "Ahoj! Použi môj kód $code a získaj $offer zľavu v aplikacií $platformName. Stiahnuť ju môžeš tu $appLink."
    25 -> "เฮ้! ใช้รหัสเชิญชวนของฉัน $code และส่วนลด $offer ใน $platformName ดาวน์โหลดได้เลยที่ $appLink"
    else -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
  }

  /**
   * There is no -1 arm; 14, 21, 22 and the else arm share the question.
   */
  override fun tipPromptLabel(): String = when (localeIndex) {
    14 -> "Would you like to tip?"
    15 -> "想给小费？"
    16 -> "Vil du give drikkepenge?"
    17 -> "Haluatko jättää tippiä?"
    18 -> "Θα θέλατε να δώσετε φιλοδώρημα;"
    19 -> "Mau berikan tip?"
    20 -> "Urifuza gutanga Agashimwe?"
    21 -> "Would you like to tip?"
    22 -> "Would you like to tip?"
    23 -> "Doriți să lăsați bacșiș?"
    24 -> "Prajete si pridať sprepitné?"
    25 -> "ต้องการให้ทิปหรือไม่?"
    else -> "Would you like to tip?"
  }

    // Localized labels for the wallet, drop-off, preorder, share, card, tips, work,
    // order setup, delivery, promo limit and order status texts, picked by localeIndex.

    /**
     * Each getter handles only indexes 14 through 25 (and -1, English, where else is Vietnamese). Any other value,
     * including 0 to 13, falls through to else, so a missing branch silently shows the fallback text. A
     * new locale index needs a branch in every method here. localeIndex is a val, so an instance
     * never changes locale and a new one is needed after a switch.
     */
    override fun getWalletTitle(): String {
        // getTitle forwards here. There is no -1 arm, unlike wallet(), which also words 16
        // differently.
        return when (localeIndex) {
            14 -> "Wallet"
            15 -> "\u94b1\u5305"
            16 -> "Tegnebog"
            17 -> "Lompakko"
            18 -> "\u03a0\u03bf\u03c1\u03c4\u03bf\u03c6\u03cc\u03bb\u03b9"
            19 -> "Dompet"
            20 -> "Ikofi"
            21 -> "Wallet"
            22 -> "Wallet"
            23 -> "Portofel"
            24 -> "Pe\u0148a\u017eenka"
            25 -> "\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c"
            else -> "Wallet"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun getDropOffError(): String {
        return when (localeIndex) {
            14 -> "Can't delete drop-off address"
            15 -> "\u65e0\u6cd5\u5220\u9664\u4e0b\u8f66\u5730\u5740"
            16 -> "Afleveringsadressen kan ikke slettes"
            17 -> "M\u00e4\u00e4r\u00e4np\u00e4\u00e4osoitetta ei voi poistaa"
            18 -> "\u0394\u03b5\u03bd \u03bc\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03b4\u03b9\u03b1\u03b3\u03c1\u03ac\u03c8\u03b5\u03c4\u03b5 \u03c4\u03b7 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7 \u03c0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7\u03c2"
            19 -> "Tidak dapat menghapus alamat pengantaran"
            20 -> "Ntushobora gusiba aderesi y'aho asigara"
            21 -> "Can't delete drop-off address"
            22 -> "Can't delete drop-off address"
            23 -> "Nu se poate \u0219terge adresa de destina\u021bie"
            24 -> "Adresu v\u00fdstupu nie mo\u017en\u00e9 odstr\u00e1ni\u0165"
            25 -> "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e25\u0e1a\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e44\u0e1b\u0e2a\u0e48\u0e07\u0e44\u0e14\u0e49"
            else -> "Can't delete drop-off address"
        }
    }

    /**
     * preorderTitle and scheduleRideLabel forward here, so both show this label. There is no -1
     * arm.
     */
    override fun getPreorderLabel(): String {
        return when (localeIndex) {
            14 -> "Make preorder"
            15 -> "\u9884\u8ba2"
            16 -> "Foretag forh\u00e5ndsbestilling"
            17 -> "Tee ennakkotilaus"
            18 -> "\u039a\u03ac\u03bd\u03c4\u03b5 \u03c0\u03c1\u03bf\u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1"
            19 -> "Buat praorder"
            20 -> "Icyatumijwe mbere y'igihe"
            21 -> "Make preorder"
            22 -> "Make preorder"
            23 -> "Face\u021bi o precomand\u0103"
            24 -> "Urobi\u0165 predobjedn\u00e1vku"
            25 -> "\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e08\u0e2d\u0e07\u0e25\u0e48\u0e27\u0e07\u0e2b\u0e19\u0e49\u0e32"
            else -> "Make preorder"
        }
    }

    /**
     * shareLabel forwards here. There is no -1 arm.
     */
    override fun getShareLabel(): String {
        return when (localeIndex) {
            14 -> "Share"
            15 -> "\u5206\u4eab"
            16 -> "Del"
            17 -> "Jaa"
            18 -> "\u039a\u03bf\u03b9\u03bd\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7"
            19 -> "Bagikan"
            20 -> "Gusangiza"
            21 -> "Share"
            22 -> "Share"
            23 -> "Distribui\u021bi"
            24 -> "Zdie\u013ea\u0165"
            25 -> "\u0e41\u0e0a\u0e23\u0e4c"
            else -> "Share"
        }
    }

    /**
     * Passes first, the padded connector and second to CacheHelpers.concat3. Every connector
     * carries its own spaces except 15's. -1 has an arm equal to 21's.
     */
    override fun joinWithAnd(first: String, second: String): String {
        return when (localeIndex) {
            14 -> CacheHelpers.concat3(first, " \u12a5\u1293 ", second)
            15 -> CacheHelpers.concat3(first, "\u548c", second)
            16 -> CacheHelpers.concat3(first, " og ", second)
            17 -> CacheHelpers.concat3(first, " ja ", second)
            18 -> CacheHelpers.concat3(first, " \u03ba\u03b1\u03b9 ", second)
            19 -> CacheHelpers.concat3(first, " dan ", second)
            20 -> CacheHelpers.concat3(first, " na ", second)
            21 -> CacheHelpers.concat3(first, " and ", second)
            22 -> CacheHelpers.concat3(first, " \u0648 ", second)
            23 -> CacheHelpers.concat3(first, " \u0219i ", second)
            24 -> CacheHelpers.concat3(first, " a ", second)
            25 -> CacheHelpers.concat3(first, " \u0e41\u0e25\u0e30 ", second)
            -1 -> CacheHelpers.concat3(first, " and ", second)
            else -> CacheHelpers.concat3(first, " v\u00e0 ", second)
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun getServiceThanks(): String {
        return when (localeIndex) {
            14 -> "Enjoy the service!"
            15 -> "\u795d\u60a8\u65c5\u9014\u6109\u5feb\uff01"
            16 -> "God forn\u00f8jelse med tjenesten!"
            17 -> "Nauti palvelusta!"
            18 -> "\u0395\u03bb\u03c0\u03af\u03b6\u03bf\u03c5\u03bc\u03b5 \u03bd\u03b1 \u03b1\u03c0\u03bf\u03bb\u03b1\u03cd\u03c3\u03b5\u03c4\u03b5 \u03c4\u03b7\u03bd \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1!"
            19 -> "Selamat menikmati layanan ini!"
            20 -> "Ryoherwa na serivisi!"
            21 -> "Enjoy the service!"
            22 -> "Enjoy the service!"
            23 -> "Bucura\u021bi-v\u0103 de serviciu!"
            24 -> "U\u017eite si slu\u017ebu!"
            25 -> "\u0e02\u0e2d\u0e43\u0e2b\u0e49\u0e2a\u0e19\u0e38\u0e01\u0e01\u0e31\u0e1a\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23!"
            else -> "Enjoy the service!"
        }
    }

    /**
     * cardLabel forwards here, and getPaymentName returns this for "BY_CARD". -1 has an arm of its
     * own, and 23 shares 21's word.
     */
    override fun getCardLabel(): String {
        return when (localeIndex) {
            14 -> "\u12ab\u122d\u12f5"
            15 -> "\u4fe1\u7528\u5361"
            16 -> "Kort"
            17 -> "Kortti"
            18 -> "\u039a\u03ac\u03c1\u03c4\u03b1"
            19 -> "Kartu"
            20 -> "Ikarita"
            21 -> "Card"
            22 -> "\u06a9\u0627\u0631\u062a"
            23 -> "Card"
            24 -> "Karta"
            25 -> "\u0e1a\u0e31\u0e15\u0e23"
            -1 -> "Card"
            else -> "Th\u1ebb"
        }
    }

    /**
     * getTipsTitle forwards here. There is no -1 arm.
     */
    override fun getDefaultTipsLabel(): String {
        return when (localeIndex) {
            14 -> "Default tips"
            15 -> "\u9ed8\u8ba4\u5c0f\u8d39"
            16 -> "Standardtips"
            17 -> "Oletustipit"
            18 -> "\u03a0\u03c1\u03bf\u03b5\u03c0\u03b9\u03bb\u03b5\u03b3\u03bc\u03ad\u03bd\u03b1 \u03c6\u03b9\u03bb\u03bf\u03b4\u03c9\u03c1\u03ae\u03bc\u03b1\u03c4\u03b1"
            19 -> "Kiat standar"
            20 -> "Tipu isanzweho"
            21 -> "Default tips"
            22 -> "Default tips"
            23 -> "Sugestii implicite"
            24 -> "Predvolen\u00e9 tipy"
            25 -> "\u0e04\u0e48\u0e32\u0e17\u0e34\u0e1b\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19"
            else -> "Default tips"
        }
    }

    /**
     * -1 has an arm equal to 21's word, and the else text differs.
     */
    override fun getWorkLabel(): String {
        return when (localeIndex) {
            14 -> "\u1235\u122b"
            15 -> "\u516c\u53f8"
            16 -> "Arbejde"
            17 -> "Ty\u00f6paikka"
            18 -> "\u0395\u03c1\u03b3\u03b1\u03c3\u03af\u03b1"
            19 -> "Tempat Kerja"
            20 -> "Akazi"
            21 -> "Work"
            22 -> "\u06a9\u0627\u0631"
            23 -> "Munc\u0103"
            24 -> "Pr\u00e1ca"
            25 -> "\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19"
            -1 -> "Work"
            else -> "N\u01a1i l\u00e0m vi\u1ec7c"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getSetupOrderLabel(): String {
        return when (localeIndex) {
            14 -> "Set up your order"
            15 -> "\u8bbe\u7f6e\u60a8\u7684\u8ba2\u5355"
            16 -> "Opret din ordre"
            17 -> "J\u00e4rjestele tilauksesi"
            18 -> "\u03a1\u03c5\u03b8\u03bc\u03af\u03c3\u03c4\u03b5 \u03c4\u03b7\u03bd \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2"
            19 -> "Atur order Anda"
            20 -> "Kugena icyatumijwe cyawe"
            21 -> "Set up your order"
            22 -> "Set up your order"
            23 -> "Configura\u021bi-v\u0103 comanda"
            24 -> "Nastavte svoju objedn\u00e1vku"
            25 -> "\u0e15\u0e31\u0e49\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13"
            else -> "Set up your order"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the word.
     */
    override fun getDeliveryLabel2(): String {
        return when (localeIndex) {
            14 -> "Delivery"
            15 -> "\u914d\u9001"
            16 -> "Levering"
            17 -> "Toimitus"
            18 -> "\u03a0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7"
            19 -> "Pengantaran"
            20 -> "Kugezwaho icyatumijwe"
            21 -> "Delivery"
            22 -> "Delivery"
            23 -> "Livrare"
            24 -> "Doru\u010denie"
            25 -> "\u0e01\u0e32\u0e23\u0e08\u0e31\u0e14\u0e2a\u0e48\u0e07"
            else -> "Delivery"
        }
    }

    /**
     * -1 has an arm equal to 21's text, and each message spans two lines.
     */
    override fun getPromoLimitMessage(): String {
        return when (localeIndex) {
            14 -> "\u12eb\u1235\u1308\u1261\u1275 \u12e8\u1355\u122e\u121e\u123d\u1295 \u12ae\u12f5 \u12e8\u1218\u1320\u1240\u121a\u12eb \u12c8\u1230\u1295 \u12a0\u120d\u124b\u120d.\n\u12a5\u1263\u12ad\u12ce \u120c\u120b \u12ed\u121e\u12ad\u1229"
            15 -> "\u5f53\u524d\u63a8\u8350\u7801\u5df2\u8fbe\u5230\u4f7f\u7528\u9650\u5236\u3002\n\u8bf7\u5c1d\u8bd5\u5176\u4ed6\u4ee3\u7801\u3002"
            16 -> "Nuv\u00e6rende tilbudskode har n\u00e5et brugsbegr\u00e6nsningen.\nPr\u00f8v venligst en anden."
            17 -> "Nykyinen alennuskoodi on saavuttanut k\u00e4ytt\u00f6rajan.\nYrit\u00e4 toista koodia."
            18 -> "\u039f \u03c4\u03c1\u03ad\u03c7\u03c9\u03bd \u03ba\u03c9\u03b4\u03b9\u03ba\u03cc\u03c2 \u03c0\u03c1\u03bf\u03c3\u03c6\u03bf\u03c1\u03ac\u03c2 \u03ad\u03c7\u03b5\u03b9 \u03c6\u03b8\u03ac\u03c3\u03b5\u03b9 \u03c4\u03bf \u03cc\u03c1\u03b9\u03bf \u03c7\u03c1\u03ae\u03c3\u03b7\u03c2.\n\u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03bf\u03cd\u03bc\u03b5 \u03b4\u03bf\u03ba\u03b9\u03bc\u03ac\u03c3\u03c4\u03b5 \u03ad\u03bd\u03b1\u03bd \u03ac\u03bb\u03bb\u03bf"
            19 -> "Kode promo ini sudah mencapai batas penggunaan.\nCobalah kode yang lain."
            20 -> "Kode ya poromosiyo iriho yageze ku  gipimo ntarengwa cyo gukoreshwa.\nKoresha indi."
            21 -> "Current promo code has reached usage limit.\nPlease try another one."
            22 -> "\u06a9\u062f \u062a\u0628\u0644\u06cc\u063a \u0628\u06cc\u0634 \u0627\u0632\u062d\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u062f\u0647.\n\u0644\u0637\u0641\u0627\u064b\u06a9\u064f\u062f \u0645\u062a\u0641\u0627\u0648\u062a \u0631\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f."
            23 -> "Codul promo\u021bional curent a atins limita de utilizare.\nV\u0103 rug\u0103m s\u0103 introduce\u021bi altul."
            24 -> "Aktu\u00e1lne promo k\u00f3d dosiahol limitu vyu\u017eitia.\nPros\u00edm sk\u00faste in\u00fd."
            25 -> "\u0e23\u0e2b\u0e31\u0e2a\u0e42\u0e1b\u0e23\u0e42\u0e21\u0e0a\u0e31\u0e48\u0e19\u0e43\u0e19\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19\u0e44\u0e14\u0e49\u0e16\u0e39\u0e01\u0e43\u0e0a\u0e49\u0e40\u0e01\u0e34\u0e19\u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e44\u0e1b\u0e41\u0e25\u0e49\u0e27\n\u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e2d\u0e31\u0e19"
            -1 -> "Current promo code has reached usage limit.\nPlease try another one."
            else -> "M\u00e3 s\u1ed1 khuy\u1ebfn m\u1ea1i hi\u1ec7n t\u1ea1i \u0111\u00e3 ch\u1ea1m m\u1ee9c qu\u00e1 h\u1ea1n s\u1eed d\u1ee5ng.\nVui l\u00f2ng th\u1eed m\u00e3 s\u1ed1 kh\u00e1c."
        }
    }

    /**
     * getSecondaryText forwards here. There is no -1 arm.
     */
    override fun getWalletUnavailableMessage(): String {
        return when (localeIndex) {
            14 -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
            15 -> "\u76ee\u524d\uff0c\u65e0\u6cd5\u5728\u6b64\u516c\u53f8\u4e0b\u521b\u5efa\u94b1\u5305\u3002\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002"
            16 -> "For \u00f8jeblikket er det umuligt at oprette en tegnebog med denne virksomhed. Pr\u00f8v igen senere."
            17 -> "T\u00e4ll\u00e4 hetkell\u00e4 lompakon luominen t\u00e4m\u00e4n yrityksen kanssa on mahdotonta. Yrit\u00e4 uudelleen my\u00f6hemmin."
            18 -> "\u0391\u03c5\u03c4\u03ae \u03c4\u03b7 \u03c3\u03c4\u03b9\u03b3\u03bc\u03ae \u03b7 \u03b4\u03b7\u03bc\u03b9\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03b5\u03bd\u03cc\u03c2 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03bc\u03b5 \u03b1\u03c5\u03c4\u03ae\u03bd \u03c4\u03b7\u03bd \u03b5\u03c4\u03b1\u03b9\u03c1\u03b5\u03af\u03b1 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b1\u03b4\u03cd\u03bd\u03b1\u03c4\u03b7. \u03a0\u03c1\u03bf\u03c3\u03c0\u03b1\u03b8\u03ae\u03c3\u03c4\u03b5 \u03be\u03b1\u03bd\u03ac \u03b1\u03c1\u03b3\u03cc\u03c4\u03b5\u03c1\u03b1."
            19 -> "Pembuatan dompet dengan perusahaan ini untuk saat ini tidak mungkin. Silakan coba lagi nanti."
            20 -> "Ubu ngubu, gushyiraho ikofi muri iki kigo ntibishoboka. Uze kongera kugerageza."
            21 -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
            22 -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
            23 -> "Momentan, crearea unui portofel la aceast\u0103 companie este imposibil\u0103. V\u0103 rug\u0103m s\u0103 \u00eencerca\u021bi din nou mai t\u00e2rziu."
            24 -> "V tejto chv\u00edli nie je mo\u017en\u00e9 vytvori\u0165 pe\u0148a\u017eenku s touto spolo\u010dnos\u0165ou. Sk\u00faste to znova nesk\u00f4r."
            25 -> "\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c\u0e01\u0e31\u0e1a\u0e1a\u0e23\u0e34\u0e29\u0e31\u0e17\u0e19\u0e35\u0e49 \u0e40\u0e1b\u0e47\u0e19\u0e44\u0e1b\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e43\u0e19\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07\u0e43\u0e19\u0e20\u0e32\u0e22\u0e2b\u0e25\u0e31\u0e07"
            else -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
        }
    }

    /**
     * tripStartedMessage forwards here. There is no -1 arm.
     */
    override fun getOrderStartedLabel(): String {
        return when (localeIndex) {
            14 -> "The order has started"
            15 -> "\u884c\u7a0b\u5df2\u5f00\u59cb"
            16 -> "Ordren er startet"
            17 -> "Tilaus on alkanut"
            18 -> "\u0397 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03be\u03b5\u03ba\u03af\u03bd\u03b7\u03c3\u03b5"
            19 -> "Order telah mulai"
            20 -> "Icyatumijwe cyatangiye"
            21 -> "The order has started"
            22 -> "The order has started"
            23 -> "Comanda a fost ini\u021biat\u0103"
            24 -> "Objedn\u00e1vka bola za\u010dat\u00e1"
            25 -> "\u0e07\u0e32\u0e19\u0e40\u0e23\u0e34\u0e48\u0e21\u0e41\u0e25\u0e49\u0e27"
            else -> "The order has started"
        }
    }

    /**
     * tripCompletedMessage and getStringL forward here. There is no -1 arm.
     */
    override fun getCompletedLabel(): String {
        return when (localeIndex) {
            14 -> "Completed"
            15 -> "\u5df2\u5b8c\u6210"
            16 -> "Udf\u00f8rt"
            17 -> "Suoritettu"
            18 -> "\u039f\u03bb\u03bf\u03ba\u03bb\u03b7\u03c1\u03ce\u03b8\u03b7\u03ba\u03b5"
            19 -> "Selesai"
            20 -> "Byarangiye"
            21 -> "Completed"
            22 -> "Completed"
            23 -> "\u00cencheiat"
            24 -> "Dokon\u010den\u00fd"
            25 -> "\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e41\u0e25\u0e49\u0e27"
            else -> "Completed"
        }
    }

    /* Every text is chosen by [localeIndex], which picks the language variant. */

    override fun inviteMessage2(code: String, amount: String, appName: String, url: String): String =
        when (localeIndex) {
            // There is no -1 arm. Example: the else arm with "C1", "5", "App" and "u" gives "Hey!
            // Use my invite code, C1, and get a discount up to 5 with App. Download app now u".
            14 -> "Hey! Use my invite code, $code, and get a discount up to $amount with $appName. Download app now $url"
            15 -> "嘿！试用我的邀请码${code}并使用${appName}获取高达${amount}的免费预约优惠。立即下载应用$url"
            16 -> "Hej! Brug min invitationskode, $code, og få en gratis bestilling op til $amount med $appName. Download app'en nu $url"
            17 -> "Hei! Käytä kutsukoodiani $code ja saat $amount matkarahaa $appName sovelluksessa. Lataa sovellus nyt $url"
            18 -> "Γεια σου! Χρησιμοποίησε τον κωδικό πρόσκλησής μου, $code, και λάβε μια δωρεάν κράτηση έως $amount με την εφαρμογή $appName. Κάτεβασε τώρα την εφαρμογή $url"
            19 -> "Halo! Pakai kode undangan saya, $code, dan dapatkan pemesanan gratis hingga $amount dengan $appName. Unduh app ini sekarang $url"
            20 -> "Uraho! Koresha kode y'ubutumire yanjye, $code, maze ugabanyirizwe igiciro kugezaku $amount kuri $appName. Kurura porogaramu ubu $url"
            21 -> "Hey! Use my invite code, $code, and get a discount up to $amount with $appName. Download app now $url"
            22 -> "Hey! Use my invite code, $code, and get a discount up to $amount with $appName. Download app now $url"
            23 -> "Hei! Folosiți codul meu de invitație, $code, și obțineți o reducere în valoare de $amount cu $appName. Descărcați aplicația acum $url"
            24 -> "Ahoj! Použi môj kód $code a získaj zľavu až do $amount v aplikacií $appName. Stiahnuť si aplikáciu môžeš tu $url"
            25 -> "เฮ้! ใช้รหัสเชิญชวนของฉัน $code และรับการจองฟรีจนถึง $amount ใน $appName ดาวน์โหลดได้เลยที่ $url"
            else -> "Hey! Use my invite code, $code, and get a discount up to $amount with $appName. Download app now $url"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun corporateAccountUnavailable(): String =
        when (localeIndex) {
            14 -> "Corporate account is not available"
            15 -> "公司帐户不可用"
            16 -> "Virksomhedskonto er ikke tilgængelig"
            17 -> "Yritystili ei ole käytettävissä"
            18 -> "Ο εταιρικός λογαριασμός δεν είναι διαθέσιμος"
            19 -> "Akun perusahaan tidak tersedia"
            20 -> "Konti y'ikigo ntiboneka"
            21 -> "Corporate account is not available"
            22 -> "Corporate account is not available"
            23 -> "Contul corporativ nu este disponibil"
            24 -> "Firemný účet nie je k dispozícii"
            25 -> "บัญชีองค์กรไม่พร้อมให้บริการ"
            else -> "Corporate account is not available"
        }

    /**
     * -1 has an arm equal to 21's text, and the else text differs.
     */
    override fun noCouponsText(): String =
        when (localeIndex) {
            14 -> "ኩፖን የለም"
            15 -> "没有优惠券"
            16 -> "Ingen kuponer"
            17 -> "Ei kuponkeja"
            18 -> "Χωρίς κουπόνια"
            19 -> "Tidak ada kupon"
            20 -> "Nta dutike"
            21 -> "No coupons"
            22 -> "No coupons"
            23 -> "Niciun cupon"
            24 -> "Bez kupónu"
            25 -> "ไม่มีคูปอง"
            -1 -> "No coupons"
            else -> "Không có phiếu giảm giá"
        }

    /**
     * Ignores the state; attaching changes nothing here.
     */
    override fun onAttach(state: UiState) {}

    /**
     * -1 has an arm equal to 21's text, and unknown indices get the else text.
     */
    override fun driverAssigned(): String =
        when (localeIndex) {
            14 -> "ሹፌር ተመድቧል"
            15 -> "已安排司机"
            16 -> "Chauffør tildelt"
            17 -> "Kuljettaja on valittu"
            18 -> "Οδηγός ανατέθηκε"
            19 -> "Pengemudi ditugaskan"
            20 -> "Umushoferi yatanzwe"
            21 -> "Driver assigned"
            22 -> "Driver assigned"
            23 -> "Șofer alocat"
            24 -> "Vodič je pridelený"
            25 -> "คนขับที่ได้รับมอบหมาย"
            -1 -> "Driver assigned"
            else -> "Tài xế được chỉ định"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the sentence.
     */
    override fun walletSafetyNote(): String =
        when (localeIndex) {
            14 -> "Using wallet means 100% safety"
            15 -> "使用钱包意味着 100% 安全"
            16 -> "Brug af tegnebogen betyder 100% sikkerhed"
            17 -> "Lompakon käyttäminen tuo 100 %:sta turvaa"
            18 -> "Η χρήση πορτοφολιού σημαίνει 100% ασφάλεια"
            19 -> "Menggunakan dompet elektronik berarti 100% aman"
            20 -> "Gukoresha ikofi bisobanuye umutekano 100%"
            21 -> "Using wallet means 100% safety"
            22 -> "Using wallet means 100% safety"
            23 -> "Utilizarea portofelului înseamnă siguranță 100%"
            24 -> "Používanie peňaženky znamená 100 %-nú bezpečnosť"
            25 -> "การใช้กระเป๋าสตางค์หมายถึงความปลอดภัย 100%"
            else -> "Using wallet means 100% safety"
        }

    /**
     * cancelOrderLabel3 returns the same texts at every index, since its IDX names are the same
     * numbers. There is no -1 arm.
     */
    override fun cancelOrder2(): String =
        when (localeIndex) {
            14 -> "Cancel order"
            15 -> "取消订单"
            16 -> "Annuller ordre"
            17 -> "Peruuta tilaus"
            18 -> "Ακύρωση παραγγελίας"
            19 -> "Batalkan order"
            20 -> "Guhagarika icyatumijwe"
            21 -> "Cancel order"
            22 -> "Cancel order"
            23 -> "Anulați comanda"
            24 -> "Zrušiť objednávku"
            25 -> "ยกเลิกคำสั่ง"
            else -> "Cancel order"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the word.
     */
    override fun acceptableText(): String =
        when (localeIndex) {
            14 -> "Acceptable"
            15 -> "还行"
            16 -> "Acceptabelt"
            17 -> "Kohtalainen"
            18 -> "Αποδεκτή"
            19 -> "Standar"
            20 -> "Ntacyo bitwaye"
            21 -> "Acceptable"
            22 -> "Acceptable"
            23 -> "Acceptabil"
            24 -> "Prijateľné"
            25 -> "ยอมรับได้"
            else -> "Acceptable"
        }

    /**
     * -1 has an arm equal to 21's. lookingForDriverMessage holds different texts at 15, 16, 23 and
     * 24.
     */
    override fun lookingForDriver(): String =
        when (localeIndex) {
            14 -> "Looking for a driver"
            15 -> "正在查找司机"
            16 -> "Søger efter en chauffør"
            17 -> "Etsitään kuljettajaa"
            18 -> "Αναζήτηση οδηγού"
            19 -> "Mencari pengemudi"
            20 -> "Gushakisha umushoferi"
            21 -> "Looking for a driver"
            22 -> "Looking for a driver"
            23 -> "Se caută un șofer"
            24 -> "Hľadá sa vodič"
            25 -> "กำลังมองหาคนขับ"
            -1 -> "Looking for a driver"
            else -> "Tìm kiếm tài xế"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun paymentMethods(): String =
        when (localeIndex) {
            14 -> "Payment methods"
            15 -> "支付方式"
            16 -> "Betalingsmetoder"
            17 -> "Maksutavat"
            18 -> "Τρόποι πληρωμής"
            19 -> "Metode pembayaran"
            20 -> "Uburyo bwo kwishyura"
            21 -> "Payment methods"
            22 -> "Payment methods"
            23 -> "Metode de plată"
            24 -> "Spôsob platby"
            25 -> "วิธีการชำระเงิน"
            else -> "Payment methods"
        }

    /**
     * time is a String?, and a template renders null as "null", so a missing time shows literally
     * as "null". There is no -1 arm.
     */
    override fun orderStartedAt(time: String?): String =
        when (localeIndex) {
            14 -> "Order started at $time"
            15 -> "行程于 $time 开始"
            16 -> "Ordre startede kl. $time"
            17 -> "Tilaus alkanut $time"
            18 -> "Η παραγγελία έγινε στις $time"
            19 -> "Order dimulai pada $time"
            20 -> "Icyatumijwe cyatangiye saa $time"
            21 -> "Order started at $time"
            22 -> "Order started at $time"
            23 -> "Comandă inițiată la $time"
            24 -> "Objednávka začatá o $time"
            25 -> "งานเริ่มเมื่อ $time"
            else -> "Order started at $time"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun notEnoughFunds(): String =
        when (localeIndex) {
            14 -> "Not enough funds"
            15 -> "资金不足"
            16 -> "Ikke tilstrækkelige midler"
            17 -> "Riittämättömät varat"
            18 -> "Τα κεφάλαια δεν επαρκούν"
            19 -> "Dana tidak cukup"
            20 -> "Si amafaranga ahagije"
            21 -> "Not enough funds"
            22 -> "Not enough funds"
            23 -> "Fonduri insuficiente"
            24 -> "Nedostatok prostriedkov"
            25 -> "เงินไม่เพียงพอ"
            else -> "Not enough funds"
        }

    // Message and label lookups that pick a string by the locale index.

    // ── Errors & consent ─────────────────────────────────────────────────────

    override val regionUnavailableMessage: String
        get() = when (localeIndex) {
            // There is no -1 arm; 14, 21, 22 and the else arm share the message.
            14 -> "Region info is not available, cannot top up the Wallet with a card. Please use a top-up coupon instead."
            15 -> "地区信息不可用，无法使用银行卡充值钱包。请改用充值优惠券。"
            16 -> "Områdeoplysninger er ikke tilgængelige. Kan ikke fylde tegnebogen med et kort. Brug i stedet en opfyldningskupon."
            17 -> "Aluetietoja ei ole saatavilla, eikä lompakkoa voi ladata korteilla. Käytä sen sijaan täydennyskuponkia."
            18 -> "Οι πληροφορίες για την περιοχή δεν είναι διαθέσιμες, δεν μπορείτε να αναπληρώσετε το πορτοφόλι με κάρτες. Χρησιμοποιήστε ένα κουπόνι αναπλήρωσης."
            19 -> "Info wilayah tidak tersedia, tidak dapat mengisi ulang Dompet dengan kartu. Silakan gunakan kupon isi ulang sebagai gantinya."
            20 -> "Amakuru ajyanye n'agace ntabshije kuboneka, ntushobora kongera amafaranga kuri konti y'Ikofi ukoresheje ikarita. Ahubwo koresha agatike ka kuponi."
            21 -> "Region info is not available, cannot top up the Wallet with a card. Please use a top-up coupon instead."
            22 -> "Region info is not available, cannot top up the Wallet with a card. Please use a top-up coupon instead."
            23 -> "Informațiile despre regiune nu sunt disponibile, nu se pot utiliza carduri pentru reîncărcările portofelului. Utilizați în schimb cuponul de reîncărcare."
            24 -> "Oblastné informácie nie sú k dispozícii, nie je možné dobíjať peňaženku kartami. Použite namiesto toho dobíjací kupón."
            25 -> "ไม่มีข้อมูลภูมิภาค ไม่สามารถเติมเงินกระเป๋าสตางค์ด้วยบัตรได้ กรุณาใช้คูปองเติมเงินแทน"
            else -> "Region info is not available, cannot top up the Wallet with a card. Please use a top-up coupon instead."
        }

    /**
     * appName is inserted as given. Some arms put a line break before it and others do not. There
     * is no -1 arm.
     */
    override fun getLocationConsentMessage(appName: String): String = when (localeIndex) {
        14 -> "Application \n$appName collects location data to enable tracking your path only during the ride, even when the app is closed or not in use."
        15 -> "应用程序\n${appName}收集位置数据，以便即使应用关闭或未使用，也可以在出车期间跟踪您的路径。"
        16 -> "Appen $appName indsamler udelukkende placeringsdata under turen for at muliggøre sporing af dine bevægelser, selv når appen er lukket eller ikke er i brug."
        17 -> "$appName keräää sijaintitietoja, jotta matkaasi voidaan seurata vain ajon aikana myös silloin, kun sovellus on suljettu tai sitä ei käytetä."
        18 -> "Η εφαρμογή $appName συλλέγει δεδομένα τοποθεσίας για να είναι δυνατή η παρακολούθηση της διαδρομής σας μόνο κατά τη διάρκεια της επιβίβασης, ακόμα και όταν η εφαρμογή είναι κλειστή ή δεν χρησιμοποιείται."
        19 -> "Aplikasi \n$appName mengumpulkan data lokasi untuk memungkinkan pelacakan jalur Anda hanya selama perjalanan, bahkan ketika aplikasi ditutup atau sedang tidak digunakan."
        20 -> "Porogaramu \n$appName ikusanya amakuru y'ahantu kugira ngo ibashe gukurikirana inzira unyuramo mu gihe bagutwaye, n'igihe porogaramu ifunzwe cyangwa itari gukoreshwa."
        21 -> "Application \n$appName collects location data to enable tracking your path only during the ride, even when the app is closed or not in use."
        22 -> "Application \n$appName collects location data to enable tracking your path only during the ride, even when the app is closed or not in use."
        23 -> "Aplicația\n$appName colectează datele despre locație pentru a permite urmărirea traseului numai în timpul cursei, chiar și atunci când aplicația este închisă sau nu este utilizată."
        24 -> "Aplikácia $appName zbiera údaje o polohe, aby bolo možné sledovať vašu cestu iba počas jazdy, aj keď je aplikácia zatvorená alebo nepoužívaná."
        25 -> "แอปพลิเคชัน \n$appName เก็บข้อมูลตำแหน่งที่ตั้ง เพื่อติดตามเส้นทางของคุณในระหว่างการโดยสารเท่านั้น แม้ในยามที่แอปปิด หรือไม่ได้ใช้งานอยู่"
        else -> "Application \n$appName collects location data to enable tracking your path only during the ride, even when the app is closed or not in use."
    }

    /**
     * errorTitle() returns this property. 18 is the only arm without ":(". There is no -1 arm.
     */
    override val errorTitle: String
        get() = when (localeIndex) {
            14 -> "Oops :("
            15 -> "糟糕 :("
            16 -> "Ups :("
            17 -> "Hupsis :("
            18 -> "Ωχ"
            19 -> "Ups :("
            20 -> "Ooo :("
            21 -> "Oops :("
            22 -> "Oops :("
            23 -> "Hopa :("
            24 -> "Ľutujeme :("
            25 -> "โอ๊ะ :("
            else -> "Oops :("
        }

    // ── Location picker / pricing ────────────────────────────────────────────

    override val setPointOnMapLabel: String
        get() = when (localeIndex) {
            // There is no -1 arm; 14, 21, 22 and the else arm share the label.
            14 -> "Set point on map"
            15 -> "在地图上设置点"
            16 -> "Sæt punkt på kort"
            17 -> "Aseta piste kartalle"
            18 -> "Ορισμός σημείου στο χάρτη"
            19 -> "Atur titik pada peta"
            20 -> "Kugena ahantu ku ikarita"
            21 -> "Set point on map"
            22 -> "Set point on map"
            23 -> "Setați punctul pe hartă"
            24 -> "Nastaviť miesto na mape"
            25 -> "ตั้งค่าจุดบนแผนที่"
            else -> "Set point on map"
        }

    /**
     * -1 has an arm equal to 21's text, and unknown indices get the else text.
     */
    override val minimumFareLabel: String
        get() = when (localeIndex) {
            14 -> "ዝቅተኛ ተመን"
            15 -> "最低车费"
            16 -> "Minimumstakst"
            17 -> "Minimihinta"
            18 -> "Ελάχιστο κόμιστρο"
            19 -> "Tarif minimum"
            20 -> "Amafaranga y'urugendo make"
            21 -> "Minimum fare"
            22 -> "حداقلِ کرایه"
            23 -> "Tarif minim"
            24 -> "Minimálne náklady"
            25 -> "ค่าโดยสารต่ำสุด"
            -1 -> "Minimum fare"
            else -> "Giá tối thiểu"
        }

    // ── Wallet / feedback / order ────────────────────────────────────────────

    override val thankYouMessage: String
        get() = when (localeIndex) {
            // There is no -1 arm; 14, 21, 22 and the else arm share the text.
            14 -> "Thank you :)"
            15 -> "谢谢 :)"
            16 -> "Tak :)"
            17 -> "Kiitos :)"
            18 -> "Ευχαριστούμε :)"
            19 -> "Terima kasih :)"
            20 -> "Urakoze :)"
            21 -> "Thank you :)"
            22 -> "Thank you :)"
            23 -> "Mulțumesc :)"
            24 -> "Ďakujeme :)"
            25 -> "ขอบคุณ :)"
            else -> "Thank you :)"
        }

    /**
     * There is no -1 arm, so -1 reads the else label.
     */
    override val addOrderNotesLabel: String
        get() = when (localeIndex) {
            14 -> "Add order notes"
            15 -> "添加订单备注"
            16 -> "Tilføj ordrenoter"
            17 -> "Lisää huomautuksia tilauksesta"
            18 -> "Προσθήκη σημειώσεων παραγγελίας"
            19 -> "Tambahkan catatan order"
            20 -> "Kongeraho inyandiko yerekeye icyatumijwe"
            21 -> "Add order notes"
            22 -> "Add order notes"
            23 -> "Adăugați note la comandă"
            24 -> "Pridať poznámky k objednávke"
            25 -> "เพิ่มหมายเหตุของคำสั่ง"
            else -> "Add order notes"
        }

    /**
     * There is no -1 arm. driverArrivedText is a separate table with other wording.
     */
    override val driverArrivedMessage: String
        get() = when (localeIndex) {
            14 -> "Your driver is here"
            15 -> "您的司机在这里"
            16 -> "Din chauffør er her"
            17 -> "Kuljettajasi on täällä"
            18 -> "Ο οδηγός σας είναι εδώ"
            19 -> "Pengemudi telah tiba"
            20 -> "Umushoferi ugutwara yahageze"
            21 -> "Your driver is here"
            22 -> "Your driver is here"
            23 -> "Șoferul dvs. este aici"
            24 -> "Váš vodič dorazil"
            25 -> "คนขับของคุณอยู่ที่นี่"
            else -> "Your driver is here"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override val topUpCodeCancelledMessage: String
        get() = when (localeIndex) {
            14 -> "Top-up code is cancelled by the company"
            15 -> "充值代码被公司取消"
            16 -> "Indbetalingskode annulleret af virksomheden"
            17 -> "Yritys on peruuttanut saldonlisäyskoodin"
            18 -> "Ο κωδικός αναπλήρωσης ακυρώθηκε από την εταιρεία"
            19 -> "Kode isi ulang/penambahan telah dibatalkan oleh perusahaan"
            20 -> "Kode yo kongeraho amafaranga yahagaritswe n'ikigo"
            21 -> "Top-up code is cancelled by the company"
            22 -> "Top-up code is cancelled by the company"
            23 -> "Codul de reîncărcare este anulat de companie"
            24 -> "Dobíjací kód je zrušený firmou"
            25 -> "รหัสเติมเงินถูกยกเลิกโดยบริษัท"
            else -> "Top-up code is cancelled by the company"
        }

    /*
     * Provides fixed texts for locale indices 14 to 25. localeIndex is set once at construction, so
     * showing another locale needs a new instance. Every text is picked by a when on localeIndex. An
     * index that matches no constant takes the else branch. That branch is Vietnamese (-1 has English) for
     * cancellationFeeMessage, contactLabel and paymentDeclinedMessage, and English for all the other
     * texts.
     */

    val settings: Settings
        /**
         * The getter locks on the instance, so concurrent reads run one at a time, and each read
         * loads the store again; nothing is kept between reads. When load returns null or its
         * settings are null, Settings.defaultSettings() is returned.
         */
        @Synchronized
        get() = SettingsStore.load(AppContextHolder.context())?.settings ?: Settings.defaultSettings()

    /**
     * Matches on the IDX names, which are the same numbers as the literal tables. fee is the last
     * part of every text. -1 has an arm equal to IDX_MK's.
     */
    override fun cancellationFeeMessage(fee: String): String =
        when (localeIndex) {
            IDX_AM -> "The order is cancelled because you were absent at the pick-up point. Cancellation fee is $fee"
            IDX_ZH -> "由于您未在上车点出现，该订单已被取消。取消费用为 $fee"
            IDX_DA -> "Ordren er aflyst, da du ikke var til stede på afhentningsstedet. Du er blevet opkrævet $fee"
            IDX_FI -> "Varaus perutaan, koska et ollut noutopaikalla. Peruutusmaksi on $fee"
            IDX_EL -> "Η παραγγελία ακυρώθηκε επειδή δεν ήσασταν στο σημείο παραλαβής. Η χρέωση ακύρωσης είναι $fee"
            IDX_ID -> "Order ini dibatalkan karena Anda tidak ada di titik penjemputan. Biaya pembatalan adalah $fee"
            IDX_RW -> "Icyatumijwe cyahagaritswe kubera ko utageze aho ugifatira, Amafaranga y'ihagarika ni $fee"
            IDX_MK -> "The order is cancelled because you were absent at the pick-up point. Cancellation fee is $fee"
            IDX_FA -> "The order is cancelled because you were absent at the pick-up point. Cancellation fee is $fee"
            IDX_RO -> "Pentru că nu ați fost prezent la locul de preluare, comanda a fost anulată. Taxa de anulare este de $fee"
            IDX_SK -> "Rezervácia je zrušená, pretože ste sa nedostavili. Poplatok za zrušenie je $fee"
            IDX_TH -> "คำสั่งถูกยกเลิก เนื่องจากคุณไม่ปรากฏตัวที่จุดรับ ค่าธรรมเนียมการยกเลิกคือ $fee"
            -1 -> "The order is cancelled because you were absent at the pick-up point. Cancellation fee is $fee"
            else -> "Đặt xe bị hủy vì bạn không xuất hiện. Bạn đã bị tính phí $fee"
        }

    /**
     * searchingDriverMessage forwards here. There is no -1 arm, unlike lookingForDriver, whose
     * texts also differ at 15, 16, 23 and 24.
     */
    override val lookingForDriverMessage: String
        get() = when (localeIndex) {
            IDX_AM -> "Looking for a driver"
            IDX_ZH -> "正在寻找司机"
            IDX_DA -> "Søger en chauffør"
            IDX_FI -> "Etsitään kuljettajaa"
            IDX_EL -> "Αναζήτηση οδηγού"
            IDX_ID -> "Mencari pengemudi"
            IDX_RW -> "Gushakisha umushoferi"
            IDX_MK -> "Looking for a driver"
            IDX_FA -> "Looking for a driver"
            IDX_RO -> "Se caută șofer"
            IDX_SK -> "Hľadanie vodiča"
            IDX_TH -> "กำลังมองหาคนขับ"
            else -> "Looking for a driver"
        }

    /**
     * There is no -1 arm; IDX_AM, IDX_MK, IDX_FA and the else arm share the sentence.
     */
    override val topUpPromptMessage: String
        get() = when (localeIndex) {
            IDX_AM -> "To proceed, top up your balance or choose another payment method"
            IDX_ZH -> "要继续，请充值余额或者选择其他支付方式。"
            IDX_DA -> "Indbetal til din saldo eller vælg en anden betalingsmetode for at fortsætte."
            IDX_FI -> "Lisää saldoasi jatkaaksesi tai valitse toinen maksutapa."
            IDX_EL -> "Για να συνεχίσετε, αναπληρώστε το υπόλοιπό σας ή επιλέξτε έναν άλλο τρόπο πληρωμής."
            IDX_ID -> "Untuk melanjutkan, tambah saldo Anda atau pilih metode pembayaran lain."
            IDX_RW -> "Kugira ngo ukomeze, ongera amafaranga kw'asigaye cyangwa\u00a0uhitemo ubundi buryo bwo kwishyura"
            IDX_MK -> "To proceed, top up your balance or choose another payment method"
            IDX_FA -> "To proceed, top up your balance or choose another payment method"
            IDX_RO -> "Pentru a continua, reîncărcați soldul sau alegeți o altă metodă de plată"
            IDX_SK -> "Ak chcete pokračovať, doplňte zostatok, prípadne vyberte iný spôsob platby."
            IDX_TH -> "ในการดำเนินการต่อนั้น ให้เติมยอดเงินของคุณ หรือเลือกวิธีการชำระเงินแบบอื่น"
            else -> "To proceed, top up your balance or choose another payment method"
        }

    /**
     * Same texts as cancelOrder2 at every index. There is no -1 arm.
     */
    override val cancelOrderLabel3: String
        get() = when (localeIndex) {
            IDX_AM -> "Cancel order"
            IDX_ZH -> "取消订单"
            IDX_DA -> "Annuller ordre"
            IDX_FI -> "Peruuta tilaus"
            IDX_EL -> "Ακύρωση παραγγελίας"
            IDX_ID -> "Batalkan order"
            IDX_RW -> "Guhagarika icyatumijwe"
            IDX_MK -> "Cancel order"
            IDX_FA -> "Cancel order"
            IDX_RO -> "Anulați comanda"
            IDX_SK -> "Zrušiť objednávku"
            IDX_TH -> "ยกเลิกคำสั่ง"
            else -> "Cancel order"
        }

    /**
     * -1 has an arm equal to IDX_MK's text, and unknown indices get the else text.
     */
    override val contactLabel: String
        get() = when (localeIndex) {
            IDX_AM -> "\u12a0\u1275\u122d\u1231\u1295"
            IDX_ZH -> "保持联系"
            IDX_DA -> "Tag kontakt"
            IDX_FI -> "Ota yhteyttä"
            IDX_EL -> "Ελάτε σε επαφή"
            IDX_ID -> "Hubungi"
            IDX_RW -> "Kuvugana"
            IDX_MK -> "Get in touch"
            IDX_FA -> "لمس کنید"
            IDX_RO -> "Contact"
            IDX_SK -> "Kontaktujte nás"
            IDX_TH -> "ติดต่อ"
            -1 -> "Get in touch"
            else -> "Liên hệ"
        }

    /**
     * There is no -1 arm; IDX_AM, IDX_MK, IDX_FA and the else arm share the label.
     */
    override val enterPromoCodeLabel: String
        get() = when (localeIndex) {
            IDX_AM -> "Enter promo code"
            IDX_ZH -> "输入代码"
            IDX_DA -> "Indtast din kode"
            IDX_FI -> "Syötä koodisi"
            IDX_EL -> "Εισαγάγετε τον κωδικό σας"
            IDX_ID -> "Masukkan kode Anda"
            IDX_RW -> "Andika kode yawe"
            IDX_MK -> "Enter promo code"
            IDX_FA -> "Enter promo code"
            IDX_RO -> "Introduceți codul"
            IDX_SK -> "Zadajte svoj kód"
            IDX_TH -> "กรอกรหัสของคุณ"
            else -> "Enter promo code"
        }

    /**
     * There is no -1 arm, so -1 reads the else label.
     */
    override val topUpCodeLabel: String
        get() = when (localeIndex) {
            IDX_AM -> "Top-up code"
            IDX_ZH -> "充值代码"
            IDX_DA -> "Top-op kode"
            IDX_FI -> "Saldonlisäyskoodi"
            IDX_EL -> "Κωδικός αναπλήρωσης"
            IDX_ID -> "Kode isi ulang"
            IDX_RW -> "Kode yo kongeraho amafaranga"
            IDX_MK -> "Top-up code"
            IDX_FA -> "Top-up code"
            IDX_RO -> "Cod de reîncărcare"
            IDX_SK -> "Dobíjací kód"
            IDX_TH -> "รหัสเติมเงิน"
            else -> "Top-up code"
        }

    /**
     * Example: amount "5" and limit "10" give "5, max 10" in the else arm. There is no -1 arm.
     */
    override fun maxLimitText(amount: String, limit: String): String =
        when (localeIndex) {
            IDX_AM -> "$amount, max $limit"
            IDX_ZH -> "$amount，最多 $limit"
            IDX_DA -> "$amount, maks. $limit"
            IDX_FI -> "$amount, enintään $limit"
            IDX_EL -> "$amount, μέγιστη $limit"
            IDX_ID -> "$amount, maks. $limit"
            IDX_RW -> "$amount, ntarengwa $limit"
            IDX_MK -> "$amount, max $limit"
            IDX_FA -> "$amount, max $limit"
            IDX_RO -> "$amount, max. $limit"
            IDX_SK -> "$amount, max. $limit"
            IDX_TH -> "$amount, สูงสุด $limit"
            else -> "$amount, max $limit"
        }

    /**
     * Returns false for every label, null checks aside.
     */
    override fun canApply(label: Label): Boolean = false

    /**
     * There is no -1 arm; IDX_AM, IDX_MK, IDX_FA and the else arm share the label.
     */
    override val deselectAllLabel: String
        get() = when (localeIndex) {
            IDX_AM -> "Deselect all"
            IDX_ZH -> "取消全选"
            IDX_DA -> "Fravælg alt"
            IDX_FI -> "Poista kaikki valinnat"
            IDX_EL -> "Αποεπιλογή όλων"
            IDX_ID -> "Batal pilih semua"
            IDX_RW -> "Kureka guhitamo byose"
            IDX_MK -> "Deselect all"
            IDX_FA -> "Deselect all"
            IDX_RO -> "Deselectați tot"
            IDX_SK -> "Zrušiť všetko"
            IDX_TH -> "ไม่เลือกทั้งหมด"
            else -> "Deselect all"
        }

    /**
     * There is no -1 arm; IDX_AM, IDX_MK, IDX_FA and the else arm share the message.
     */
    override val walletBalanceErrorMessage: String
        get() = when (localeIndex) {
            IDX_AM -> "Wallet balance validation error"
            IDX_ZH -> "钱包余额验证错误"
            IDX_DA -> "Valideringsfejl for saldo på tegnebogen"
            IDX_FI -> "Lompakon saldon validointivirhe"
            IDX_EL -> "Σφάλμα επαλήθευσης υπολοίπου πορτοφολιού"
            IDX_ID -> "Eror saat validasi saldo dompet"
            IDX_RW -> "Ikosa mu kwemeza amafaranga asigaye mu ikofi"
            IDX_MK -> "Wallet balance validation error"
            IDX_FA -> "Wallet balance validation error"
            IDX_RO -> "Eroare de validare a soldului portofelului"
            IDX_SK -> "Chyba overenia zostatku v peňaženke"
            IDX_TH -> "ข้อผิดพลาดในการตรวจสอบความถูกต้องของยอดเงินกระเป๋าสตางค์"
            else -> "Wallet balance validation error"
        }

    /**
     * There is no -1 arm; several indices and the else arm share one word.
     */
    override val stopLabel: String
        get() = when (localeIndex) {
            IDX_AM -> "Stop"
            IDX_ZH -> "停车"
            IDX_DA -> "Stop"
            IDX_FI -> "Pysähdys"
            IDX_EL -> "Στάση"
            IDX_ID -> "Berhenti"
            IDX_RW -> "Guhagarara"
            IDX_MK -> "Stop"
            IDX_FA -> "Stop"
            IDX_RO -> "Oprire"
            IDX_SK -> "Stop"
            IDX_TH -> "จุดที่หยุด"
            else -> "Stop"
        }

    /**
     * -1 has an arm of its own, and IDX_MK holds a different text.
     */
    override val paymentDeclinedMessage: String
        get() = when (localeIndex) {
            IDX_AM -> "\u12ad\u134d\u12eb\u12cd\u1295 \u12a0\u120d\u1270\u1240\u1260\u120d\u1295\u121d\u1361\u1361 \u1260\u120c\u120b \u12e8\u12ad\u134d\u12eb \u1218\u1295\u1308\u12f5 \u12ed\u121e\u12ad\u1229\u1361\u1361"
            IDX_ZH -> "付款被拒。 尝试其他付款方式。"
            IDX_DA -> "Betaling afvist. Prøv en anden betalingsmetode"
            IDX_FI -> "Maksu hylättiin. Kokeile toista maksutapaa."
            IDX_EL -> "Η πληρωμή απορρίφθηκε. Δοκιμάστε άλλο τρόπο πληρωμής"
            IDX_ID -> "Pembayaran ditolak. Coba cara pembayaran yang lain."
            IDX_RW -> "Ubwishyu bwanzwe. Gerageza ubundi buryo bwo kwishyura."
            IDX_MK -> "Плаќањето е одбиено. Обидете се со друг начин на плаќање."
            IDX_FA -> "پرداخت پذیرفته نشد. تلاش نمائید تا به یک شیوه دیگر پرداخت نمائید."
            IDX_RO -> "Plată respinsă. Încercați o altă metodă de plată."
            IDX_SK -> "Platba odmietnutá. Vyskúšajte iný spôsob platby."
            IDX_TH -> "การชำระเงินถูกปฏิเสธ ลองวิธีการชำระเงินอื่น"
            -1 -> "Payment declined. Try another payment method."
            else -> "Thanh toán bị từ chối. Thử phương thức thanh toán khác."
        }

    // Localized user-facing strings, each selected by the locale index, plus two empty setters.

    override fun safeAndEasyTagline(): String = when (localeIndex) {
        // There is no -1 arm; 14, 21, 22 and the else arm share the tagline.
        14 -> "Safe and easy!"
        15 -> "安全、简单！"
        16 -> "Sikkert og nemt!"
        17 -> "Turvallinen ja helppo!"
        18 -> "Ασφαλές και εύκολο!"
        19 -> "Aman dan mudah!"
        20 -> "Biratekanye kandi biroroshye!"
        21 -> "Safe and easy!"
        22 -> "Safe and easy!"
        23 -> "Sigur și ușor!"
        24 -> "Bezpečné a jednoduché!"
        25 -> "ปลอดภัยและง่ายดาย!"
        else -> "Safe and easy!"
    }

    /**
     * whereToHint forwards here, and the home map card's title uses it for every index except -1.
     * There is no -1 arm.
     */
    override fun destinationPrompt(): String = when (localeIndex) {
        14 -> "Where are you going?"
        15 -> "您要去哪里？"                         // Chinese
        16 -> "Hvor skal du hen?"                   // Danish
        17 -> "Minne menet?"                        // Finnish
        18 -> "Που πηγαίνετε;"                      // Greek
        19 -> "Ke mana Anda mau pergi?"             // Bahasa Indonesia
        20 -> "Ugiye he?"                           // Kinyarwanda
        21 -> "Where are you going?"                // English
        22 -> "Where are you going?"
        23 -> "Unde mergeți?"                       // Romanian
        24 -> "Kam cestujete?"                      // Slovak
        25 -> "คุณกำลังจะไปที่ไหน?"                   // Thai
        else -> "Where are you going?"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the question.
     */
    override fun fasterCarPrompt(): String = when (localeIndex) {
        14 -> "Want to get a car faster?"
        15 -> "希望更快叫到车？"                      // Chinese
        16 -> "Vil du have en bil hurtigere?"        // Danish
        17 -> "Haluatko auton nopeammin?"            // Finnish
        18 -> "Θέλετε να βρείτε ένα αυτοκίνητο γρηγορότερα;"  // Greek
        19 -> "Ingin mendapatkan mobil lebih cepat?" // Bahasa Indonesia
        20 -> "Urifuza kubona imodoka byihuse kurushaho?" // Kinyarwanda
        21 -> "Want to get a car faster?"            // English
        22 -> "Want to get a car faster?"
        23 -> "Doriți să găsiți o mașină mai rapid?" // Romanian
        24 -> "Chcete mať auto rýchlejšie?"          // Slovak
        25 -> "อยากได้รถเร็วขึ้นไหม?"                  // Thai
        else -> "Want to get a car faster?"
    }

    /**
     * Three methods here (this one, addCardPrompt and noFixedRates) fall back to Vietnamese rather
     * than English. Any index outside 14 through 25 but -1 therefore gets Vietnamese here but English
     * from the other methods.
     */
    override fun noFareMessage(): String = when (localeIndex) {
        // -1 has an arm equal to 21's text, and the else text differs.
        14 -> "ከይቅርታ ጋር ዕርሶ የጠየቁት አገልግሎት የለም"  // Amharic
        15 -> "糟糕，您的请求没有可用的资费。"       // Chinese
        16 -> "Hovsa, der er ingen tilgængelig takst for din forespørgsel."  // Danish
        17 -> "Hups, taksoja ei ole saatavilla."       // Finnish
        18 -> "Ωχ, δεν υπάρχει διαθέσιμο πρόγραμμα χρέωσης για το αίτημά σας."  // Greek
        19 -> "Aduh, tarif untuk permintaan Anda tidak tersedia."  // Bahasa Indonesia
        20 -> "Ayiiii! Nta biciro biboneka ku busabe bwawe."  // Kinyarwanda
        21 -> "Sorry, there is no available service for your request."  // English
        22 -> "در حال حاضر سرویسی در دسترس نیست"  // Persian
        23 -> "Hopa, nu există niciun tarif disponibil pentru solicitarea dvs."  // Romanian
        24 -> "Ospravedlňujeme sa, ale pre vašu žiadosť nemáme vhodnú tarifu."  // Slovak
        25 -> "อ๊ะ ไม่มีแผนราคาสำหรับคำร้องขอของคุณ"  // Thai
        -1 -> "Sorry, there is no available service for your request."
        else -> "Rất tiếc, không có dịch vụ cho yêu cầu của bạn."  // Vietnamese
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun updatingPayment(): String = when (localeIndex) {
        14 -> "Updating payment information."
        15 -> "正在更新付款信息。"                      // Chinese
        16 -> "Opdaterer betalingsoplysninger."           // Danish
        17 -> "Päivitetään maksutietoja."                 // Finnish
        18 -> "Ενημέρωση πληροφοριών πληρωμής."           // Greek
        19 -> "Memperbarui informasi pembayaran."         // Bahasa Indonesia
        20 -> "Kuvugurura amakuruyo kwishyura."           // Kinyarwanda
        21 -> "Updating payment information."             // English
        22 -> "Updating payment information."
        23 -> "Se actualizează informațiile de plată."    // Romanian
        24 -> "Aktualizácia platobných informácií."       // Slovak
        25 -> "กำลังอัปเดตข้อมูลการชำระเงิน" // Thai
        else -> "Updating payment information."
    }

    /**
     * -1 has an arm equal to 14's, 21's and 22's text. The else text is longer than all of them.
     */
    override fun addCardPrompt(): String = when (localeIndex) {
        14 -> "Add a credit card"
        15 -> "添加信用卡"                          // Chinese
        16 -> "Tilføj et kreditkort"              // Danish
        17 -> "Lisää luottokortti"                 // Finnish
        18 -> "Προσθέστε μια πιστωτική κάρτα"      // Greek
        19 -> "Tambahkan kartu kredit"             // Bahasa Indonesia
        20 -> "Kongeraho ikarita ya keredi"        // Kinyarwanda
        21 -> "Add a credit card"                  // English
        22 -> "Add a credit card"
        23 -> "Adăugați un card de credit"         // Romanian
        24 -> "Pridať kreditnú kartu"              // Slovak
        25 -> "เพิ่มบัตรเครดิต"  // Thai
        -1 -> "Add a credit card"
        else -> "Thêm thẻ tín dụng để tạo đơn hàng với các thông số đã chọn"  // Vietnamese
    }

    /**
     * Only the prefix depends on the index; days is appended unchanged. For example, "5" gives
     * "Days left: 5".
     */
    override fun daysLeft(days: String): String {
        val prefix = when (localeIndex) {
            14 -> "Days left: "
            15 -> "剩余天数："                 // Chinese
            16 -> "Dage tilbage: "            // Danish
            17 -> "Päiviä jäljellä: "         // Finnish
            18 -> "Απομένουσες ημέρες: "      // Greek
            19 -> "Sisa hari: "               // Bahasa Indonesia
            20 -> "Hasigaye iminsi: "         // Kinyarwanda
            21 -> "Days left: "               // English
            22 -> "Days left: "
            23 -> "Zile rămase: "             // Romanian
            24 -> "Zvyšné dni: "              // Slovak
            25 -> "เหลือวัน: "                 // Thai
            else -> "Days left: "
        }
        return prefix + days
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun emergencyLabel(): String = when (localeIndex) {
        14 -> "Emergency button"
        15 -> "紧急按钮"              // Chinese
        16 -> "Knap til nødopkald"   // Danish
        17 -> "Hätäpainike"           // Finnish
        18 -> "Κουμπί έκτακτης ανάγκης"  // Greek
        19 -> "Tombol darurat"        // Bahasa Indonesia
        20 -> "Ibuto yo guhamagara byihutirwa"  // Kinyarwanda
        21 -> "Emergency button"      // English
        22 -> "Emergency button"
        23 -> "Buton de urgență"      // Romanian
        24 -> "Núdzové tlačidlo"      // Slovak
        25 -> "ปุ่มฉุกเฉิน"           // Thai
        else -> "Emergency button"
    }

    /**
     * -1 has an arm equal to 21's text, and the else text differs.
     */
    override fun noFixedRates(): String = when (localeIndex) {
        14 -> "ቋሚ ተመን የለም"                       // Amharic
        15 -> "没有固定费率"                        // Chinese
        16 -> "Ingen faste priser"                // Danish
        17 -> "Ei kiinteää hintaa"                // Finnish
        18 -> "Χωρίς σταθερές χρεώσεις"           // Greek
        19 -> "Tidak ada tarif tetap"             // Bahasa Indonesia
        20 -> "Nta biciro ndahinduka bihari"      // Kinyarwanda
        21 -> "No fixed rates"                    // English
        22 -> "نرخ ثابتی وجود ندارد"              // Persian
        23 -> "Fără tarife fixe"                  // Romanian
        24 -> "Žiadne fixné sadzby"               // Slovak
        25 -> "ไม่มีอัตราแบบตายตัว"                // Thai
        -1 -> "No fixed rates"
        else -> "Không có tỷ giá cố định"         // Vietnamese
    }

    /**
     * Ignores visible; the call changes nothing here.
     */
    override fun setOptionVisible(visible: Boolean) {}

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun cancelConfirmWait(): String = when (localeIndex) {
        14 -> "Waiting for confirmation to cancel order."
        15 -> "正在等待确认取消订单。"                 // Chinese
        16 -> "Venter på bekræftelse for at annullere ordren." // Danish
        17 -> "Odotetaan vahvistusta tilauksen peruuttamisesta." // Finnish
        18 -> "Αναμονή επιβεβαίωσης για ακύρωση της παραγγελίας." // Greek
        19 -> "Menunggu konfirmasi untuk membatalkan order."   // Bahasa Indonesia
        20 -> "Gutegereza kwemeza cyangwa guhagarika icyatumijwe." // Kinyarwanda
        21 -> "Waiting for confirmation to cancel order."      // English
        22 -> "Waiting for confirmation to cancel order."
        23 -> "Se așteaptă confirmarea pentru anularea comenzii." // Romanian
        24 -> "Čaká sa na potvrdenie zrušenia objednávky."     // Slovak
        25 -> "กำลังรอการยืนยันเพื่อยกเลิกคำสั่ง" // Thai
        else -> "Waiting for confirmation to cancel order."
    }

    /**
     * Ignores visible, like setOptionVisible.
     */
    override fun setPromoVisible(visible: Boolean) {}

    /**
     * preorderFooter forwards here. There is no -1 arm.
     */
    override fun preorderHelp(): String = when (localeIndex) {
        14 -> "You can manage preorders in My orders."
        15 -> "您可以在“我的订单”中查看、管理或删除您的预订。"
        16 -> "Du kan se, styre eller slette dine forhåndsbestillinger i Mine ordrer."
        17 -> "Voit tarkastella, hallita tai poistaa ennakkotilauksia Omat tilaukseni -osiossa."
        18 -> "Μπορείτε να προβάλετε, να διαχειριστείτε ή να διαγράψετε τις προ-παραγγελίες σας στην καρτέλα Οι παραγγελίες μου."
        19 -> "Anda dapat melihat, mengelola, atau menghapus praorder Anda di Order Saya."
        20 -> "Ushobora gucungira ibyatumijwe mbere mu Byo natumije."
        21 -> "You can manage preorders in My orders."
        22 -> "You can manage preorders in My orders."
        23 -> "Puteți gestiona precomenzile din Comenzile mele."
        24 -> "Svoje predobjednávky môžete zobraziť, spravovať alebo odstrániť v časti Moje objednávky."
        25 -> "คุณสามารถจัดการ คำสั่งจองล่วงหน้า ได้ ใน คำสั่งของฉัน"
        else -> "You can manage preorders in My orders."
    }

    /**
     * dropoffLabel forwards here. There is no -1 arm.
     */
    override fun dropOffLabel(): String = when (localeIndex) {
        14 -> "Drop-off location"
        15 -> "下车地点"                             // Chinese
        16 -> "Afsætningssted"                       // Danish
        17 -> "Saapumispaikka"                       // Finnish
        18 -> "Τοποθεσία αποβίβασης"                 // Greek
        19 -> "Lokasi antar"                         // Bahasa Indonesia
        20 -> "Aho gusigara"                         // Kinyarwanda
        21 -> "Drop-off location"                    // English
        22 -> "Drop-off location"
        23 -> "Locația de destinație"                // Romanian
        24 -> "Miesto vysadenia"                     // Slovak
        25 -> "จุดที่ส่งผู้โดยสาร"                      // Thai
        else -> "Drop-off location"
    }

    // Localized label and message lookups, each selected by the locale index.

    override fun confirmCancelPrompt(): String = when (localeIndex) {
        // -1 has an arm of its own, and 21 holds a different text.
        14 -> "እርግጠኛ ኖት ትዕዛዙን ማቋረጥ ይፈልጋሉ?" // Amharic
        15 -> "您要取消订单吗？" // Simplified Chinese
        16 -> "Ønsker du virkelig at aflyse ordren?" // Danish
        17 -> "Haluatko todella perua tilauksen?" // Finnish
        18 -> "Είστε σίγουρος πως θέλετε να ακυρώσετε την παραγγελία;" // Greek
        19 -> "Anda yakin ingin membatalkan order?" // Indonesian
        20 -> "Ese koko urifuza guhagarika icyatumijwe?" //kinyarwanda
        21 -> "Дали навистина сакате да ја откажете нарачката?" //macedonian
        22 -> "آیا میخواهید سفارش را لغو کنید؟" //farsi
        23 -> "Sigur doriți să anulați comanda?" //Romanian
        24 -> "Chcete skutočne zrušiť objednávku?" //Slovak
        25 -> "คุณต้องการจะยกเลิกงานใช่ไหม?" //Thai
        -1 -> "Do you really want to cancel the order?"
        else -> "Bạn thực sự muốn hủy đơn hàng?"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share one English text.
     */
    override fun cancelWarning(): String = when (localeIndex) {
        14 -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // Amharic
        15 -> "我们注意到您取消了许多订单。请通过电话或电子邮件联系我们，我们将尽全力帮助您。如果您继续取消订单，我们将不得不暂停您的帐户。" // Simplified Chinese
        16 -> "Vi har bemærket, at du aflyser mange bestillinger. Kontakt os venligst via telefon eller e-mail, så hjælper vi dig gerne. Hvis du fortsætter med at aflyse bestillinger, bliver vi nødt til at suspendere din konto midlertidigt." // Danish
        17 -> "Huomasimme, että peruutat paljon tilauksia. Ota meihin yhteyttä puhelimitse tai sähköpostitse, niin autamme mielellämme. Jos jatkat tilausten peruuttamista, meidän on jäädytettävä tilisi tilapäisesti." // Finnish
        18 -> "Παρατηρήσαμε ότι ακυρώνετε πολλές παραγγελίες. Επικοινωνήστε μαζί μας μέσω τηλεφώνου ή email. Θα χαρούμε να σας βοηθήσουμε. Εάν συνεχίσετε να ακυρώνετε παραγγελίες, θα αναγκαστούμε να αναστείλουμε προσωρινά τον λογαριασμό σας." // Greek
        19 -> "Kami perhatikan Anda membatalkan banyak order. Silakan hubungi kami melalui telepon atau email, maka kami akan membantu Anda dengan senang hati. Jika Anda terus membatalkan order, kami terpaksa menangguhkan akun Anda untuk sementara." // Indonesian
        20 -> "Twabonye ko uri guhagarika ibyatumijwe byinshi. Bitumenyeshe uduhamagaye kuri telefone cyangwa utwandikiye kuri imeyiri kandi tuzashimishwa no kugufasha. Nukomeza guhagarika ibyatumijwe, dushobora guhagarika konti yawe by'igihe gito." // Kinyarwanda
        21 -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // Macedonian
        22 -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // Farsi
        23 -> "Am observat că anulați multe comenzi. Vă rugăm să ne contactați prin telefon sau e-mail și vă vom ajuta cu plăcere. Dacă continuați să anulați comenzile, va trebui să vă suspendăm temporar contul." // Romanian
        24 -> "Všimli sme si, že rušíte veľa objednávok. Obráťte sa na nás telefonicky alebo e-mailom a radi vám pomôžeme. Ak budete pokračovať v rušení objednávok, budeme musieť dočasne pozastaviť vaše konto." // Slovak
        25 -> "เราสังเกตพบว่า คุณกำลังยกเลิกคำสั่งจำนวนมาก กรุณาติดต่อเราทางโทรศัพท์หรืออีเมล แล้วเราจะยินดีช่วยเหลือคุณ หากคุณยกเลิกคำสั่งต่อไป เราจะต้องระงับบัญชีของคุณชั่วคราว" // Thai
        else -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // English
    }

    /**
     * orderCount follows a colon in every arm. There is no -1 arm.
     */
    override fun ordersLeftText(orderCount:String): String = when (localeIndex) {
        14 -> "Orders left: $orderCount"
        15 -> "剩余订单：$orderCount"
        16 -> "Ordrer tilbage: $orderCount"
        17 -> "Tilauksia jäljellä: $orderCount"
        18 -> "Απομένουσες παραγγελίες: $orderCount"
        19 -> "Sisa order: $orderCount"
        20 -> "Hasigaye ibyatumijwe: $orderCount"
        21 -> "Orders left: $orderCount"
        22 -> "Orders left: $orderCount"
        23 -> "Comenzi rămase: $orderCount"
        24 -> "Zostávajúce objednávky: $orderCount"
        25 -> "คำสั่งที่เหลือ: $orderCount"
        else -> "Orders left: $orderCount"
    }

    /**
     * paymentMethod is inserted as given. There is no -1 arm.
     */
    override fun paymentMethodHint(paymentMethod: String): String = when (localeIndex) {
        14 -> "To use $paymentMethod to pay for the order, please set a drop-off address." // Amharic
        15 -> "要使用 $paymentMethod 支付订单，请设置下车地址。" // Simplified Chinese
        16 -> "For at bruge $paymentMethod til at betale for ordren, skal du vælge afleveringsadressen"
        17 -> "Jos haluat, että tilauksen maksamisen välineenä on $paymentMethod, määritä jättöosoite." // Finnish
        18 -> "Για να χρησιμοποιήσετε τον λογαριασμό $paymentMethod για την πληρωμή της παραγγελίας, ορίστε μια διεύθυνση παράδοσης."
        19 -> "Untuk menggunakan $paymentMethod guna membayar order, silakan tetapkan alamat pengantaran."
        20 -> "Kugira ngo ukoreshe $paymentMethod mu kwishyura icyatumijwe, shyiraho aderesi y'aho usigara."
        21 -> "To use $paymentMethod to pay for the order, please set a drop-off address." // Macedonian
        22 -> "To use $paymentMethod to pay for the order, please set a drop-off address." // Farsi
        23 -> "Pentru a utiliza $paymentMethod pentru plata comenzii, setați o adresă de sosire."
        24 -> "Ak chcete na zaplatenie objednávky použiť $paymentMethod, nastavte adresu výstupu."
        25 -> "ในการใช้ $paymentMethod เพื่อชำระเงินสำหรับคำสั่ง กรุณาตั้งค่าที่อยู่สำหรับไปส่ง"
        else -> "To use $paymentMethod to pay for the order, please set a drop-off address."
    }

    /**
     * updateAvailableTitle forwards here. There is no -1 arm.
     */
    override fun updateAvailable(): String = when (localeIndex) {
        14 -> "Update available" // Amharic
        15 -> "有可用更新" // Simplified Chinese
        16 -> "Opdatering tilgængelig"
        17 -> "Päivitys saatavilla"
        18 -> "Διαθέσιμη ενημέρωση"
        19 -> "Pembaruan tersedia"
        20 -> "Icyavuguruwe kirahari"
        21 -> "Update available"
        22 -> "Update available"
        23 -> "Actualizare disponibilă"
        24 -> "Aktualizácia je dostupná"
        25 -> "มีอัปเดต"
        else -> "Update available"
    }

    /**
     * bonusTitle forwards here. There is no -1 arm.
     */
    override fun driverBonus(): String = when (localeIndex) {
        14 -> "Bonus for driver" // Amharic
        15 -> "给司机的奖金" // Simplified Chinese
        16 -> "Bonus til chauffør"
        17 -> "Bonus kuljettajalle"
        18 -> "Μπόνους για τον οδηγό"
        19 -> "Bonus untuk pengemudi"
        20 -> "Agahimbazamusyi k'umushoferi"
        21 -> "Bonus for driver"
        22 -> "Bonus for driver"
        23 -> "Bonus pentru șofer"
        24 -> "Bonus pre vodiča"
        25 -> "โบนัสสําหรับคนขับ"
        else -> "Bonus for driver"
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun promoCodeActive(): String = when (localeIndex) {
        14 -> "Code is active!" // Amharic
        15 -> "您的代码生效了！"
        16 -> "Din kode virker!"
        17 -> "Koodisi toimii!"
        18 -> "Ο κωδικός σας δουλεύει!"
        19 -> "Kode Anda berfungsi!"
        20 -> "Kode iri gukora!"
        21 -> "Code is active!"
        22 -> "Code is active!"
        23 -> "Codul dvs. funcționează!"
        24 -> "Váš kód funguje!"
        25 -> "รหัสของคุณได้ผล!"
        else -> "Code is active!"
    }

    /**
     * There is no -1 arm, so -1 reads the else label.
     */
    override fun payDriver(): String = when (localeIndex) {
        14 -> "Pay the driver" // Amharic
        15 -> "向司机付款" // Simplified Chinese
        16 -> "Betal chaufføren"
        17 -> "Maksa kuljettajalle"
        18 -> "Πληρώστε τον οδηγό"
        19 -> "Bayar pengemudi"
        20 -> "Kwishyura umushoferi"
        21 -> "Pay the driver"
        22 -> "Pay the driver"
        23 -> "Plătiți șoferul"
        24 -> "Zaplatiť vodičovi"
        25 -> "ชำระเงินให้คนขับ"
        else -> "Pay the driver"
    }

    /**
     * walletTopUpTitle forwards here. There is no -1 arm.
     */
    override fun topUpWallet(): String = when (localeIndex) {
        14 -> "Top up wallet" // Amharic
        15 -> "为钱包充值" // Simplified Chinese
        16 -> "Top op tegnebog"
        17 -> "Lisää saldoa lompakkoon"
        18 -> "Αναπλήρωση πορτοφολιού"
        19 -> "Isi ulang dompet"
        20 -> "Kongera amafaranga mu ikofi"
        21 -> "Top up wallet"
        22 -> "Top up wallet"
        23 -> "Reîncărcați portofelul"
        24 -> "Dobiť peňaženku"
        25 -> "เติมเงินกระเป๋าสตางค์"
        else -> "Top up wallet"
    }

    // Supplies localized UI strings, each getter selecting its string by the locale index.

    /**
     * Every getter is a when over localeIndex with arms only for 14 through 25 (and -1, English, where the
     * else is Vietnamese). Any other value, including 0 through 13, gets the else string. The getter runs on every read,
     * but localeIndex is a val, so one instance always returns the same text.
     */
    override val confirmPickUpPoint: String
        get() = when (localeIndex) {
            // There is no -1 arm; 14, 21, 22 and the else arm share the label.
            14 -> "Confirm pick-up point"
            15 -> "确认上车点"
            16 -> "Bekræft afhentningssted"
            17 -> "Vahvista noutopiste"
            18 -> "Επιβεβαίωση σημείου παραλαβής"
            19 -> "Konfirmasi titik jemput"
            20 -> "Kwemeza aho kugufatira"
            21 -> "Confirm pick-up point"
            22 -> "Confirm pick-up point"
            23 -> "Confirmați punctul de plecare"
            24 -> "Potvrďte miesto vyzdvihnutia"
            25 -> "ยืนยันจุดรับผู้โดยสาร"
            else -> "Confirm pick-up point"
        }

    /**
     * -1 has an arm equal to 21's text, and the else text differs.
     */
    override val orderCancelledMessage2: String
        get() = when (localeIndex) {
            14 -> "እርስዎ ባለመኖሩ ምክንያት ጥሪው ተሽሯል።"
            15 -> "由于您未在上车点出现，该订单已被取消。"
            16 -> "Ordren er aflyst, da du ikke var til stede på afhentningsstedet."
            17 -> "Tilaus perutaan, koska et ollut noutopaikalla."
            18 -> "Η παραγγελία ακυρώθηκε επειδή δεν ήσασταν στο σημείο παραλαβής."
            19 -> "Order ini dibatalkan karena Anda tidak ada di titik penjemputan."
            20 -> "Icyatumijwe cyahagaritswe kubera ko utageze aho ugifatira."
            21 -> "The order is cancelled because you were absent at the pick-up point."
            22 -> "رزرو لغو شده است زیرا راننده شما را پیدا نکرد"
            23 -> "Pentru că nu ați fost prezent la locul de preluare, comanda a fost anulată."
            24 -> "Objednávka bola zrušená, pretože ste sa nedostavili."
            25 -> "คำสั่งถูกยกเลิก เนื่องจากคุณไม่ปรากฏตัวที่จุดรับ"
            -1 -> "The order is cancelled because you were absent at the pick-up point."
            else -> "Đặt xe đã bị hủy vì bạn không có mặt."
        }

    /**
     * -1 has an arm of its own, and 21 holds a different text.
     */
    override val addPaymentMethodHint: String
        get() = when (localeIndex) {
            14 -> "ከአሽከርካሪዎች የተሻለ ዋጋ እንዲያገኙ ለማድረግ የተሻለ እድል ያላቸው የክፍያ ስልት ያክሉ"
            15 -> "添加另一种付款方式以获得更多便利"
            16 -> "Tilføj en anden betalingsmetode for at gøre det nemmere"
            17 -> "Lisää toinen maksutapa kätevyyden lisäämiseksi"
            18 -> "Προσθέστε μια άλλη μέθοδο πληρωμής για μεγαλύτερη ευκολία"
            19 -> "Tambahkan metode pembayaran lain agar semakin mudah"
            20 -> "Kongeraho uburyo bwo kwishyura kugira ngo bikunogere kurushaho"
            21 -> "Додадете го начинот на плаќање за да имате шанса да добиете подобра понуда од возачите"
            22 -> "شیوه پرداخت را اضاف کنید تا بهترین گزینه را برای محاسبه با راننده گان داشته باشید"
            23 -> "Adăugați o altă metodă de plată pentru mai mult confort"
            24 -> "Pridajte iný spôsob platby, aby ste to mali praktickejšie"
            25 -> "เพิ่มวิธีการชำระเงินอื่น เพื่อให้สะดวกสบายยิ่งขึ้น"
            -1 -> "Add a payment method to improve your chances of getting the best deal"
            else -> "Thêm phương thức thanh toán để tăng cơ hội nhận được thỏa thuận tốt nhất"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override val topUpCodeUsedMessage: String
        get() = when (localeIndex) {
            14 -> "Top-up code has already been used"
            15 -> "充值代码已被使用"
            16 -> "Top op-kode er allerede brugt"
            17 -> "Lisäyskoodi on jo käytetty"
            18 -> "Ο κωδικός αναπλήρωσης έχει ήδη χρησιμοποιηθεί"
            19 -> "Kode isi ulang/penambahan telah digunakan"
            20 -> "Kode yo kongeraho amafaranga yamaze gukoreshwa"
            21 -> "Top-up code has already been used"
            22 -> "Top-up code has already been used"
            23 -> "Codul de reîncărcare a fost deja utilizat"
            24 -> "Dobíjací kód už bol použitý"
            25 -> "รหัสเติมเงินมีการใช้ไปแล้ว"
            else -> "Top-up code has already been used"
        }

    /**
     * noDriversMessage forwards here. -1 has an arm equal to 21's.
     */
    override val noDriversAvailable: String
        get() = when (localeIndex) {
            14 -> "No available drivers"
            15 -> "无空闲司机"
            16 -> "Ingen ledige chauffører"
            17 -> "Ei käytettävissä olevia kuljettajia"
            18 -> "Μη διαθέσιμοι οδηγοί"
            19 -> "Pengemudi tidak tersedia"
            20 -> "Nta bashoferi baboneka"
            21 -> "No available drivers"
            22 -> "No available drivers"
            23 -> "Niciun șofer disponibil"
            24 -> "Žiadny voľný vodič"
            25 -> "ไม่พบคนขับ"
            -1 -> "No available drivers"
            else -> "Không có sẵn tài xế"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override val savedPlacesLabel: String
        get() = when (localeIndex) {
            14 -> "Saved places"
            15 -> "已保存地点"
            16 -> "Gemte steder"
            17 -> "Tallennetut paikat"
            18 -> "Αποθηκευμένα μέρη"
            19 -> "Tempat tersimpan"
            20 -> "Ahantu habitswe"
            21 -> "Saved places"
            22 -> "Saved places"
            23 -> "Locuri salvate"
            24 -> "Uložené miesta"
            25 -> "สถานที่ที่บันทึกไว้"
            else -> "Saved places"
        }

    /**
     * There is no -1 arm, so -1 reads the else sentence.
     */
    override val driverAssignedLaterMessage: String
        get() = when (localeIndex) {
            14 -> "Your driver will be assigned later"
            15 -> "稍后将分配您的司机"
            16 -> "Den chauffør bliver tildelt senere"
            17 -> "Kuljettajasi määritetään myöhemmin"
            18 -> "Ο οδηγός σας θα καθοριστεί αργότερα"
            19 -> "Pengemudi akan ditugaskan nanti"
            20 -> "Umushoferi wawe aragenwa mu nyuma"
            21 -> "Your driver will be assigned later"
            22 -> "Your driver will be assigned later"
            23 -> "Șoferul dvs.  va fi alocat mai târziu"
            24 -> "Váš vodič bude pridelený neskôr"
            25 -> "คนขับของคุณจะได้รับมอบหมายภายหลัง"
            else -> "Your driver will be assigned later"
        }

    /**
     * retryLabel() returns this property. -1 has an arm of its own, distinct from 21's.
     */
    override val retryLabel: String
        get() = when (localeIndex) {
            14 -> "እንደገና ይሞክሩ"
            15 -> "再试一次"
            16 -> "Prøv igen"
            17 -> "Yritä uudelleen"
            18 -> "Δοκιμάστε ξανά"
            19 -> "Coba lagi"
            20 -> "Ongera ugerageze"
            21 -> "Обидете се повторно"
            22 -> "دوباره تلاش نمائید"
            23 -> "Încercați din nou"
            24 -> "Skúste to znova"
            25 -> "ลองอีกครั้ง"
            -1 -> "Try again"
            else -> "Thử lại"
        }

    /**
     * driverArrivingMessage forwards here. -1 has an arm equal to 21's.
     */
    override val driverOnWayMessage: String
        get() = when (localeIndex) {
            14 -> "ነጂው መንገድ ላይ ነው"
            15 -> "司机已在路上"
            16 -> "Chaufføren er på vej"
            17 -> "Kuljettaja on tulossa"
            18 -> "Ο οδηγός είναι καθ' οδόν"
            19 -> "Pengemudi dalam perjalanan"
            20 -> "Umushoferi ari mu nzira"
            21 -> "Driver is on the way"
            22 -> "راننده در راه است"
            23 -> "Șoferul este pe drum"
            24 -> "Vodič je na ceste"
            25 -> "คนขับกำลังเดินทางมา"
            -1 -> "Driver is on the way"
            else -> "Tài xế đang đến"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override val updatePriceLabel: String
        get() = when (localeIndex) {
            14 -> "Update the price"
            15 -> "更新价格"
            16 -> "Opdater prisen"
            17 -> "Päivitä hinta"
            18 -> "Ενημέρωση της τιμής"
            19 -> "Perbarui harga"
            20 -> "Kuvugurura ibiciro"
            21 -> "Update the price"
            22 -> "Update the price"
            23 -> "Actualizați prețul"
            24 -> "Aktualizovať cenu"
            25 -> "อัปเดตราคา"
            else -> "Update the price"
        }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override val shareAppMessage: String
        get() = when (localeIndex) {
            14 -> "Share the app with your friends!"
            15 -> "和您的好友分享应用！"
            16 -> "Del appen med dine venner!"
            17 -> "Jaa sovellus ystäviesi kanssa!"
            18 -> "Μοιράσου την εφαρμογή με τους φίλους σου!"
            19 -> "Bagikan app ini dengan teman-teman!"
            20 -> "Gusangiza porogaramu inshuti zawe!"
            21 -> "Share the app with your friends!"
            22 -> "Share the app with your friends!"
            23 -> "Partajați aplicația cu prietenii dvs.!"
            24 -> "Zdieľaj aplikaciu s priateľmi!"
            25 -> "แบ่งปันแอพให้กับเพื่อน ๆ !"
            else -> "Share the app with your friends!"
        }

    /**
     * There is no -1 arm, so -1 reads the else hint.
     */
    override val referralCodeHint: String
        get() = when (localeIndex) {
            14 -> "Referral code, if you have one"
            15 -> "推荐代码（如有）"
            16 -> "Referencekode, hvis du har en"
            17 -> "Alennuskoodi, jos sinulla on sellainen"
            18 -> "Κωδικός αναφοράς, αν έχετε κάποιον"
            19 -> "Kode referral, jika ada"
            20 -> "Kode yo kurangira, niba hari iyo ufite"
            21 -> "Referral code, if you have one"
            22 -> "Referral code, if you have one"
            23 -> "Codul de recomandare, dacă aveți unul"
            24 -> "Referenčný kód, ak ho máte"
            25 -> "รหัสอ้างอิง ในกรณีที่คุณมีรหัส"
            else -> "Referral code, if you have one"
        }

    // Each getter returns the wording for the locale selected by the index, with a fallback for unknown indexes.

    override fun getGoingToText(): String = when (localeIndex) {
        // There is no -1 arm; 14, 21, 22 and the else arm share the text.
        14 -> "Going to"
        15 -> "目的地"
        16 -> "Kører til"
        17 -> "Määränpää:"
        18 -> "Μετάβαση στο"
        19 -> "Pergi ke"
        20 -> "Kujya"
        21 -> "Going to"
        22 -> "Going to"
        23 -> "Călătorie la"
        24 -> "Chystáte sa do"
        25 -> "ไปที่"
        else -> "Going to"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the warning.
     */
    override fun getDebtWarning(): String = when (localeIndex) {
        14 -> "Please pay off your debt to place a new order."
        15 -> "请偿还您的债务以下达新订单。"
        16 -> "Betal venligst din gæld for at afgive en ny ordre."
        17 -> "Maksa velkasi, jotta voit tehdä uuden tilauksen."
        18 -> "Εξοφλήστε το χρέος σας για να κάνετε νέα παραγγελία."
        19 -> "Lunasilah utang Anda agar dapat membuat order baru."
        20 -> "Ishyura umwenda kugira ngo utumize igishya."
        21 -> "Please pay off your debt to place a new order."
        22 -> "Please pay off your debt to place a new order."
        23 -> "Vă rugăm să vă plătiți datoria pentru a plasa o comandă nouă."
        24 -> "Ak chcete zadať novú objednávku, uhradte svoj dlh."
        25 -> "กรุณาชําระหนี้ของคุณ เพื่อส่งคำสั่งใหม่"
        else -> "Please pay off your debt to place a new order."
    }
    /**
     * -1 has an arm of its own, and 21 holds a different word.
     */
    override fun getCancelledStatus(): String = when (localeIndex) {
        14 -> "ተሰርዟል"
        15 -> "已取消"
        16 -> "Annulleret"
        17 -> "Peruttu"
        18 -> "Ακυρώθηκε"
        19 -> "Batal"
        20 -> "Byahagaritswe"
        21 -> "Откажано"
        22 -> "لغو شد"
        23 -> "Anulat"
        24 -> "Zrušené"
        25 -> "ถูกยกเลิก"
        -1 -> "Cancelled"
        else -> "Đã hủy"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getFindDriverText(): String = when (localeIndex) {
        14 -> "Find a driver"
        15 -> "查找司机"
        16 -> "Find en chauffør"
        17 -> "Etsi kuljettaja"
        18 -> "Βρείτε έναν οδηγό"
        19 -> "Cari pengemudi"
        20 -> "Gushakisha umushoferi"
        21 -> "Find a driver"
        22 -> "Find a driver"
        23 -> "Găsiți un șofer"
        24 -> "Nájsť vodiča"
        25 -> "ค้นหาคนขับ"
        else -> "Find a driver"
    }
    /**
     * 15 puts time in braces because letters follow it. There is no -1 arm.
     */
    override fun getDropOffAt(time: String): String = when (localeIndex) {
        14 -> "Drop off at $time"
        15 -> "在${time}下车"
        16 -> "Sæt af kl. $time"
        17 -> "Perillä klo $time"
        18 -> "Αποβίβαση στις $time"
        19 -> "Antar pukul $time"
        20 -> "Kugusiga saa $time"
        21 -> "Drop off at $time"
        22 -> "Drop off at $time"
        23 -> "Sosire la $time"
        24 -> "Vysadenie v $time"
        25 -> "ส่งผู้โดยสารเมื่อ $time"
        else -> "Drop off at $time"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getConfirmPointText(): String = when (localeIndex) {
        14 -> "Confirm point"
        15 -> "确认点"
        16 -> "Bekræft sted"
        17 -> "Vahvista piste"
        18 -> "Επιβεβαίωση σημείου"
        19 -> "Konfirmasi titik"
        20 -> "Kwemeza ahantu"
        21 -> "Confirm point"
        22 -> "Confirm point"
        23 -> "Confirmați punctul"
        24 -> "Potvrďte miesto"
        25 -> "ยืนยันจุด"
        else -> "Confirm point"
    }
    /**
     * -1 has an arm of its own, and 21 holds a different text.
     */
    override fun getOrderCancelledText(): String = when (localeIndex) {
        14 -> "ትዕዛዝ ተሰርዟል"
        15 -> "订单已取消"
        16 -> "Bestillingen er annulleret"
        17 -> "Tilaus peruttu"
        18 -> "Η παραγγελία ακυρώθηκε"
        19 -> "Order dibatalkan"
        20 -> "Icyatumijwe cyahagaritswe"
        21 -> "Нарчката е откажана"
        22 -> "سفارش لغو شد"
        23 -> "Comandă anulată"
        24 -> "Objednávka zrušená"
        25 -> "งานถูกยกเลิก"
        -1 -> "The order has been cancelled"
        else -> "Đơn hàng đã bị hủy"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun getBecomeDriverText(): String = when (localeIndex) {
        14 -> "Become a driver"
        15 -> "成为司机"
        16 -> "Bliv chauffør"
        17 -> "Ryhdy kuljettajaksi"
        18 -> "Γίνετε οδηγός"
        19 -> "Jadilah pengemudi"
        20 -> "Kuba umushoferi"
        21 -> "Become a driver"
        22 -> "Become a driver"
        23 -> "Deveniți șofer"
        24 -> "Staňte sa vodičom"
        25 -> "มาเป็นคนขับ"
        else -> "Become a driver"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun getTopUpCodeInvalidText(): String = when (localeIndex) {
        14 -> "Top-up code is invalid"
        15 -> "充值代码无效"
        16 -> "Top op-kode er ugyldig"
        17 -> "Lisäyskoodi on virheellinen"
        18 -> "Ο κωδικός αναπλήρωσης δεν είναι έγκυρος"
        19 -> "Kode isi ulang/penambahan tidak valid"
        20 -> "Kode yo kongeraho amafaranga si yo"
        21 -> "Top-up code is invalid"
        22 -> "Top-up code is invalid"
        23 -> "Codul de reîncărcare este nevalid"
        24 -> "Dobíjací kód je neplatný"
        25 -> "รหัสเติมเงินไม่ถูกต้อง"
        else -> "Top-up code is invalid"
    }
    /**
     * There is no -1 arm, so -1 reads the else label.
     */
    override fun getDropOffAddressText(): String = when (localeIndex) {
        14 -> "Drop-off address"
        15 -> "下车地址"
        16 -> "Afleveringsadresse"
        17 -> "Jättöosoite"
        18 -> "Διεύθυνση παράδοσης"
        19 -> "Alamat pengantaran"
        20 -> "Aderesi y'aho usigara"
        21 -> "Drop-off address"
        22 -> "Drop-off address"
        23 -> "Adresă de destinație"
        24 -> "Adresa výstupu"
        25 -> "ที่อยู่สำหรับส่งผู้โดยสาร"
        else -> "Drop-off address"
    }
    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the hint.
     */
    override fun getWalletDropOffHint(): String = when (localeIndex) {
        14 -> "To use the wallet to pay for the order, please set a drop-off address."
        15 -> "要使用钱包支付订单，请设置下车地址"
        16 -> "For at bruge tegnebogen til at betale for ordren, skal du vælge afleveringsadressen."
        17 -> "Jos haluat käyttää lompakkoa tilauksen maksamiseen, määritä jättöosoite."
        18 -> "Για να χρησιμοποιήσετε το πορτοφόλι για την πληρωμή της παραγγελίας, ορίστε τη διεύθυνση παράδοσης."
        19 -> "Untuk menggunakan dompet guna membayar order, silakan tetapkan alamat pengantaran."
        20 -> "Kugira ngo ukoreshe ikofi yo kwishyura icyatumijwe, shyiraho aderesi y'aho usigara."
        21 -> "To use the wallet to pay for the order, please set a drop-off address."
        22 -> "To use the wallet to pay for the order, please set a drop-off address."
        23 -> "Pentru a utiliza portofelul pentru plata comenzii, setați adresa de sosire."
        24 -> "Ak chcete na zaplatenie objednávky použiť peňaženku, nastavte adresu výstupu."
        25 -> "ในการใช้กระเป๋าสตางค์เพื่อชำระเงินคำสั่ง กรุณาตั้งค่าที่อยู่ดรอปออฟ"
        else -> "To use the wallet to pay for the order, please set a drop-off address."
    }
    /**
     * -1 has an arm of its own. Same texts as cancelOrderLabel2 except at 24.
     */
    override fun getCancelOrderText(): String = when (localeIndex) {
        14 -> "ትዕዛዙን ሰርዝ"
        15 -> "取消订单"
        16 -> "Aflys ordre"
        17 -> "Peru tilaus"
        18 -> "Ακύρωση παραγγελίας"
        19 -> "Batalkan order"
        20 -> "Guhagarika icyatumijwe"
        21 -> "Откажи нарачка"
        22 -> "لغو سفارش"
        23 -> "Anulați comanda"
        24 -> "Zrušené objednávky"
        25 -> "ยกเลิกงาน"
        -1 -> "Cancel order"
        else -> "Hủy đơn hàng"
    }

    /**
     * Other wording than getAddStop at some indices, such as 14 and 15. There is no -1 arm.
     */
    override fun getAddStopText(): String = when (localeIndex) {
        14 -> "Add a stop"
        15 -> "添加停车信息"
        16 -> "Tilføj stop"
        17 -> "Lisää pysähdyspiste"
        18 -> "Προσθήκη στάσης"
        19 -> "Tambah perhentian"
        20 -> "Kongeraho aho guhagarara"
        21 -> "Add a stop"
        22 -> "Add a stop"
        23 -> "Adăugați oprire"
        24 -> "Pridať zastávku"
        25 -> "เพิ่มจุดหยุด"
        else -> "Add a stop"
    }

    // Localized texts; localeIndex selects the language, unknown indices fall back to the default text.

    override fun discountLimitLabel(currency: String): String {
        // currency follows a colon in every arm. There is no -1 arm.
        return when (localeIndex) {
            14 -> "Discount limit: $currency"
            15 -> "折扣上限：$currency"
            16 -> "Grænse for rabatbeløb: $currency"
            17 -> "Alennusraja: $currency"
            18 -> "Όριο έκπτωσης: $currency"
            19 -> "Batas diskon: $currency"
            20 -> "Umubare ntarengwa wo kugabanya igiciro: $currency"
            21 -> "Discount limit: $currency"
            22 -> "Discount limit: $currency"
            23 -> "Limită reducere: $currency"
            24 -> "Limit zľavy: $currency"
            25 -> "ขีดจำกัดส่วนลด: $currency"
            else -> "Discount limit: $currency"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the label.
     */
    override fun surgeLabel(): String {
        return when (localeIndex) {
            14 -> "High demand"
            15 -> "高需求"
            16 -> "Stor efterspørgsel"
            17 -> "Korkea kysyntä"
            18 -> "Υψηλή ζήτηση"
            19 -> "Permintaan tinggi"
            20 -> "Ibisabwa cyane"
            21 -> "High demand"
            22 -> "High demand"
            23 -> "Cerere ridicată"
            24 -> "Vysoký dopyt"
            25 -> "ความต้องการสูง"
            else -> "High demand"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the note.
     */
    override fun pricingNote(): String {
        return when (localeIndex) {
            14 -> "Prices change depending on demand and traffic conditions."
            15 -> "价格根据需求和交通状况而变化。"
            16 -> "Priser ændrer sig afhængigt af efterspørgsel og trafikforhold."
            17 -> "Hinnat muuttuvat kysynnän ja liikenneolosuhteiden mukaan."
            18 -> "Οι τιμές αλλάζουν ανάλογα με τη ζήτηση και την κυκλοφορία στους δρόμους."
            19 -> "Perubahan harga bergantung pada kebutuhan dan kondisi lalu lintas."
            20 -> "Guhindura ibiciro biterwa n'ibisabwa n'imihanda."
            21 -> "Prices change depending on demand and traffic conditions."
            22 -> "Prices change depending on demand and traffic conditions."
            23 -> "Prețurile se schimbă în funcție de cerere și condițiile de trafic."
            24 -> "Zmena cien v závislosti od požiadaviek a dopravnej situácie."
            25 -> "การเปลี่ยนแปลงราคาขึ้นอยู่กับ ความต้องการและสภาพการจราจร"
            else -> "Prices change depending on demand and traffic conditions."
        }
    }

    /**
     * There is no -1 arm. Separate from orderNowButtonLabel, which words 15, 17 and 18
     * differently.
     */
    override fun orderActionLabel(): String {
        return when (localeIndex) {
            14 -> "Order now"
            15 -> "订单"
            16 -> "Bestil nu"
            17 -> "Varaa heti"
            18 -> "Κάντε κράτηση τώρα"
            19 -> "Pesan sekarang"
            20 -> "Gusaba serivisi ubu ngubu"
            21 -> "Order now"
            22 -> "Order now"
            23 -> "Comandați acum"
            24 -> "Objednať"
            25 -> "จองตอนนี้"
            else -> "Order now"
        }
    }

    /**
     * -1 has an arm equal to 21's text, and the else text differs.
     */
    override fun timeBeforeShiftLabel(): String {
        return when (localeIndex) {
            14 -> "ከፈረቃ በፊት ሰዓት"
            15 -> "轮班前时间"
            16 -> "Tid før skift"
            17 -> "Kellonaika ennen siirtymistä"
            18 -> "Ώρα πριν την αλλαγή"
            19 -> "Waktu sebelum pergeseran"
            20 -> "Igihe gisigaye mbere y'uko abakozi basimburane"
            21 -> "Time before shift"
            22 -> "قبل از زمان شیفت"
            23 -> "Ora înainte de schimbarea ceasului"
            24 -> "Čas pred zmenou"
            25 -> "เวลาก่อนเลื่อน"
            -1 -> "Time before shift"
            else -> "Thời gian trước khi chuyển đổi"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the message.
     */
    override fun deletingOrderMessage(): String {
        return when (localeIndex) {
            14 -> "Deleting order. Please, wait"
            15 -> "正在删除订单。请稍候"
            16 -> "Sletter ordre. Vent venligst"
            17 -> "Tilausta poistetaan. Odota"
            18 -> "Διαγραφή παραγγελίας. Παρακαλώ περιμένετε"
            19 -> "Menghapus order. Harap tunggu"
            20 -> "Gusiba icyatumijwe. Tegereza"
            21 -> "Deleting order. Please, wait"
            22 -> "Deleting order. Please, wait"
            23 -> "Se șterge comanda. Vă rugăm așteptați"
            24 -> "Odstraňuje sa objednávka. Prosím čakajte"
            25 -> "กำลังลบคำสั่ง กรุณารอสักครู่"
            else -> "Deleting order. Please, wait"
        }
    }

    /**
     * -1 has an arm equal to 21's. Each text spans two lines split by "\n".
     */
    override fun noDriverMessage(): String {
        return when (localeIndex) {
            14 -> "ማንም ሰው ቡኪነጉን መቀበል የማይችል ይመስላል፥ (\nን እባክዎን፣ በኋላ ይሞክሩ"
            15 -> "似乎没有司机可以接受您的预订 :(\n请稍后再试"
            16 -> "Det ser ud som om, ingen kunne tage imod din ordre :(\nPrøv venligst senere"
            17 -> "Näyttää siltä, että olemme kaikki juuri nyt varattuina :(\nYritä hetken kuluttua uudelleen tai soita keskukseemme 0600 100200, jotta saat tilauksesi jonoon."
            18 -> "Φαίνεται ότι κανένας δεν μπορούσε να λάβει την κράτησή σας :(\nΠαρακαλώ, δοκιμάστε αργότερα"
            19 -> "Sepertinya tidak ada yang bisa menerima pemesanan Anda :(\nCoba lagi nanti"
            20 -> "Birasa nk'aho nta n'umwe ushobora kwakira serivisi wasabye mbere :(\nUze kongera kugerageza"
            21 -> "Looks like no one can accept your order :(\nPlease try again later"
            22 -> "به نظر می رسد نمی تواند رزرو خود را انجام دهید: :(\nلطفا بعدا تلاش کنید"
            23 -> "Se pare că nimeni nu v-a putut prelua rezervarea :(\nVă rugăm să încercați mai târziu"
            24 -> "Zdá sa, že vašu rezerváciu nikto nemohol prijať:(\nProsím skúste neskôr"
            25 -> "เหมือนว่าไม่มีใครสามารถรับการจองของคุณ :(\nกรุณาลองในภายหลัง"
            -1 -> "Looks like no one can accept your order :(\nPlease try again later"
            else -> "Có vẻ như không có ai nhận đặt xe của bạn:(\nVui lòng thử lại sau"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the title.
     */
    override fun orderDetailsTitle(): String {
        return when (localeIndex) {
            14 -> "Order details"
            15 -> "订单详情"
            16 -> "Ordreoplysninger"
            17 -> "Tilauksen tiedot"
            18 -> "Στοιχεία παραγγελίας"
            19 -> "Detail order"
            20 -> "Ibisobanuro by'icyatumijwe"
            21 -> "Order details"
            22 -> "Order details"
            23 -> "Detalii comandă"
            24 -> "Podrobnosti objednávky"
            25 -> "รายละเอียดคำสั่ง"
            else -> "Order details"
        }
    }

    /**
     * -1 has an arm of its own, and 21 holds a different text.
     */
    override fun cardPaymentLabel(): String {
        return when (localeIndex) {
            14 -> "በካርድ ይክፈሉ"
            15 -> "信用卡付款"
            16 -> "Betal med kort"
            17 -> "Maksa kortilla"
            18 -> "Πληρωμή με Κάρτα"
            19 -> "Bayar dengan kartu"
            20 -> "Kwishyura ukoresheje ikarita"
            21 -> "Плаќање со картичка"
            22 -> "پرداخت با کارت"
            23 -> "Plătiți cu card"
            24 -> "Zaplatiť kartou"
            25 -> "ชำระด้วยบัตร"
            -1 -> "Pay by card"
            else -> "Thanh toán bằng thẻ"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the word.
     */
    override fun entranceLabel(): String {
        return when (localeIndex) {
            14 -> "Entrance"
            15 -> "入口"
            16 -> "Indgang"
            17 -> "Sisäänkäynti"
            18 -> "Είσοδος"
            19 -> "Jalur masuk"
            20 -> "Ubwinjiriro"
            21 -> "Entrance"
            22 -> "Entrance"
            23 -> "Intrare"
            24 -> "Vchod"
            25 -> "ทางเข้า"
            else -> "Entrance"
        }
    }

    /**
     * There is no -1 arm; 14, 21, 22 and the else arm share the text.
     */
    override fun driverArrivingStatus(): String {
        return when (localeIndex) {
            14 -> "Driver is almost here"
            15 -> "就快完成"
            16 -> "Chaufføren er næsten fremme"
            17 -> "Melkein perillä"
            18 -> "Σχεδόν έφθασε"
            19 -> "Akan segera tiba"
            20 -> "Umushoferi ari hafi kuhagera"
            21 -> "Driver is almost here"
            22 -> "Driver is almost here"
            23 -> "Aproape că a ajuns"
            24 -> "Takmer na mieste"
            25 -> "ใกล้จะไปถึงแล้ว"
            else -> "Driver is almost here"
        }
    }

    /**
     * -1 has an arm equal to 21's text, and the else text differs.
     */
    override fun driverRemovedMessage(): String {
        return when (localeIndex) {
            14 -> "Driver was removed from this order"
            15 -> "已从该订单撤销司机"
            16 -> "Chaufføren blev taget fra denne ordre"
            17 -> "Kuljettaja hylättiin tästä tilauksesta"
            18 -> "Ο οδηγός απορρίφθηκε από αυτήν την παραγγελία"
            19 -> "Pengemudi ditolak dari order ini"
            20 -> "Umushoferi yakuwe muri iki cyatumijwe"
            21 -> "Driver was removed from this order"
            22 -> "Driver was removed from this order"
            23 -> "Șoferul a fost respins pentru această comandă"
            24 -> "Vodič bol z tejto objednávky odstránený"
            25 -> "คนขับถูกปลดออกจากงานนี้"
            -1 -> "Driver was removed from this order"
            else -> "Tài xế đã bị hủy bỏ khỏi đơn hàng này"
        }
    }

    // Texts of the profile edit, phone code search and operation screens (TextProvider); only their English
    // wording is known, so every locale shows it; Save has its text in the tables (getSaveLabel).

    override fun accept(): String = "Accept"
    override fun addPhoto(): String = "Add photo"
    override fun attentionAction(): String = "Open settings"
    /**
     * getBackDescription and backLabel forward here, so both show this English word for every
     * index.
     */
    override fun back(): String = "Back"
    override fun cameraPermissionMessage(): String = "Allow access to the camera in the app settings to take a photo."
    /**
     * cancelLabel and cancelText forward here, so those texts read the same for every index.
     */
    override fun cancel(): String = "Cancel"
    override fun changePhoto(): String = "Change photo"
    override fun choosePhoto(): String = "Choose from gallery"
    /**
     * closeLabel forwards here.
     */
    override fun close(): String = "Close"
    override fun defaultIdTypeMessage(): String = "Please provide a valid identity document."
    override fun defaultStatusMessage(): String = "Something went wrong. Please try again later."
    override fun defaultStatusTitle(): String = "Service unavailable"
    override fun deleteAccount(): String = "Delete account"
    override fun deleteAccountMessage(): String = "Your profile and trip history will be deleted. This cannot be undone."
    override fun deleteAccountTitle(): String = "Delete your account?"
    override fun discard(): String = "Discard"
    override fun discardMessage(): String = "Your changes will be lost."
    override fun discardTitle(): String = "Discard changes?"
    /**
     * invalidEmail forwards here.
     */
    override fun emailInvalid(): String = "Enter a valid email address"
    override fun firstIdTypeMessage(): String = "Enter the number of your national ID card."
    override fun galleryPermissionMessage(): String = "Allow access to your photos in the app settings to choose a photo."
    override fun idTypeTitle(): String = "Identity document"
    override fun keepAccount(): String = "Keep account"
    override fun nameRequired(): String = "Enter your name"
    /**
     * invalidPhoneNumber forwards here.
     */
    override fun numberInvalid(): String = "Enter a valid phone number"
    /**
     * okLabel, errorButton and okText all forward here.
     */
    override fun ok(): String = "OK"
    override fun permissionTitle(): String = "Permission needed"
    /**
     * socialTitle forwards here.
     */
    override fun promptContact(): String = "Contact support"
    /**
     * continueLabel forwards here.
     */
    override fun promptContinue(): String = "Continue"
    override fun promptHelp(): String = "Help"
    /**
     * laterLabel and getNotNowButton forward here.
     */
    override fun promptLater(): String = "Later"
    override fun promptLogin(): String = "Log in"
    override fun promptRegister(): String = "Sign up"
    override fun promptRetry(): String = "Try again"
    /**
     * settingsTitle forwards here.
     */
    override fun promptSettings(): String = "Settings"
    override fun promptUpdate(): String = "Update"
    override fun removePhoto(): String = "Remove photo"
    override fun replacePhoto(): String = "Take a new photo"
    override fun save(): String = getSaveLabel()
    override fun savedMessage(): String = "Your profile has been updated."
    override fun savedTitle(): String = "Saved"
    override fun searchHint(): String = "Search country or code"
    override fun takePhoto(): String = "Take photo"
    override fun profileChangeFailed(): String = "Could not save your changes. Please try again."
    /**
     * number is inserted as given; "42" gives "Request 42 sent".
     */
    override fun ticketSentTitle(number: String): String = "Request $number sent"
    override fun ticketSentMessage(): String = "We have received your request and will reply soon."

    /** Wallet screen: the line under its title. */
    override fun getWalletDescription(): String = when (localeIndex) {
        // There is no -1 arm; 14, 21, 22 and the else arm share the text.
        14 -> "Top up your wallet and pay for your rides from its balance."
        15 -> "为钱包充值，用余额支付行程。"
        16 -> "Fyld din tegnebog op, og betal dine ture med saldoen."
        17 -> "Lisää lompakkoosi saldoa ja maksa matkasi sillä."
        18 -> "Αναπληρώστε το πορτοφόλι σας και πληρώστε τις διαδρομές σας από το υπόλοιπό του."
        19 -> "Isi ulang dompet Anda dan bayar perjalanan dengan saldonya."
        20 -> "Ongera amafaranga mu ikofi yawe maze wishyure ingendo zawe ukoresheje ayo afite."
        21 -> "Top up your wallet and pay for your rides from its balance."
        22 -> "Top up your wallet and pay for your rides from its balance."
        23 -> "Reîncărcați portofelul și plătiți cursele din sold."
        24 -> "Dobite si peňaženku a plaťte za jazdy z jej zostatku."
        25 -> "เติมเงินเข้ากระเป๋าสตางค์และชำระค่าเดินทางจากยอดเงินคงเหลือ"
        else -> "Top up your wallet and pay for your rides from its balance."
    }

    /** Wallet screen: the button that opens the wallet's transaction history. */
    override fun getHistoryLabel(): String = when (localeIndex) {
        // There is no -1 arm; 14, 21, 22 and the else arm share the label.
        14 -> "History"
        15 -> "历史记录"
        16 -> "Historik"
        17 -> "Historia"
        18 -> "Ιστορικό"
        19 -> "Riwayat"
        20 -> "Amateka"
        21 -> "History"
        22 -> "History"
        23 -> "Istoric"
        24 -> "História"
        25 -> "ประวัติ"
        else -> "History"
    }

    /** Promotions screen: its title, the same text as the menu item that opens it. */
    override fun getPromoTitle(): String = getPromotions()

    /** About screen: the rules of inviting friends with the referral code. */
    override fun getAboutDescription(): String = when (localeIndex) {
        // There is no -1 arm; 14, 21, 22 and the else arm share the text.
        14 -> "Share your referral code with friends. When they sign up with it and take their first ride, you both get a bonus."
        15 -> "与朋友分享您的推荐码。当他们使用推荐码注册并完成首次行程后，你们都将获得奖励。"
        16 -> "Del din henvisningskode med venner. Når de tilmelder sig med den og tager deres første tur, får I begge en bonus."
        17 -> "Jaa suosituskoodisi ystävillesi. Kun he rekisteröityvät sillä ja tekevät ensimmäisen matkansa, saatte molemmat bonuksen."
        18 -> "Μοιραστείτε τον κωδικό αναφοράς σας με φίλους. Όταν εγγραφούν με αυτόν και κάνουν την πρώτη τους διαδρομή, κερδίζετε και οι δύο ένα μπόνους."
        19 -> "Bagikan kode referral Anda kepada teman. Saat mereka mendaftar dengannya dan melakukan perjalanan pertama, kalian berdua mendapat bonus."
        20 -> "Sangiza inshuti zawe kode yawe yo kuranga. Nibiyandikisha bayikoresheje bagakora urugendo rwabo rwa mbere, mwembi muzabona agahimbazamusyi."
        21 -> "Share your referral code with friends. When they sign up with it and take their first ride, you both get a bonus."
        22 -> "Share your referral code with friends. When they sign up with it and take their first ride, you both get a bonus."
        23 -> "Distribuiți codul de recomandare prietenilor. Când se înregistrează cu el și fac prima cursă, primiți amândoi un bonus."
        24 -> "Zdieľajte svoj odporúčací kód s priateľmi. Keď sa s ním zaregistrujú a absolvujú prvú jazdu, obaja získate bonus."
        25 -> "แชร์รหัสแนะนำของคุณกับเพื่อน เมื่อเพื่อนสมัครด้วยรหัสนี้และเดินทางครั้งแรก คุณทั้งสองจะได้รับโบนัส"
        else -> "Share your referral code with friends. When they sign up with it and take their first ride, you both get a bonus."
    }

    /** Pickup details screen: the hint of the comment on the pickup address. */
    override fun getAddressCommentHint(): String = when (localeIndex) {
        // getSecondHint also forwards here. There is no -1 arm.
        14 -> "Entrance, floor, landmark"
        15 -> "入口、楼层、地标"
        16 -> "Indgang, etage, pejlemærke"
        17 -> "Sisäänkäynti, kerros, maamerkki"
        18 -> "Είσοδος, όροφος, σημείο αναφοράς"
        19 -> "Pintu masuk, lantai, patokan"
        20 -> "Umuryango, igorofa, ikimenyetso"
        21 -> "Entrance, floor, landmark"
        22 -> "Entrance, floor, landmark"
        23 -> "Intrare, etaj, punct de reper"
        24 -> "Vchod, poschodie, orientačný bod"
        25 -> "ทางเข้า ชั้น จุดสังเกต"
        else -> "Entrance, floor, landmark"
    }

    /** Pickup details screen: the hint of the order's comment, which is the comment for the driver. */
    override fun getOrderCommentHint(): String = driverCommentLabel()

    /** Pickup details screen: the button that saves the entered details. */
    override fun getSaveLabel(): String = when (localeIndex) {
        // save() and saveLabel() both forward here. There is no -1 arm.
        14 -> "Save"
        15 -> "保存"
        16 -> "Gem"
        17 -> "Tallenna"
        18 -> "Αποθήκευση"
        19 -> "Simpan"
        20 -> "Bika"
        21 -> "Save"
        22 -> "Save"
        23 -> "Salvați"
        24 -> "Uložiť"
        25 -> "บันทึก"
        else -> "Save"
    }

    /** Trips screen: the heading of the first section, the trips still going on. */
    override fun firstHeaderTitle(): String = when (localeIndex) {
        // There is no -1 arm; 14, 21, 22 and the else arm share the heading.
        14 -> "Current trips"
        15 -> "当前行程"
        16 -> "Aktuelle ture"
        17 -> "Nykyiset matkat"
        18 -> "Τρέχουσες διαδρομές"
        19 -> "Perjalanan saat ini"
        20 -> "Ingendo ziri gukorwa"
        21 -> "Current trips"
        22 -> "Current trips"
        23 -> "Curse curente"
        24 -> "Aktuálne jazdy"
        25 -> "การเดินทางปัจจุบัน"
        else -> "Current trips"
    }

    /** Trips screen: the heading of the second section, the trips already over. */
    override fun secondHeaderTitle(): String = when (localeIndex) {
        // There is no -1 arm, so -1 reads the else heading.
        14 -> "Past trips"
        15 -> "过往行程"
        16 -> "Tidligere ture"
        17 -> "Aiemmat matkat"
        18 -> "Προηγούμενες διαδρομές"
        19 -> "Perjalanan sebelumnya"
        20 -> "Ingendo zabanje"
        21 -> "Past trips"
        22 -> "Past trips"
        23 -> "Curse anterioare"
        24 -> "Minulé jazdy"
        25 -> "การเดินทางที่ผ่านมา"
        else -> "Past trips"
    }

    /** The name of the corporate account payment method. */
    fun corporateAccountLabel(): String = when (localeIndex) {
        // Not an override, so it is reachable only through this class's own type. There is no -1
        // arm.
        14 -> "Corporate account"
        15 -> "公司帐户"
        16 -> "Virksomhedskonto"
        17 -> "Yritystili"
        18 -> "Εταιρικός λογαριασμός"
        19 -> "Akun perusahaan"
        20 -> "Konti y'ikigo"
        21 -> "Corporate account"
        22 -> "Corporate account"
        23 -> "Cont corporativ"
        24 -> "Firemný účet"
        25 -> "บัญชีองค์กร"
        else -> "Corporate account"
    }

    // The screens' texts (ScreenStrings), the form screens' (Strings), the place form's and the payment selection's.
    override fun getBackDescription(): String = back()
    /**
     * Returns the rateOrderText property, so this title follows that table.
     */
    override fun ratingTitle(): String = rateOrderText
    /**
     * Reads a string resource, so it needs resources to be set and follows the resources' locale,
     * not localeIndex.
     */
    override fun tariffLabel(): String = text(R.string.tariff_label)
    override fun distanceLabel(): String = text(R.string.distance_label)
    override fun durationLabel(): String = text(R.string.duration_label)
    /**
     * Forwards to getTipLabel's table.
     */
    override fun tipLabel(): String = getTipLabel()
    override fun commentHint(): String = text(R.string.comment_hint)
    override fun onboardingTitle(): String = text(R.string.onboarding_title)
    override fun preorderTitle(): String = getPreorderLabel()
    override fun preorderHint(): String = text(R.string.preorder_hint)
    override fun preorderFooter(): String = preorderHelp()
    /**
     * Forwards to addressLabel's table.
     */
    override fun addressInputHint(): String = addressLabel()
    override fun saveLabel(): String = getSaveLabel()
    /**
     * Forwards to driverBonus's table.
     */
    override fun bonusTitle(): String = driverBonus()
    override fun bonusFooter(): String = driverBonusHint()
    override fun bonusValueLabel(): String = extraAmountLabel()
    /**
     * Forwards to the argument-less accept(), an English literal, not to accept(o).
     */
    override fun bonusAcceptLabel(): String = accept()
    override fun backLabel(): String = back()
    override fun cancelLabel(): String = cancel()
    /**
     * Returns the driverLabelText property.
     */
    override fun driverLabel(): String = driverLabelText
    /**
     * Shows the order-now label.
     */
    override fun preorderSkip(): String = orderNowButtonLabel()
    override fun getTipsTitle(): String = getDefaultTipsLabel()
    override fun getPickupDetailsTitle(): String = text(R.string.pickup_details_title)
    override fun getAboutTitle(): String = getInviteFriendsLabel()
    override fun tripsTitle(): String = getMyOrdersLabel()
    /**
     * Returns the setBonusAmountText property.
     */
    override fun bonusButtonLabel(): String = setBonusAmountText
    override fun fieldText(): String = text(R.string.field_text)
    override fun invalidEmail(): String = emailInvalid()
    override fun invalidPhoneNumber(): String = numberInvalid()
    override fun confirmTitle(): String = text(R.string.card_confirm_title)
    override fun confirmMessage(): String = text(R.string.card_confirm_message)
    override fun okLabel(): String = ok()
    override fun firstNoticeTitle(): String = text(R.string.card_first_notice_title)
    override fun firstNoticeMessage(): String = text(R.string.card_first_notice_message)
    override fun secondNoticeTitle(): String = text(R.string.card_second_notice_title)
    override fun secondNoticeMessage(): String = text(R.string.card_second_notice_message)
    override fun selectCountryLabel(): String = text(R.string.select_country_label)
    override fun cardNumberError(): String = text(R.string.card_number_error)
    override fun expiryError(): String = text(R.string.expiry_error)
    override fun cvvError(): String = text(R.string.cvv_error)
    override fun postalCodeError(): String = text(R.string.postal_code_error)
    override fun continueLabel(): String = promptContinue()
    override fun savingCardText(): String = text(R.string.saving_card_text)
    /**
     * The toolbar title is cancelOrder's label.
     */
    override fun getToolbarTitle(): String = cancelOrder()
    /**
     * Passes number and date as the format arguments of the reservation_subject resource.
     */
    override fun formatSubject(number: Any?, date: Any?): String = text(R.string.reservation_subject, number, date)
    override fun getDefaultSubject(): String = text(R.string.default_subject)
    override fun getHeaderText(): String = getAddPlace()
    override fun getCheckLabel(): String = text(R.string.place_check_label)
    override fun getScreenName(): String = text(R.string.document_screen_name)
    override fun getPrimaryButtonText(): String = text(R.string.document_button)
    override fun getNationalNumberHint(): String = text(R.string.national_number_hint)
    override fun getDocumentNumber(): String = text(R.string.document_number_hint)
    override fun getEmailHint(): String = text(R.string.email_hint)
    /**
     * Forwards to getName's table.
     */
    override fun getFirstHint(): String = getName()
    override fun getSecondHint(): String = getAddressCommentHint()
    override fun getAboutText(): String = getAboutWalletLabel()
    override fun getSubtitle(): String = text(R.string.payment_selection_subtitle)
    /**
     * Forwards to getWalletTitle.
     */
    override fun getTitle(): String = getWalletTitle()
    override fun getFooter(): String = text(R.string.add_wallet_label)
    override fun getHeader(): String = getSelectCurrency()
    override fun getPrimaryText(): String = text(R.string.no_currency_title)
    /**
     * Forwards to getWalletUnavailableMessage.
     */
    override fun getSecondaryText(): String = getWalletUnavailableMessage()
    override fun paymentText(): String = text(R.string.payment_change_failed)
    /**
     * Two keys map to tables. Any other key is lowercased and looked up as a string resource name
     * in the R class's package, so "BY_CASH" becomes "by_cash". getIdentifier returns 0 for a
     * missing name, and getString(0) then throws Resources.NotFoundException.
     */
    override fun getPaymentName(key: String): String = when (key) {
        "BY_COUPON" -> getCouponLabel()
        "BY_CARD" -> getCardLabel()
        else -> text(resources!!.getIdentifier(key.lowercase(), "string", R::class.java.`package`!!.name))
    }
    override fun getDefaultName(): String = text(R.string.default_payment_message)
    /**
     * paymentName fills the wallet_added resource's placeholder.
     */
    override fun walletAddedText(paymentName: String): String = text(R.string.wallet_added, paymentName)

    // The shared texts (i18n.LocalizedStrings) and the saved cards, get-in-touch and logout screens' (strings.Strings).
    override fun appName(): String = text(R.string.app_name)
    /**
     * name fills the greeting resource's placeholder.
     */
    override fun greeting(name: String): String = text(R.string.greeting, name)
    /**
     * Returns the retryLabel property.
     */
    override fun retryLabel(): String = retryLabel
    override fun closeLabel(): String = close()
    /**
     * Returns the errorTitle property.
     */
    override fun errorTitle(): String = errorTitle
    override fun noConnectionMessage(): String = text(R.string.no_connection_message)
    /**
     * Forwards to somethingWentWrongMessage.
     */
    override fun serverErrorMessage(): String = somethingWentWrongMessage()
    override fun loadingMessage(): String = text(R.string.loading_message)
    override fun callLabel(): String = getCallLabel()
    override fun messageLabel(): String = getWriteMessage()
    override fun doneLabel(): String = text(R.string.done_label)
    override fun nextLabel(): String = text(R.string.next_label)
    /**
     * Forwards to rangeText.
     */
    override fun priceRange(from: String, to: String): String = rangeText(from, to)
    override fun confirmLabel(): String = text(R.string.confirm_label)
    override fun yesLabel(): String = text(R.string.yes_label)
    override fun noLabel(): String = text(R.string.no_label)
    override fun settingsTitle(): String = promptSettings()
    override fun profileTitle(): String = text(R.string.profile_title)
    override fun paymentsTitle(): String = getPaymentLabel()
    override fun couponApplied(code: String): String = text(R.string.coupon_applied, code)
    override fun estimatedFare(amount: String): String = text(R.string.estimated_fare, amount)
    override fun couponsTitle(): String = getYourCouponsLabel()
    override fun addCouponLabel(): String = addCouponText()
    override fun pickupLabel(): String = pickUp()
    override fun dropoffLabel(): String = dropOffLabel()
    override fun addStopLabel(): String = getAddStop()
    override fun removeStopLabel(): String = text(R.string.remove_stop_label)
    override fun whereToHint(): String = destinationPrompt()
    /**
     * Returns the myLocationLabel property.
     */
    override fun currentLocationLabel(): String = myLocationLabel
    override fun locationDisabledMessage(): String = text(R.string.location_disabled_message)
    override fun enableLocationLabel(): String = text(R.string.enable_location_label)
    override fun permissionDeniedMessage(): String = text(R.string.permission_denied_message)
    override fun driverArrived(driverName: String): String = text(R.string.driver_arrived, driverName)
    override fun searchAddressHint(): String = text(R.string.search_address_hint)
    override fun noResultsMessage(): String = text(R.string.no_results_message)
    /**
     * Returns the driverOnWayMessage property.
     */
    override fun driverArrivingMessage(): String = driverOnWayMessage
    override fun tripStartedMessage(): String = getOrderStartedLabel()
    override fun tripCompletedMessage(): String = getCompletedLabel()
    override fun rateTripTitle(): String = rateOrderText
    override fun cashLabel(): String = getCashLabel()
    override fun cardLabel(): String = getCardLabel()
    override fun addCardLabel(): String = getAddCardLabel()
    override fun cardExpiredMessage(): String = text(R.string.card_expired_message)
    /**
     * Returns the lookingForDriverMessage property.
     */
    override fun searchingDriverMessage(): String = lookingForDriverMessage
    override fun paymentFailed(reason: String): String = text(R.string.payment_failed, reason)
    override fun cancellationFee(amount: String): String = text(R.string.cancellation_fee, amount)
    /**
     * Returns the noDriversAvailable property.
     */
    override fun noDriversMessage(): String = noDriversAvailable
    /**
     * Returns the cancelOrderLabel property.
     */
    override fun cancelOrderLabel(): String = cancelOrderLabel
    override fun cancelReasonTitle(): String = getReasonLabel()
    override fun scheduleRideLabel(): String = getPreorderLabel()
    override fun laterLabel(): String = promptLater()
    override fun faresTitle(): String = text(R.string.fares_title)
    override fun editPlaceTitle(): String = text(R.string.edit_place_title)
    /**
     * Forwards to pickUpAt.
     */
    override fun pickupTime(time: String): String = pickUpAt(time)
    override fun editStopsTitle(): String = text(R.string.edit_stops_title)
    override fun arrivalMinutes(minutes: String): String = text(R.string.arrival_minutes, minutes)
    override fun waypointsTitle(): String = text(R.string.waypoints_title)
    override fun deleteLabel(): String = text(R.string.delete_label)
    override fun shareLabel(): String = getShareLabel()
    override fun distanceText(distance: String): String = text(R.string.distance_text, distance)
    override fun couponExpired(code: String): String = text(R.string.coupon_expired, code)
    override fun helpTitle(): String = getGetHelpLabel()
    override fun logoutLabel(): String = text(R.string.logout_label)
    override fun termsTitle(): String = text(R.string.terms_title)
    /**
     * Forwards to getCompletedLabel; the next three read resources.
     */
    override fun getStringL(): String = getCompletedLabel()
    override fun getStringJ0(): String = text(R.string.top_ups_heading)
    override fun getStringLowerV(): String = text(R.string.transfers_heading)
    override fun getStringF(): String = text(R.string.failed_heading)
    override fun threeDsTitle(): String = text(R.string.three_ds_title)
    override fun confirmDialogTitle(): String = text(R.string.three_ds_leave_title)
    override fun confirmDialogPositive(): String = text(R.string.three_ds_leave)
    override fun confirmDialogNegative(): String = text(R.string.three_ds_stay)
    override fun errorButton(): String = ok()
    override fun errorMessage(): String = somethingWentWrongMessage()
    override fun walletTopUpTitle(): String = topUpWallet()
    override fun walletTopUpSubtitle(): String = getTopUpBalanceLabel()
    override fun transactionsTitle(): String = text(R.string.transactions_title)
    override fun selectLabel(): String = text(R.string.select_label)
    override fun documentImageTitle(): String = text(R.string.document_image_title)
    override fun socialTitle(): String = promptContact()
    override fun okText(): String = ok()
    override fun cancelText(): String = cancel()
    /**
     * Forwards to confirmLabel, which reads a resource.
     */
    override fun confirmText(): String = confirmLabel()
    override fun loadingText(): String = loadingMessage()
    override fun deleteErrorTitle(): String = text(R.string.card_delete_error_title)
    override fun deleteErrorMessage(): String = text(R.string.card_delete_error_message)
    override fun activePaymentsMessage(): String = text(R.string.card_active_payments_message)
    override fun statusSuccessText(): String = text(R.string.status_success)
    override fun statusFailureText(): String = text(R.string.status_failure)
    /**
     * Forwards to somethingWentWrongMessage.
     */
    override fun initialStepError(): String = somethingWentWrongMessage()
    override fun firstStepError(): String = somethingWentWrongMessage()
    override fun secondStepError(): String = somethingWentWrongMessage()
    override fun panelTitle(): String = text(R.string.contact_panel_title)
    /**
     * value fills the contact_panel_message placeholder.
     */
    override fun panelMessage(value: String): String = text(R.string.contact_panel_message, value)
    override fun screenTitle(): String = text(R.string.saved_cards_title)
    override fun cardsHeader(): String = text(R.string.saved_cards_header)
    override fun cardsHint(): String = text(R.string.saved_cards_hint)
    override fun footerTitle(): String = text(R.string.saved_cards_footer_title)
    override fun footerText(): String = text(R.string.saved_cards_footer_text)

    // The launch screens' texts (Texts): the code's own where it has them, else the application's string resources.
    override fun getTurnOnLocationButton(): String = enableLocationLabel()
    /**
     * Forwards to promptLater.
     */
    override fun getNotNowButton(): String = laterLabel()
    /**
     * Forwards to the updateAvailable table.
     */
    override fun updateAvailableTitle(): String = updateAvailable()
    /**
     * Reads its resource, so it needs resources set.
     */
    override fun getStartupText(): String = text(R.string.startup_text)
    override fun getLocationInfoTitle(): String = text(R.string.location_info_title)
    override fun getLocationInfoMessage(): String = text(R.string.location_info_message)
    override fun getLocationInfoHint(): String = text(R.string.location_info_hint)
    override fun getLocationInfoButton(): String = text(R.string.location_info_button)
    override fun accessDeniedMessage(): String = text(R.string.access_denied_message)
    override fun blockedMessage(): String = text(R.string.blocked_message)
    override fun configErrorMessage(): String = text(R.string.config_error_message)
    override fun configErrorTitle(): String = text(R.string.config_error_title)
    override fun disconnectedTitle(): String = text(R.string.disconnected_title)
    override fun failureMessage(): String = text(R.string.failure_message)
    override fun failureTitle(): String = text(R.string.failure_title)
    override fun loginMessage(): String = text(R.string.login_message)
    override fun loginRequiredMessage(): String = text(R.string.login_required_message)
    override fun loginTitle(): String = text(R.string.login_title)
    override fun migratedErrorMessage(): String = text(R.string.migrated_error_message)
    override fun otherAppMessage(): String = text(R.string.other_app_message)
    override fun otherAppTitle(): String = text(R.string.other_app_title)
    override fun profileMessage(): String = text(R.string.profile_message)
    override fun progressMessage(): String = text(R.string.progress_message)
    override fun retryableErrorMessage(): String = text(R.string.retryable_error_message)
    override fun sessionErrorMessage(): String = text(R.string.session_error_message)
    override fun sessionErrorTitle(): String = text(R.string.session_error_title)
    override fun unavailableMessage(): String = text(R.string.unavailable_message)
    override fun updateAvailableMessage(): String = text(R.string.update_available_message)
    override fun updateRequiredMessage(): String = text(R.string.update_required_message)
    override fun updateRequiredTitle(): String = text(R.string.update_required_title)
    override fun waitingMessage(): String = text(R.string.waiting_message)
    // texts.TextResources: a status screen's on/off setting (the launch dialog's update notices switch)
    override fun enabledText(): String = text(R.string.setting_on)
    /**
     * Reads the setting_off resource.
     */
    override fun disabledText(): String = text(R.string.setting_off)
    // app.signup.TripWorker.Texts: the launch messages (the demo notice, the terms step's progress)
    override fun demoText(): String = text(R.string.demo_message)
    /**
     * Reads terms_progress_message.
     */
    override fun progressText(): String = text(R.string.terms_progress_message)
    // app.mvp.ViewContext: the home map card's texts by the keys it looks up (app.texts.CardTexts, the add-card button);
    // the title and the add-card button in the app's language where it has them, else English
    override fun texts(): Map<String, String> = mapOf("MAP_CARD_TITLE" to if (localeIndex != -1) destinationPrompt() else text(R.string.map_card_title),
        "MAP_CARD_SUBTITLE" to text(R.string.map_card_subtitle), "MAP_CARD_SUBTITLE_VALUE" to text(R.string.map_card_subtitle_value),
        "MAP_CARD_HEADER" to text(R.string.map_card_header), "MAP_CARD_ADD_CARD" to if (localeIndex != -1) getAddCardLabel() else text(R.string.map_card_add_card),
        "MAP_CARD_ADD_CARD_HINT" to text(R.string.map_card_add_card_hint))
}
