package app.strings

import format.MessageFormatter
import text.TextJoiner
import H3.a_2
import df.d_2
import ef.b_2
import n.l_2
import n.x_2
import orders.OrderTextProvider
import hints.HintSource
import labels.DisplayLabels
import display.Displayable
import java.util.Arrays

// Supplies the localized trip, tip, coupon, wallet and sharing strings for the locale selected by
// localeIndex, and collapses repeated groups of stack frames.
open class LocalizedStrings(
    @JvmField val localeIndex: Int,
) : StringCatalog, b_2, x_2, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    /**
     * Every lookup in this class maps localeIndex 14 to 25 to its own string. Any other value,
     * including negative ones, takes the else branch.
     */
    override fun getOnTripLabel(): String = when (localeIndex) {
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
        else -> "Đang trên đường đi"
    }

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
        else -> "Phiếu giảm giá"
    }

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
        else -> "Tiền mặt"
    }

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
        else -> "Thêm thẻ"
    }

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
        else -> "Mã số khuyến mại hiện tại đã hết hạn hoặc quá hạn sử dụng.\nVui lòng thử mã số khác."
    }

    /**
     * Each locale supplies text placed before and after the tip.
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
        // This locale adds text only before the tip, with nothing after it.
        25 -> TextJoiner.join("ค่าทิป ", tip)
        else -> MessageFormatter.wrap("Tip ", tip, ".")
    }

    /**
     * The link is appended unchanged after the localized sentence.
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
     * Intentionally does nothing for either argument.
     */
    override fun c(state: l_2?, flag: Boolean) {}

    override fun accept(o: Any?) {
        // A null argument passes this cast. A non-null argument that is not a Throwable throws
        // ClassCastException.
        val t = o as Throwable?
        a_2.R(d_2(t))
    }

    /**
     * Drops a group of frames once it has repeated back to back more than ten times, keeping the
     * first ten copies. Example: a two-frame pair repeated 15 times (30 frames) becomes 20 frames.
     * A single frame repeating forms a group of length one.
     */
    override fun collapseStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it last started a step of the scan. A repeat of that
        // frame marks a candidate group of length k - found.
        val seen = HashMap<StackTraceElement, Int>()
        // Scratch output of the same size. idx never passes trace.size because at most one slot is
        // written per input frame.
        val result = trace.copyOf()
        var idx = 0
        var repeats = 1
        var k = 0
        while (k < trace.size) {
            val el = trace[k]
            // found is always below k, so len is at least 1.
            val found = seen[el]
            var last = k
            var grouped = false
            if (found != null) {
                val len = k - found
                // Keeps the comparison from reading past the end when too few frames remain to
                // hold a full copy of the group.
                if (k + len <= trace.size) {
                    var m = 0
                    while (m < len) {
                        // The candidate counts only if every frame from k matches the frames from
                        // found, in order. A partial match is treated as an ordinary frame.
                        if (trace[found + m] != trace[k + m]) {
                            break
                        }
                        ++m
                    }
                    // m reaches len only when the loop finished without a mismatch.
                    if (m >= len) {
                        // A repeated group is copied at most 10 times in a row, then skipped.
                        if (repeats < 10) {
                            // The matched copy is kept as a block, so the output still shows the
                            // group in order.
                            System.arraycopy(trace, k, result, idx, len)
                            idx += len
                            ++repeats
                        }
                        // Jumps past the whole matched copy, whether it was kept or dropped. The
                        // next step can then test for yet another repeat.
                        last = k + len - 1
                        grouped = true
                    }
                }
            }

            if (!grouped) {
                result[idx++] = trace[k]
                // Any frame outside a matched group ends the run, so a later repeat starts
                // counting from one again.
                repeats = 1
            }
            // Only the frame at the start of each step is recorded. Frames inside a skipped group
            // keep their older indices.
            seen[el] = k
            k = last + 1
        }

        val collapsed = Arrays.copyOfRange(result, 0, idx)
        // Returns a shorter array only when some frames were dropped.
        if (idx < trace.size) {
            return collapsed
        }

        // When nothing was dropped, and also for an empty trace, the caller gets back the same
        // array it passed in.
        return trace
    }
}
