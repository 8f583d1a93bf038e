package app.strings

import display.DisplayLabels
import describe.Describable
import label.LabelSource
import order.OrderTextProvider
import text.HintSource
import text.MessageFormatter
import util.TextJoiner
import view.Displayable

// Localized text getters for the invite, referral, order and menu strings,
// each chosen by the locale index.
open class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    override fun getInviteText(appName: String, downloadUrl: String) = when (localeIndex) {
        14 -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
        15 -> MessageFormatter.concat("嘿！我正在邀请您试用", appName, "应用。请在这里下载", downloadUrl)
        16 -> MessageFormatter.concat("Hej! Jeg inviterer dig til at prøve ", appName, " app'en. Download den her ", downloadUrl)
        17 -> MessageFormatter.concat("Hei! Kutsun sinut kokeilemaan ", appName, " sovellusta. Lataa se tästä ", downloadUrl)
        18 -> MessageFormatter.concat("Γεια σου! Σε προσκαλώ να δοκιμάσεις την εφαρμογή ", appName, ". Κατέβασέ την εδώ ", downloadUrl)
        19 -> MessageFormatter.concat("Halo! Saya mengajak Anda untuk cobain app ", appName, ". Unduh di sini ", downloadUrl)
        20 -> MessageFormatter.concat("Uraho! Ndagutumiye ngo ugerageza porogaramu ya ", appName, ". Yikurure hano ", downloadUrl)
        21 -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
        22 -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
        23 -> MessageFormatter.concat("Hei! Vă invit să încercați aplicația ", appName, ". Descărcați-o de aici ", downloadUrl)
        // Only this branch adds a period after the URL, so the URL is not the last character here.
        24 -> MessageFormatter.concat("Ahoj! Posielam pozvánku na vyskúšanie ", appName, ". Stiahnuť ju môžeš tu ", downloadUrl, ".")
        25 -> MessageFormatter.concat("เฮ้! ฉันกำลังเชิญชวนคุณให้มาลองแอพ ", appName, " ดาวน์โหลดได้ที่ ", downloadUrl)
        else -> MessageFormatter.concat("Hey! I am inviting you to try ", appName, " app. Download it here ", downloadUrl)
    }

    /**
     * Every getter runs its when block again on each call and caches nothing. Changing localeIndex
     * later is not possible because it is a val, so each instance keeps one language for its whole
     * life.
     */
    override fun getSendEmail(): String = when (localeIndex) {
        14 -> "Send email"; 15 -> "发送电子邮件"; 16 -> "Send e-mail"; 17 -> "Lähetä sähköpostia"
        18 -> "Αποστολή email"; 19 -> "Kirimkan email"; 20 -> "Kohereza imeyiri"; 21 -> "Send email"
        22 -> "Send email"; 23 -> "Trimiteți mesajul e-mail"; 24 -> "Poslať email"; 25 -> "ส่งอีเมล"
        else -> "Send email"
    }

    /**
     * The referral code is placed between quote marks, and each locale uses its own quote style.
     * An empty code still produces the quote pair with nothing between them.
     */
    override fun getInvalidReferralMessage(referralCode: String) = when (localeIndex) {
        14 -> TextJoiner.join("ይቅርታ ያስገቡት ልዩ ቁጥር \"", referralCode, "\" ተሳስቷል.ግን ከአጭር ጊዜ በኋላ በማዉጫ ላይ መሞከር ይችላሉ")
        15 -> TextJoiner.join("糟糕。 您的推荐码“", referralCode, "”无效。 但您可以尝试在侧边菜单中输入它。")
        16 -> TextJoiner.join("Din henvisningskode \"", referralCode, "\" er ugyldig. Men du kan prøve at indtaste den senere i sidemenuen.")
        17 -> TextJoiner.join("Koodisi \"", referralCode, "\" ei ole kelvollinen. Voit kuitenkin yrittää syöttää sen myöhemmin sivuvalikossa.")
        18 -> TextJoiner.join("Ο κωδικός αναφοράς σας \"", referralCode, "\" δεν είναι έγκυρος. Μπορείτε όμως να τον προσθέσετε αργότερα στο πλευρικό μενού.")
        19 -> TextJoiner.join("Kode referral Anda \"", referralCode, "\" tidak valid. Coba masukkan ulang nanti di menu samping.")
        20 -> TextJoiner.join("Kode yo kuranga yawe \"", referralCode, "\" ntabwo ari yo. Ariko ushobora kugerageza kuza kuyandika muri meni y'iruhande.")
        21 -> TextJoiner.join("Your referral code \"", referralCode, "\" is not valid, but you can try entering it later in side menu.")
        // This text is written as escape sequences. Edit it as escapes and keep the single quotes
        // around the code.
        22 -> TextJoiner.join("\u06a9\u062f \u062f\u0639\u0648\u062a \u0634\u0645\u0627 ' ", referralCode, "' \u0641\u0627\u0642\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u0627\u0633\u062a. \u0627\u0645\u0627 \u0634\u0645\u0627 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0639\u062f\u0627\u064b \u0622\u0646\u0631\u0627 \u062f\u0631 \u0641\u0647\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
        23 -> TextJoiner.join("Codul de recomandare „", referralCode, "” nu este valid. Dar puteți încerca să îl introduceți mai târziu în meniul lateral.")
        24 -> TextJoiner.join("Váš referenčný kód \"", referralCode, "\" nie je platný. Ale môžete ho skúsiť zadať neskôr v postrannej ponuke.")
        25 -> TextJoiner.join("อ๊ะ รหัสอ้างอิงของคุณ \"", referralCode, "\" ไม่ถูกต้อง แต่คุณสามารถลองกรอกได้ในภายหลังที่เมนูด้านข้าง")
        else -> TextJoiner.join("Rất tiếc. Mã số giới thiệu của bạn \"", referralCode, "\" không hợp lệ. Nhưng bạn có thể thử nhập lại nó sau vào trình đơn bên.")
    }

    /**
     * Each getter keeps the same branch layout, indices 14 to 25 and then else. A new locale must
     * be added as a branch to every getter, or that getter falls back to its else text for it.
     */
    override fun getAddStop(): String = when (localeIndex) {
        14 -> "Add stop"; 15 -> "添加停车点"; 16 -> "Tilføj stop"; 17 -> "Lisää pysäkki"
        18 -> "Προσθήκη στάσης"; 19 -> "Tambah perhentian"; 20 -> "Kongeraho aho guhagarara"; 21 -> "Add stop"
        22 -> "Add stop"; 23 -> "Adăugați oprire"; 24 -> "Pridať zastávku"; 25 -> "เพิ่มจุดหยุดแวะ"
        else -> "Add stop"
    }

    override fun getChooseCompany(): String = when (localeIndex) {
        14 -> "Choose company"; 15 -> "选择公司"; 16 -> "Vælg firma"; 17 -> "Valitse yritys"
        18 -> "Επιλέξτε μια εταιρεία"; 19 -> "Pilih perusahaan"; 20 -> "Guhitamo ikigo"; 21 -> "Choose company"
        22 -> "Choose company"; 23 -> "Alegeți o companie"; 24 -> "Vyberte spoločnosť"; 25 -> "เลือกบริษัท"
        else -> "Choose company"
    }

    override fun getAddPlace(): String = when (localeIndex) {
        14 -> "Add a place"; 15 -> "添加地点"; 16 -> "Tilføj sted"; 17 -> "Lisää paikka"
        18 -> "Προσθήκη μέρους"; 19 -> "Tambah tempat"; 20 -> "Kongeraho ahantu"; 21 -> "Add a place"
        22 -> "Add a place"; 23 -> "Adăugați locul"; 24 -> "Pridať miesto"; 25 -> "เพิ่มสถานที่"
        else -> "Add a place"
    }

    /**
     * The else text here differs from the index-21 text. Indices outside 14..25 do not get the
     * same label as 21.
     */
    override fun getPromotions(): String = when (localeIndex) {
        14 -> "ፕሮሞሽን"; 15 -> "我的优惠券"; 16 -> "Tilbud"; 17 -> "Alennukset"
        18 -> "Προσφορά"; 19 -> "Promosi"; 20 -> "Poromosiyo"; 21 -> "Promo"
        22 -> "Promo"; 23 -> "Promoție"; 24 -> "Promo"; 25 -> "โปรโมชั่น"
        else -> "Khuyến mại"
    }

    /**
     * Index 23 mentions the pickup time, while the other entries only ask for the correct time.
     */
    override fun getDaylightSavingMessage() = when (localeIndex) {
        14 -> "የቀን ብርሃን ቆጣቢ የለውጥ ሰዓት ይኖራል. እባክዎን ትክክለኛው ሰዓት ይምረጡ"
        15 -> "夏令时交替即将进行。 请选择正确的时间。"
        16 -> "Der vil være et sommertidsskift. Vælg venligst den korrekte tid."
        17 -> "Kesä-/talviaika vaihtuu. Valitse oikea aika."
        18 -> "Θα επέλθει αλλαγή της θερινής ώρας. Παρακαλούμε επιλέξτε τη σωστή ώρα"
        19 -> "Akan ada pergeseran waktu musim panas. Pilihlah waktu yang tepat."
        20 -> "Haraba hari umucyo mu gihe cyo gusimburana kw'abakozi. Hitamo igihe gikwiye."
        21 -> "There will be a daylight saving time shift. Please pick the correct time."
        22 -> "\u0634\u06cc\u0641\u062a \u0635\u0628\u062d \u0648 \u0634\u0628\u060c \u0632\u0645\u0627\u0646 \u0635\u062d\u06cc\u062d \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u062f"
        23 -> "Se va schimba ora. Vă rugăm să alegeți ora de preluare corectă."
        24 -> "Prechádzame na letný čas. Prosím vyberte správny čas."
        25 -> "จะมีการเลื่อนเวลาออมแสง กรุณาเลือกเวลาที่ถูกต้อง"
        else -> "Sẽ có chuyển đổi về giờ tiết kiệm ánh sáng ban ngày. Xin hãy chọn giờ chuẩn xác."
    }

    /**
     * This getter has no parameters, and every branch returns a fixed literal.
     */
    override fun getSelectCurrency() = when (localeIndex) {
        14 -> "Select currency"; 15 -> "选择货币"; 16 -> "Vælg valuta"; 17 -> "Valitse valuutta"
        18 -> "Επιλέξτε νόμισμα"; 19 -> "Pilih mata uang"; 20 -> "Guhitamo ifaranga"; 21 -> "Select currency"
        22 -> "Select currency"; 23 -> "Selectați moneda"; 24 -> "Zvoliť menu"; 25 -> "เลือกสกุลเงิน"
        else -> "Select currency"
    }

    override fun getName() = when (localeIndex) {
        14 -> "Name"; 15 -> "名字"; 16 -> "Navn"; 17 -> "Nimi"
        18 -> "Ονομα"; 19 -> "Nama"; 20 -> "Izina"; 21 -> "Name"
        22 -> "Name"; 23 -> "Nume"; 24 -> "Meno"; 25 -> "ชื่อ"
        else -> "Name"
    }

    /**
     * Index 16 ends with a period and most other entries do not, so callers should not add or
     * strip punctuation on the assumption that it is consistent.
     */
    override fun getThirdPartyOrderNotice() = when (localeIndex) {
        14 -> "We’ll create an order with a third-party service"
        15 -> "我们将通过第三方服务创建订单"
        16 -> "Vi vil oprette en bestilling med en tredjepartstjeneste."
        17 -> "Luomme tilauksen kolmannen osapuolen palvelun kanssa"
        18 -> "Θα δημιουργήσουμε μια παραγγελία με μια υπηρεσία τρίτου"
        19 -> "Kami akan membuat order dengan layanan pihak ketiga"
        20 -> "Turashyiraho icyatumijwe hakoreshejwe serivisi y'abandi"
        21 -> "We’ll create an order with a third-party service"
        22 -> "We’ll create an order with a third-party service"
        23 -> "Comanda va fi executată de către o altă companie."
        24 -> "Vytvoríme objednávku so službami tretej strany"
        25 -> "???"
        else -> "We’ll create an order with a third-party service"
    }

    /**
     * Indices 21, 22 and else return the same text here, so changing one of them does not change
     * the others.
     */
    override fun getWriteMessage() = when (localeIndex) {
        14 -> "Write a message"; 15 -> "撰写消息"; 16 -> "Skriv en besked"; 17 -> "Kirjoita viesti"
        18 -> "Γράψτε ένα μήνυμα"; 19 -> "Tulis pesan"; 20 -> "Andika ubutumwa"; 21 -> "Write a message"
        22 -> "Write a message"; 23 -> "Scrieți un mesaj"; 24 -> "Napísať správu"; 25 -> "เขียนข้อความ"
        else -> "Write a message"
    }
}
