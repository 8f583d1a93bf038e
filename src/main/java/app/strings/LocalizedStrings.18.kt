package app.strings

import text.Describable
import display.DisplayLabels
import labels.LabelSource
import orders.OrderTextProvider
import hints.HintSource
import views.Displayable

// Localized user-facing strings, each selected by the locale index, plus two empty setters.
class LocalizedStrings(
    @JvmField val localeIndex: Int   // selects the translation; unknown values fall back to the default branch
) : StringProvider,
    Describable,
    LabelSource,
    OrderTextProvider,
    HintSource,
    DisplayLabels,
    Displayable {

    /**
     * Only indices 14 through 25 have branches, so any other value, including negatives, takes the
     * else text. Indices 14, 21 and 22 give the same English text as the default.
     */
    override fun safeAndEasyTagline(): String = when (localeIndex) {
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
     * The English branches 14, 21, 22 and the default must stay identical for the fallback to
     * match the explicit English indices.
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
     * than English. Any index outside 14 through 25 therefore gets Vietnamese here but English
     * from the other methods.
     */
    override fun noFareMessage(): String = when (localeIndex) {
        // Index 14 is Amharic in this method and in noFixedRates, while every other method gives
        // English for 14.
        14 -> "ከይቅርታ ጋር ዕርሶ የጠየቁት አገልግሎት የለም"  // Amharic
        15 -> "糟糕，您的请求没有可用的资费。"       // Chinese
        16 -> "Hovsa, der er ingen tilgængelig takst for din forespørgsel."  // Danish
        17 -> "Hups, taksoja ei ole saatavilla."       // Finnish
        18 -> "Ωχ, δεν υπάρχει διαθέσιμο πρόγραμμα χρέωσης για το αίτημά σας."  // Greek
        19 -> "Aduh, tarif untuk permintaan Anda tidak tersedia."  // Bahasa Indonesia
        20 -> "Ayiiii! Nta biciro biboneka ku busabe bwawe."  // Kinyarwanda
        21 -> "Sorry, there is no available service for your request."  // English
        // Index 22 is Persian only here and in noFixedRates. Elsewhere 22 repeats the English
        // text.
        22 -> "در حال حاضر سرویسی در دسترس نیست"  // Persian
        23 -> "Hopa, nu există niciun tarif disponibil pentru solicitarea dvs."  // Romanian
        24 -> "Ospravedlňujeme sa, ale pre vašu žiadosť nemáme vhodnú tarifu."  // Slovak
        25 -> "อ๊ะ ไม่มีแผนราคาสำหรับคำร้องขอของคุณ"  // Thai
        else -> "Rất tiếc, không có dịch vụ cho yêu cầu của bạn."  // Vietnamese
    }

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
     * The Vietnamese default differs from the other branches in length and wording. Callers laying
     * out this label should not assume it is as short as "Add a credit card".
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
        else -> "Thêm thẻ tín dụng để tạo đơn hàng với các thông số đã chọn"  // Vietnamese
    }

    /**
     * The days argument is appended unchanged, with no number formatting or pluralisation, so an
     * empty string yields just the prefix.
     */
    override fun daysLeft(days: String): String {
        val prefix = when (localeIndex) {
            14 -> "Days left: "
            // This prefix ends with a full-width colon and no space, unlike the other prefixes,
            // which end with ": ".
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
        // For example, index 16 with days "3" gives "Dage tilbage: 3", and an unknown index gives
        // "Days left: 3".
        return prefix + days
    }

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
     * This method uses the same index-to-language layout as noFareMessage: Amharic at 14, Persian
     * at 22 and Vietnamese as the fallback.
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
        else -> "Không có tỷ giá cố định"         // Vietnamese
    }

    override fun setOptionVisible(visible: Boolean) {}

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

    override fun setPromoVisible(visible: Boolean) {}

    /**
     * The English text at 14, 21, 22 and the default names only managing preorders. Several
     * translations here also mention viewing and deleting them.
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

}
