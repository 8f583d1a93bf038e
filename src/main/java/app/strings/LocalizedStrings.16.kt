package app.strings

import app.common.Describable
import app.display.DisplayLabels
import app.hints.HintSource
import app.labels.LabelSource
import app.orders.OrderTextProvider
import app.ui.Displayable

// Message and label lookups that pick a string by the locale index.
class LocalizedStrings(
    /** Index of the locale whose strings are returned. */
    val localeIndex: Int
) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    // ── Errors & consent ─────────────────────────────────────────────────────

    override val regionUnavailableMessage: String
        get() = when (localeIndex) {
            // Only indices 14 to 25 have their own branch here. Any other value, negative ones
            // included, takes the else text. Indices 14, 21 and 22 repeat that fallback text word
            // for word, so a change to the English wording means editing all four places in this
            // lookup.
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
     * The app name is spliced into the middle of the text, so its position differs per locale.
     * Some entries put it on a new line with "\n" and others keep it inline. For example, with
     * appName = "Ride", index 14 gives "Application \nRide collects location data…", while index
     * 16 gives "Appen Ride indsamler…" on one line.
     */
    override fun getLocationConsentMessage(appName: String): String = when (localeIndex) {
        14 -> "Application \n$appName collects location data to enable tracking your path only during the ride, even when the app is closed or not in use."
        // The braces are required here. Kotlin identifiers may contain CJK letters, so
        // "$appName收集" would be read as a reference to a name "appName收集" and would not compile.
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
     * The when runs again on every read and nothing is cached. Because localeIndex is a val, one
     * instance always returns the same text.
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
            // A new locale index needs a branch in every lookup of this class. A lookup without
            // one does not fail; it quietly returns its else text.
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
            else -> "Giá tối thiểu"
        }

    // ── Wallet / feedback / order ────────────────────────────────────────────

    override val thankYouMessage: String
        get() = when (localeIndex) {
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

}
