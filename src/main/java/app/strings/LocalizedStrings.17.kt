package app.strings

import core.AppContextHolder
import display.DisplayLabels
import hints.HintSource
import labels.Label
import labels.LabelSource
import order.OrderTextProvider
import settings.Settings
import settings.SettingsStore
import text.Describable
import ui.Displayable

/**
 * Provides fixed texts for locale indices 14 to 25. localeIndex is set once at construction, so
 * showing another locale needs a new instance. Every text is picked by a when on localeIndex. An
 * index that matches no constant takes the else branch. That branch is Vietnamese for
 * cancellationFeeMessage, contactLabel and paymentDeclinedMessage, and English for all the other
 * texts.
 */
class LocalizedStrings(val localeIndex: Int) :
    StringProvider, Describable, LabelSource, OrderTextProvider,
    HintSource, DisplayLabels, Displayable {

    val settings: Settings
        @Synchronized
        get() = SettingsStore.load(AppContextHolder.context())?.settings ?: Settings.defaultSettings()

    /**
     * fee is placed unchanged at the end of the sentence in every branch, so the caller must pass
     * it already formatted, currency included. For fee "12.50" the default branch ends in "tính
     * phí 12.50".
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
            else -> "Đặt xe bị hủy vì bạn không xuất hiện. Bạn đã bị tính phí $fee"
        }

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
            else -> "Liên hệ"
        }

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
     * Both arguments are inserted unchanged, so units and currency come from the caller. For
     * amount "300" and limit "1000" the default gives "300, max 1000". IDX_ZH uses a full-width
     * comma and gives "300，最多 1000".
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
     * Returns false for every label.
     */
    override fun canApply(label: Label): Boolean = false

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
            else -> "Thanh toán bị từ chối. Thử phương thức thanh toán khác."
        }

    // Locale indices; any other value falls back to the Vietnamese texts.
    private companion object {
        /**
         * Each index must stay distinct. If two constants shared a value, every when would take
         * the first matching branch, and the later branch would never be used.
         */
        const val IDX_AM = 14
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
}
