package app.strings

import displaylabels.DisplayLabels
import description.Describable
import label.LabelSource
import ordertext.OrderTextProvider
import hint.HintSource
import display.Displayable

// Supplies localized UI strings, each getter selecting its string by the locale index.
class LocalizedStrings(val localeIndex: Int) : StringProvider,
    Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels,
    Displayable {

    /**
     * Every getter is a when over localeIndex with arms only for 14 through 25. Any other value,
     * including negatives and 0 through 13, gets the else string. The getter runs on every read,
     * but localeIndex is a val, so one instance always returns the same text.
     */
    override val confirmPickUpPoint: String
        get() = when (localeIndex) {
            // Indices 14, 21 and 22 give the same English text as the fallback here. Editing only
            // the else branch leaves those three arms unchanged.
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
     * The fallback here is the Vietnamese sentence, so an index such as 3 yields "Đặt xe đã bị hủy
     * vì bạn không có mặt." The fallback language differs per getter. It is English for
     * confirmPickUpPoint, topUpCodeUsedMessage, savedPlacesLabel, driverAssignedLaterMessage,
     * updatePriceLabel, shareAppMessage and referralCodeHint, and Vietnamese for the rest.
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
            else -> "Đặt xe đã bị hủy vì bạn không có mặt."
        }

    /**
     * Index 21 gives Cyrillic text here and index 22 Persian, while confirmPickUpPoint gives
     * English for both. Each getter keeps its own table, so adding a locale means adding an arm to
     * every getter.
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
            else -> "Thêm phương thức thanh toán để tăng cơ hội nhận được thỏa thuận tốt nhất"
        }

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
     * A new index without an arm here gets "Không có sẵn tài xế", with no error.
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
            else -> "Không có sẵn tài xế"
        }

    /**
     * As in the other getters, the arm order has no effect because each arm matches one exact
     * value. Duplicate index values in one when would leave only the first reachable.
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
     * Index 14 gives Ethiopic script here but English in confirmPickUpPoint, so the script for an
     * index can differ from one getter to the next.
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
            else -> "Thử lại"
        }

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
            else -> "Tài xế đang đến"
        }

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

}
