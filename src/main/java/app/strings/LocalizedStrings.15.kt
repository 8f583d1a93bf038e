package app.strings

import ui.UiState
import labels.LabelSource
import orders.OrderTextProvider
import hints.HintSource
import describe.Describable
import display.DisplayLabels
import presentation.Displayable

/** Every text is chosen by [localeIndex], which picks the language variant. */
class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    /**
     * Every method maps the same indices, 14 to 25, and anything else falls to its else branch. So
     * a new locale needs a branch in each method, or it silently gets the fallback text. Because
     * localeIndex is a val, switching language means creating a new instance.
     */
    override fun inviteMessage2(code: String, amount: String, appName: String, url: String): String =
        when (localeIndex) {
            // Arguments are placed by name inside each template, so a language can order them
            // differently without any change at the call site. For example, 15 puts appName before
            // amount. Values are inserted verbatim, with no escaping or formatting.
            14 -> "Hey! Use my invite code, $code, and get a discount up to $amount with $appName. Download app now $url"
            15 -> "嘿！试用我的邀请码$code并使用$appName获取高达$amount的免费预约优惠。立即下载应用$url"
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
     * The else text here differs from the English used by 21 and 22. An index outside 14..25
     * therefore does not always produce English, and callers cannot treat else as an English
     * default.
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
            else -> "Không có phiếu giảm giá"
        }

    /**
     * This is intentionally a no-op. Every text depends on localeIndex alone, so nothing from the
     * UI state has to be kept.
     */
    override fun onAttach(state: UiState) {}

    /**
     * As with noCouponsText, the fallback here differs from the English branches. The same holds
     * for lookingForDriver.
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
            else -> "Tài xế được chỉ định"
        }

    /**
     * Percent spacing follows each language: 17 and 24 write "100 %" with a space, while the
     * others attach the sign to the number. Keep this when editing the strings.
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
            else -> "Tìm kiếm tài xế"
        }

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
     * The time is nullable, and a Kotlin string template renders null as the literal text "null".
     * So a missing time produces, for example, "Order started at null" rather than dropping the
     * phrase. Callers that may lack a time should decide before calling.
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
     * This returns plain text only. It carries no amount and does not check funds itself.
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
}
