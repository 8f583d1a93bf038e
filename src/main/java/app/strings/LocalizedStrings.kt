package app.strings

import android.graphics.Path
import ef.Describable
import kotlin.text.Charsets
import n.LabelSource
import pg.ByteString
import pg.checkOffsetAndCount
import q3.OrderTextProvider
import qg.decodeHexDigit
import w.HintSource
import cb.DisplayLabels
import zb.Displayable

/**
 * variant picks which translation each method returns. Only 14 through 25 have their own branches,
 * and any other value falls to the else branch. The else text differs between methods, so callers
 * should not expect one language for unknown values.
 */
open class LocalizedStrings(@JvmField val variant: Int) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    companion object {
        /** Decodes standard or URL-safe base64, returning null on malformed input. */
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            // Trailing padding and whitespace carry no data.
            var limit = text.length
            // Only trailing '=' and whitespace are stripped here. An '=' anywhere else reaches the
            // else branch below and fails the decode.
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Each base64 character carries six bits.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = text[pos]
                // 'A' is 65, so 'A'..'Z' map to 0..25, 'a' (97) minus 71 gives 26..51, and '0'
                // (48) plus 4 gives 52..61. Both the standard and the URL-safe characters for 62
                // and 63 are accepted.
                val bits = when (c) {
                    in 'A'..'Z' -> c.code - 65
                    in 'a'..'z' -> c.code - 71
                    in '0'..'9' -> c.code + 4
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }
                // word is never reset. Older bits shift out past the top of the Int, and every
                // byte taken below reads only the low 24 bits, so the stale high bits do no harm.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }
            // Leftover characters after the last full group of four: one character is only 6 bits
            // and cannot make a byte, so the input is rejected. Two characters (12 bits) give one
            // byte, and three (18 bits) give two.
            when (inCount % 4) {
                1 -> return null
                // The 12 bits sit at the bottom of word. Shifting left by 12 places them at bits
                // 12..23, and shr 16 takes their top 8. The last 4 bits are padding and are
                // dropped.
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                3 -> {
                    // Shifting left by 6 pads the 18 bits to a full 24-bit group, so the same
                    // shifts as a full group apply. For example, "TWE=" trims to "TWE" (19, 22,
                    // 4), giving word 79236 and shifted 5071104; shr 16 gives 77 ('M') and shr 8
                    // gives 97 ('a') after toByte.
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // Returns out itself when nothing was over-allocated, avoiding a second array.
            val bytes = if (outCount == out.size) out else out.copyOf(outCount)
            return ByteString(bytes)
        }

        @JvmStatic
        fun decodeHex(text: String): ByteString {
            // Each byte needs two hex digits, so odd-length text fails with
            // IllegalArgumentException.
            require(text.length % 2 == 0) { "Unexpected hex string: $text" }
            val result = ByteArray(text.length / 2)
            for (i in result.indices) {
                // The first digit of each pair is the high nibble; "4d" gives 4 shl 4 + 13 = 77.
                val high = decodeHexDigit(text[i * 2]) shl 4
                result[i] = (decodeHexDigit(text[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            // The source text is kept alongside the bytes it was encoded from.
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // A new Path on each call: one straight segment from the start point to the end point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            val byteCount = bytes.size
            checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
            // copyOfRange gives the ByteString its own array, so later writes to bytes do not
            // change the result.
            return ByteString(bytes.copyOfRange(0, byteCount))
        }
    }

    override fun pickupAddressLabel(): String =
        when (variant) {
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

    override fun badLabel(): String =
        when (variant) {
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

    override fun promoCodeLabel(): String =
        when (variant) {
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
            else -> "M\u00e3 s\u1ed1 khuy\u1ebfn m\u1ea1i"
        }

    override fun addressLabel(): String =
        when (variant) {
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
     * The text holds a newline, so it shows as two lines wherever line breaks are honored.
     */
    override fun orderCancelledMessage(): String =
        when (variant) {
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
            else -> "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"
        }

    override fun driverCommentLabel(): String =
        when (variant) {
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

    override fun driverBonusHint(): String =
        when (variant) {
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

    override fun orderLabel(): String =
        when (variant) {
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

    override fun paymentMethodLabel(): String =
        when (variant) {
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

    override fun orderStatusChangeError(): String =
        when (variant) {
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
            else -> "Không thể thay đổi trạng thái đơn hàng"
        }

    /**
     * routeText is inserted as given, with no escaping or formatting. Variant 15 joins it without
     * a space.
     */
    override fun withFromPrefix(routeText: String): String =
        when (variant) {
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
            else -> "Từ $routeText"
        }

    override fun orderNotCreatedMessage(): String =
        when (variant) {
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
            else -> "Đơn hàng không được tạo"
        }
}
