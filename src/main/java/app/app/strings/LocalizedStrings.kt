package app.strings

import details.Describable
import labels.LabelSource
import orders.OrderTextProvider
import hints.HintSource
import display.DisplayLabels
import views.Displayable

// Localized texts; localeIndex selects the language, unknown indices fall back to the default text.
class LocalizedStrings(
    val localeIndex: Int
) : DisplayStrings, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {
    /**
     * The currency is appended verbatim after the colon, with no formatting or trimming. For
     * example, discountLimitLabel("EUR") with localeIndex 16 returns "Grænse for rabatbeløb: EUR".
     * An empty currency leaves the label ending in ": ".
     */
    override fun discountLimitLabel(currency: String): String {
        // Only indices 14 through 25 have their own branch. Every other value, including negatives
        // and 0 to 13, takes the else branch. Each method repeats this same index set, so a new
        // index must be added to every method to be handled the same way.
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
     * Returns a fixed label with no arguments, so the result depends only on localeIndex and is
     * the same on every call.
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
     * A full sentence ending in punctuation, meant to stand alone rather than be joined to other
     * text.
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
     * Label for the order action. Every branch returns a non-empty string, so callers never
     * receive an empty label.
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
     * The else text here is not the same as the text at index 21. Anything outside 14 to 25 gets
     * the else string exactly as written.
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
            23 -> "Ora după schimbarea ceasului"
            24 -> "Čas pred zmenou"
            25 -> "เวลาก่อนเลื่อน"
            else -> "Thời gian trước khi chuyển đổi"
        }
    }

    /**
     * Shown while an order is being deleted. The text asks the user to wait and carries no
     * progress value.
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
     * The "\n" in every branch splits this message into two lines, so whatever shows it must allow
     * multi-line text. Each branch is a complete sentence, with no arguments to fill in.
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
            else -> "Có vẻ như không có ai nhận đặt xe của bạn:(\nVui lòng thử lại sau"
        }
    }

    /**
     * Title text with no parameters. The result is a plain literal chosen by localeIndex.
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
     * Every branch returns a non-empty literal, and no argument is interpolated.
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
            else -> "Thanh toán bằng thẻ"
        }
    }

    /**
     * A single-word label in most branches, so it fits short UI slots.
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
     * A status text for the driver's approach, returned as a literal with nothing interpolated.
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
     * Shown after a driver leaves an order. It names no driver or order, so one string serves
     * every case.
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
            else -> "Tài xế đã bị hủy bỏ khỏi đơn hàng này"
        }
    }

}
