package app.strings

import display.DisplayLabels
import displayable.Displayable
import hints.HintSource
import labels.LabelSource
import orders.OrderTextProvider
import texts.Describable

// Localized UI texts; localeIndex selects the language of each returned string.
class LocalizedStrings(@JvmField val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    /**
     * Each getter re-runs its `when` on every read and caches nothing. Because `localeIndex` is a
     * `val`, one instance always answers in the same language. Only indices 14 through 25 have
     * their own branch. Any other value, negative ones included, falls to `else`.
     */
    override val previousTripText: String
        get() = when (localeIndex) {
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
     * Here `else` does not repeat the text of any numbered branch, so an index outside 14..25 does
     * not get the same string as 21. The same holds for the promo code, completed, driver label
     * and flag-down texts. In the other getters, `else` returns the same string as index 14.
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
            else -> "Không may mắn hôm nay!"
        }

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
     * Some branches end with a full stop and others do not. The text reaches callers as is, so any
     * punctuation change shows up in the UI.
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
            else -> "Mã số khuyến mại không hợp lệ"
        }

    /**
     * Indices 14, 21, 22 and `else` share the long sentence about a nearby order. The other
     * branches return a shorter text about finishing a previous order.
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
     * Indices 21 and 22 return different texts here, although both match `else` in getters such as
     * `plannedStatusText`.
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
            else -> "Hoàn tất"
        }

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
            else -> "Tài xế"
        }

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
     * The count is inserted exactly as given, with no number formatting and no plural forms. For
     * example, "3" with index 16 gives "Invitationer tilbage: 3", and an empty string leaves
     * nothing after the colon.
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
     * This one and `changePaymentLabelText` return the same text for most indices but differ at
     * 18, 19 and 23. Merging them would change what those locales show.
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
     * Keep this text separate from `changePaymentMethodText`. Only the 18, 19 and 23 branches tell
     * the two apart.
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
            else -> "Phí vẫy xe"
        }
}
