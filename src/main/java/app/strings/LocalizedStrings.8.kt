package app.strings

import display.DisplayLabels
import texts.Describable
import labels.LabelSource
import orders.OrderTextProvider
import hints.HintSource
import screens.Displayable

// Localized UI labels and messages, selected by locale index.
class LocalizedStrings(
    val localeIndex: Int
) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    /**
     * Indices 14 to 25 each have their own text. Every other index, including 0 to 13 and
     * negatives, falls to the else text, which differs from the index-21 text here.
     */
    override fun verifyBookingTimeLabel(): String = when (localeIndex) {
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
        else -> "Xác nhận thời gian đặt xe"
    }

    /**
     * Same index layout as verifyBookingTimeLabel. Any unlisted index gets the else text.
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
        else -> "Thay đổi thời gian đặt xe"
    }

    /**
     * Indices 21 and 22 have no branch here, so they get the else text "Price". The same holds for
     * every label that skips them.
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
     * The "\n" splits each message into two lines, so the view showing it must allow more than one
     * line.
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
        else -> "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"
    }

    /**
     * The minute figure is fixed inside each string and does not come from any value. Changing the
     * wait time means editing every branch.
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
     * Form is matched exactly against plural-category names such as "one" and "few", and null
     * counts as "other". Count is inserted as given, so no number is parsed or checked. For
     * example ("1", "one") gives "1 seat", but ("1", null) gives "1 seats".
     */
    override fun formatSeatCount(count: String, form: String?): String = when (localeIndex) {
        14 -> if ((form ?: "other") == "one") "$count seat" else "$count seats" // am
        // Form is ignored here, so every count gives the same pattern.
        15 -> "座位数：$count" // zh
        16 -> "$count " + (if ((form ?: "other") == "one") "sæde" else "sæder") // da
        // Every form reaches the single else branch, so "one" and "other" give the same text.
        17 -> {
            val f = form ?: "other"
            when (f) { else -> "Istuimet: $count" } // fi
        }
        18 -> "$count " + (if ((form ?: "other") == "one") "θέση" else "θέσεις") // el
        19 -> "Kursi: $count" // id
        // Only "one" picks the singular wording. Any other form, or null, gets the plural.
        20 -> {
            val f = form ?: "other"
            when (f) { "one" -> "Umwanya wo kwicaramo $count" ; else -> "Imyanya yo kwicaramo $count" } // rw
        }
        21 -> if ((form ?: "other") == "one") "$count seat" else "$count seats" // en
        // This uses the same singular/plural split as index 21.
        22 -> if ((form ?: "other") == "one") "$count seat" else "$count seats" // fa
        // There are three shapes. ("3", "few") gives "3 locuri", ("1", "one") gives "1 loc", and
        // ("20", null) gives "Locuri: 20".
        23 -> {
            val f = form ?: "other"
            when (f) { "few" -> "$count locuri" ; "one" -> "$count loc" ; else -> "Locuri: $count" } // ro
        }
        // "few" and the else branch return the same text. Only "one" puts the count first.
        24 -> {
            val f = form ?: "other"
            when (f) { "one" -> "$count miesto na sedenie" ; "few" -> "Miesta na sedenie: $count" ; else -> "Miesta na sedenie: $count" } // sk
        }
        // Form is ignored, and the count always follows the colon.
        25 -> "ที่นั่ง: $count" // th
        else -> if ((form ?: "other") == "one") "$count seat" else "$count seats"
    }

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
     * Indices 21 and 22 have their own branches here, unlike the coupon and price labels.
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
        else -> "Tính toán"
    }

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
     * Indices 21 and 22 return identical text. Only an index outside 14 to 25 reaches the else
     * message.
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
        else -> "Đã xảy ra lỗi. Vui lòng thử lại sau."
    }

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
}
