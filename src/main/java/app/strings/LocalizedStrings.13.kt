package app.strings

import describe.Describable
import display.DisplayLabels
import hint.HintSource
import label.LabelSource
import order.OrderTextProvider
import ui.Displayable

// Localized labels and messages, picked by locale index; unlisted indexes fall back to the last branch.
class LocalizedStrings(
  val localeIndex: Int
) : StringProvider,
    Describable,
    LabelSource,
    OrderTextProvider,
    HintSource,
    DisplayLabels,
    Displayable {
  /**
   * Arguments are inserted verbatim, without trimming or escaping. For example, index 16 with
   * "9:00" and "17:00" gives "fra 9:00 til 17:00". Only indexes 14 through 25 have their own
   * wording. Every other index, including negatives and 0 to 13, gets the else text.
   */
  override fun rangeText(
    from: String,
    to: String
  ): String = when (localeIndex) {
    14 -> "ከ $from እስከ $to"
    // The braces around from are required. Kotlin accepts these characters in identifiers, so
    // "$from到" would be read as a name "from到" and fail to compile. Keep braces whenever a
    // template is followed directly by such a character.
    15 -> "从${from}到$to"
    16 -> "fra $from til $to"
    17 -> "Klo $from - $to"
    18 -> "από $from μέχρι $to"
    19 -> "dari $from sampai $to"
    20 -> "uhereye $from kugeza $to"
    21 -> "from $from till $to"
    22 -> "از $from تا $to"
    23 -> "de la $from până la $to"
    24 -> "od $from do $to"
    25 -> "จาก $from ถึง $to"
    else -> "từ $from đến $to"
  }

  /**
   * Each method matches the index on its own. An index added to one method but not another still
   * compiles and silently yields the else text in the method that lacks it.
   */
  override fun cancelOrderLabel2(): String = when (localeIndex) {
    14 -> "ትዕዛዙን ሰርዝ"
    15 -> "取消订单"
    16 -> "Aflys ordre"
    17 -> "Peru tilaus"
    18 -> "Ακύρωση παραγγελίας"
    19 -> "Batalkan order"
    20 -> "Guhagarika icyatumijwe"
    21 -> "Откажи нарачка"
    22 -> "لغو سفارش"
    23 -> "Anulați comanda"
    24 -> "Zrušenie objednávky"
    25 -> "ยกเลิกงาน"
    else -> "Hủy đơn hàng"
  }

  /**
   * Branches 14, 21 and 22 return the same text as else here, but as separate branches. Editing
   * the fallback text leaves them unchanged, and the reverse also holds.
   */
  override fun setPickUpPointLabel(): String = when (localeIndex) {
    14 -> "Set pick-up point"
    15 -> "设置上车信息"
    16 -> "Sæt afhentning"
    17 -> "Aseta noutopiste"
    18 -> "Ορισμός παραλαβής"
    19 -> "Atur penjemputan"
    20 -> "Kugena aho bagufatira"
    21 -> "Set pick-up point"
    22 -> "Set pick-up point"
    23 -> "Setați punctul de plecare"
    24 -> "Zadať vyzdvihnutie"
    25 -> "ตั้งค่าจุดรับผู้โดยสาร"
    else -> "Set pick-up point"
  }

  override fun newLabel(): String = when (localeIndex) {
    14 -> "New"
    15 -> "新"
    16 -> "Ny"
    17 -> "Uusi"
    18 -> "Νέο"
    19 -> "Baru"
    20 -> "Ibishya"
    21 -> "New"
    22 -> "New"
    23 -> "Nou"
    24 -> "Nové"
    25 -> "ใหม่"
    else -> "New"
  }

  override fun notPaidLabel(): String = when (localeIndex) {
    14 -> "Not paid"
    15 -> "未支付"
    16 -> "Ikke betalt"
    17 -> "Ei maksettu"
    18 -> "Δεν έχει πληρωθεί"
    19 -> "Belum dibayar"
    20 -> "Ntibyishyuye"
    21 -> "Not paid"
    22 -> "Not paid"
    23 -> "Nu este plătită"
    24 -> "Nezaplatené"
    25 -> "ยังไม่ได้ชำระเงิน"
    else -> "Not paid"
  }

  override fun cancelReasonHint(): String = when (localeIndex) {
    14 -> "Specify your reason for cancellation"
    15 -> "指定取消原因"
    16 -> "Angiv en årsag til afbestillingen"
    17 -> "Anna peruutuksen syy"
    18 -> "Αναφέρετε τον λόγο ακύρωσης"
    19 -> "Berikan alasan pembatalan Anda"
    20 -> "Sobanura impamvu y'ihagarika"
    21 -> "Specify your reason for cancellation"
    22 -> "Specify your reason for cancellation"
    23 -> "Specificați motivul pentru anulare"
    24 -> "Uveďte dôvod zrušenia"
    25 -> "ระบุเหตุผลของคุณในการยกเลิก"
    else -> "Specify your reason for cancellation"
  }

  override fun submitLabel(): String = when (localeIndex) {
    14 -> "Submit"
    15 -> "提交"
    16 -> "Indsend"
    17 -> "Lähetä"
    18 -> "Υποβολή"
    19 -> "Kirim"
    20 -> "Kohereza"
    21 -> "Submit"
    22 -> "Submit"
    23 -> "Trimiteți"
    24 -> "Odoslať"
    25 -> "ส่ง"
    else -> "Submit"
  }

  override fun finishingOrderLabel(): String = when (localeIndex) {
    14 -> "Finishing the order"
    15 -> "结束乘车"
    16 -> "Afslutter ordren"
    17 -> "Lopettamassa matkaa"
    18 -> "Ολοκλήρωση διαδρομής"
    19 -> "Perjalanan hampir berakhir"
    20 -> "Gusoza urugendo"
    21 -> "Finishing the order"
    22 -> "Finishing the order"
    23 -> "Finalizare cursă"
    24 -> "Cieľová jazda"
    25 -> "เสร็จสิ้นการโดยสาร"
    else -> "Finishing the order"
  }

  override fun topUpByCardUnavailableLabel(): String = when (localeIndex) {
    14 -> "Top-up by card is not available"
    15 -> "使用银行卡充值不可用"
    16 -> "Opfyldningskort er ikke tilgængeligt"
    17 -> "Saldonlisäys kortilla ei ole käytettävissä"
    18 -> "Η αναπλήρωση με κάρτα δεν είναι διαθέσιμη"
    19 -> "Isi ulang dengan kartu tidak tersedia"
    20 -> "Kongeraho amafaranga ukoresheje ikarita ntibikunda"
    21 -> "Top-up by card is not available"
    22 -> "Top-up by card is not available"
    23 -> "Reîncărcarea cu cardul nu este disponibilă"
    24 -> "Dobíjacia karta nie je k dispozícii"
    25 -> "การเติมเงินด้วยบัตร ไม่สามารถใช้ได้"
    else -> "Top-up by card is not available"
  }

  /**
   * The fallback here differs from the text in branches 21 and 22. Unlisted indexes get the else
   * wording, not the wording those two branches return.
   */
  override fun terminalLabel(): String = when (localeIndex) {
    14 -> "ተርሚናል"
    15 -> "终端"
    16 -> "Terminal"
    17 -> "Maksupääte"
    18 -> "Τερματικό"
    19 -> "Terminal"
    20 -> "Uburyo bwo kwishyura hakoreshejwe ikarita"
    21 -> "Terminal"
    22 -> "ترمینال"
    23 -> "Terminal"
    24 -> "Terminál"
    25 -> "เครื่อง"
    else -> "Thiết bị đầu cuối"
  }

  override fun addPaymentMethodLabel(): String = when (localeIndex) {
    14 -> "የክፍያ ስልት ያክሉ"
    15 -> "添加付款方式"
    16 -> "Tilføj betalingsmetode"
    17 -> "Lisää maksutapa"
    18 -> "Προσθέστε τρόπους πληρωμής"
    19 -> "Tambah cara pembayaran"
    20 -> "Kongeraho uburyo bwo kwishyura"
    21 -> "Додади начин на плаќање"
    22 -> "افزودن روش پرداخت"
    23 -> "Adăugați o metodă de plată"
    24 -> "Pridajte spôsob platby"
    25 -> "เพิ่มวิธีการชำระเงิน"
    else -> "Thêm phương thức thanh toán"
  }

  override fun addCreditCardLabel(): String = when (localeIndex) {
    14 -> "Add credit card"
    15 -> "添加信用卡"
    16 -> "Tilføj kreditkort"
    17 -> "Lisää luottokortti"
    18 -> "Προσθήκη πιστωτικής κάρτας"
    19 -> "Tambah kartu kredit"
    20 -> "Kongeraho ikarita ya keredi"
    21 -> "Add credit card"
    22 -> "Add credit card"
    23 -> "Adăugați card de credit"
    24 -> "Pridať kreditnú kartu"
    25 -> "เพิ่มบัตรเครดิต"
    else -> "Thêm thẻ tín dụng"
  }

  override fun selectPickUpPointLabel(): String = when (localeIndex) {
    14 -> "Select pick-up point"
    15 -> "选择上车点"
    16 -> "Vælg afhentningssted"
    17 -> "Valitse noutopiste"
    18 -> "Επιλέξτε σημείο παραλαβής"
    19 -> "Pilih titik penjemputan"
    20 -> "Guhitamo aho baza kugufatira"
    21 -> "Select pick-up point"
    22 -> "Select pick-up point"
    23 -> "Selectați punctul de plecare"
    24 -> "Vyberte miesto vyzdvihnutia"
    25 -> "เลือกจุดรับ"
    else -> "Select pick-up point"
  }

  /**
   * Every branch must keep all four templates, though a translation may place them in its own
   * order. Each argument is inserted exactly as passed, so punctuation or spacing around appLink
   * comes only from the surrounding text.
   */
  override fun inviteMessage(
    code: String,
    offer: String,
    platformName: String,
    appLink: String
  ): String = when (localeIndex) {
    14 -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
    // Each of these templates is directly followed by a character Kotlin would take as part of the
    // identifier. Without the braces the string would reference undefined names.
    15 -> "嘿！试用我的邀请码${code}并使用${platformName}获取${offer}折扣优惠。立即下载应用${appLink}"
    16 -> "Hej! Brug min invitationskode, $code, og få $offer rabat med $platformName. Download appøen nu $appLink"
    17 -> "Hei! Käytä kutsukoodiani $code ja saat $offer alennuksen $platformName sovelluksessa. Lataa sovellus nyt $appLink"
    18 -> "Γεια σου! Χρησιμοποίησε τον κωδικό πρόσκλησής μου, $code, και λάβε έκπτωση $offer με την εφαρμογή $platformName. Κατέβασε την εφαρμογή τώρα $appLink"
    19 -> "Halo! Pakai kode undangan saya, $code, dan dapatkan diskon $offer dengan $platformName. Unduh app ini sekarang $appLink"
    20 -> "Uraho! Koresha kode y'ubutumire yanjye, $code, maze ugabanyirijzwe igiciro $offer kuri $platformName. Ubu, kurura porogaramu $appLink"
    21 -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
    22 -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
    23 -> "Hei! Folosiți codul meu de invitație, $code și obțineți o reducere de $offer cu $platformName. Descărcați aplicația acum $appLink"
    // Only this branch puts a full stop right after $appLink, so the output ends with the link
    // followed by ".".
    24 -> "Ahoj! Použi môj kód $code a získaj $offer zľavu v aplikacií $platformName. Stiahnuť ju môžeš tu $appLink."
    25 -> "เฮ้! ใช้รหัสเชิญชวนของฉัน $code และส่วนลด $offer ใน $platformName ดาวน์โหลดได้เลยที่ $appLink"
    else -> "Hey! Use my invite code, $code, and get a $offer discount with $platformName. Download app now $appLink"
  }

  override fun tipPromptLabel(): String = when (localeIndex) {
    14 -> "Would you like to tip?"
    15 -> "想给小费？"
    16 -> "Vil du give drikkepenge?"
    17 -> "Haluatko jättää tippiä?"
    18 -> "Θα θέλατε να δώσετε φιλοδώρημα;"
    19 -> "Mau berikan tip?"
    20 -> "Urifuza gutanga Agashimwe?"
    21 -> "Would you like to tip?"
    22 -> "Would you like to tip?"
    23 -> "Doriți să lăsați bacșiș?"
    24 -> "Prajete si pridať sprepitné?"
    25 -> "ต้องการให้ทิปหรือไม่?"
    else -> "Would you like to tip?"
  }
}
