package app.strings

import descriptions.Describable
import display.DisplayLabels
import hints.HintSource
import labels.LabelSource
import orders.OrderTextProvider
import presentation.Displayable

// Each getter returns the wording for the locale selected by the index, with a fallback for unknown indexes.
class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource,
    OrderTextProvider, HintSource, DisplayLabels, Displayable {

    /**
     * Only indexes 14 through 25 have their own branch. Any other value, including negatives and 0
     * to 13, gets the else wording, so a new locale needs a branch in every getter of this class.
     */
    override fun getGoingToText(): String = when (localeIndex) {
        // The index is only compared, never range-checked, so an out-of-range value never throws;
        // it just yields the fallback text.
        14 -> "Going to"
        15 -> "目的地"
        16 -> "Kører til"
        17 -> "Määränpää:"
        18 -> "Μετάβαση στο"
        19 -> "Pergi ke"
        20 -> "Kujya"
        // Indexes 21 and 22 return the same text as the fallback here, so they show identical
        // wording to an unknown index for this getter.
        21 -> "Going to"
        22 -> "Going to"
        23 -> "Călătorie la"
        24 -> "Chystáte sa do"
        25 -> "ไปที่"
        else -> "Going to"
    }
    override fun getDebtWarning(): String = when (localeIndex) {
        14 -> "Please pay off your debt to place a new order."
        15 -> "请偿还您的债务以下达新订单。"
        16 -> "Betal venligst din gæld for at afgive en ny ordre."
        17 -> "Maksa velkasi, jotta voit tehdä uuden tilauksen."
        18 -> "Εξοφλήστε το χρέος σας για να κάνετε νέα παραγγελία."
        19 -> "Lunasilah utang Anda agar dapat membuat order baru."
        20 -> "Ishyura umwenda kugira ngo utumize igishya."
        21 -> "Please pay off your debt to place a new order."
        22 -> "Please pay off your debt to place a new order."
        23 -> "Vă rugăm să vă plătiți datoria pentru a plasa o comandă nouă."
        24 -> "Ak chcete zadať novú objednávku, uhradte svoj dlh."
        25 -> "กรุณาชําระหนี้ของคุณ เพื่อส่งคำสั่งใหม่"
        else -> "Please pay off your debt to place a new order."
    }
    /**
     * Here 21 and 22 have their own wording. The else text is not the one getGoingToText falls
     * back to, so an unmatched index can show fallbacks from two different wordings across
     * getters.
     */
    override fun getCancelledStatus(): String = when (localeIndex) {
        14 -> "ተሰርዟል"
        15 -> "已取消"
        16 -> "Annulleret"
        17 -> "Peruttu"
        18 -> "Ακυρώθηκε"
        19 -> "Batal"
        20 -> "Byahagaritswe"
        21 -> "Откажано"
        22 -> "لغو شد"
        23 -> "Anulat"
        24 -> "Zrušené"
        25 -> "ถูกยกเลิก"
        else -> "Đã hủy"
    }
    override fun getFindDriverText(): String = when (localeIndex) {
        14 -> "Find a driver"
        15 -> "查找司机"
        16 -> "Find en chauffør"
        17 -> "Etsi kuljettaja"
        18 -> "Βρείτε έναν οδηγό"
        19 -> "Cari pengemudi"
        20 -> "Gushakisha umushoferi"
        21 -> "Find a driver"
        22 -> "Find a driver"
        23 -> "Găsiți un șofer"
        24 -> "Nájsť vodiča"
        25 -> "ค้นหาคนขับ"
        else -> "Find a driver"
    }
    /**
     * The time string is inserted as given, with no parsing or formatting. For example, "08:15"
     * becomes "Sæt af kl. 08:15" for index 16 and "Drop off at 08:15" for an unknown index.
     */
    override fun getDropOffAt(time: String): String = when (localeIndex) {
        14 -> "Drop off at $time"
        // The braces are required because Kotlin identifiers may contain these letters. Without
        // them, "$time下车" would be read as a reference to a variable named time下车 and would not
        // compile.
        15 -> "在${time}下车"
        16 -> "Sæt af kl. $time"
        // Wordings differ in where the time sits, so callers must pass only the time, never a
        // prefix or suffix.
        17 -> "Perillä klo $time"
        18 -> "Αποβίβαση στις $time"
        19 -> "Antar pukul $time"
        20 -> "Kugusiga saa $time"
        21 -> "Drop off at $time"
        22 -> "Drop off at $time"
        23 -> "Sosire la $time"
        24 -> "Vysadenie v $time"
        25 -> "ส่งผู้โดยสารเมื่อ $time"
        else -> "Drop off at $time"
    }
    override fun getConfirmPointText(): String = when (localeIndex) {
        14 -> "Confirm point"
        15 -> "确认点"
        16 -> "Bekræft sted"
        17 -> "Vahvista piste"
        18 -> "Επιβεβαίωση σημείου"
        19 -> "Konfirmasi titik"
        20 -> "Kwemeza ahantu"
        21 -> "Confirm point"
        22 -> "Confirm point"
        23 -> "Confirmați punctul"
        24 -> "Potvrďte miesto"
        25 -> "ยืนยันจุด"
        else -> "Confirm point"
    }
    /**
     * As in getCancelledStatus, 21 and 22 have their own text here, and the else branch shares its
     * fallback wording with that getter and getCancelOrderText.
     */
    override fun getOrderCancelledText(): String = when (localeIndex) {
        14 -> "ትዕዛዝ ተሰርዟል"
        15 -> "订单已取消"
        16 -> "Bestillingen er annulleret"
        17 -> "Tilaus peruttu"
        18 -> "Η παραγγελία ακυρώθηκε"
        19 -> "Order dibatalkan"
        20 -> "Icyatumijwe cyahagaritswe"
        21 -> "Нарчката е откажана"
        22 -> "سفارش لغو شد"
        23 -> "Comandă anulată"
        24 -> "Objednávka zrušená"
        25 -> "งานถูกยกเลิก"
        else -> "Đơn hàng đã bị hủy"
    }
    override fun getBecomeDriverText(): String = when (localeIndex) {
        14 -> "Become a driver"
        15 -> "成为司机"
        16 -> "Bliv chauffør"
        17 -> "Ryhdy kuljettajaksi"
        18 -> "Γίνετε οδηγός"
        19 -> "Jadilah pengemudi"
        20 -> "Kuba umushoferi"
        21 -> "Become a driver"
        22 -> "Become a driver"
        23 -> "Deveniți șofer"
        24 -> "Staňte sa vodičom"
        25 -> "มาเป็นคนขับ"
        else -> "Become a driver"
    }
    override fun getTopUpCodeInvalidText(): String = when (localeIndex) {
        14 -> "Top-up code is invalid"
        15 -> "充值代码无效"
        16 -> "Top op-kode er ugyldig"
        17 -> "Lisäyskoodi on virheellinen"
        18 -> "Ο κωδικός αναπλήρωσης δεν είναι έγκυρος"
        19 -> "Kode isi ulang/penambahan tidak valid"
        20 -> "Kode yo kongeraho amafaranga si yo"
        21 -> "Top-up code is invalid"
        22 -> "Top-up code is invalid"
        23 -> "Codul de reîncărcare este nevalid"
        24 -> "Dobíjací kód je neplatný"
        25 -> "รหัสเติมเงินไม่ถูกต้อง"
        else -> "Top-up code is invalid"
    }
    override fun getDropOffAddressText(): String = when (localeIndex) {
        14 -> "Drop-off address"
        15 -> "下车地址"
        16 -> "Afleveringsadresse"
        17 -> "Jättöosoite"
        18 -> "Διεύθυνση παράδοσης"
        19 -> "Alamat pengantaran"
        20 -> "Aderesi y'aho usigara"
        21 -> "Drop-off address"
        22 -> "Drop-off address"
        23 -> "Adresă de destinație"
        24 -> "Adresa výstupu"
        25 -> "ที่อยู่สำหรับส่งผู้โดยสาร"
        else -> "Drop-off address"
    }
    override fun getWalletDropOffHint(): String = when (localeIndex) {
        14 -> "To use the wallet to pay for the order, please set a drop-off address."
        15 -> "要使用钱包支付订单，请设置下车地址"
        16 -> "For at bruge tegnebogen til at betale for ordren, skal du vælge afleveringsadressen."
        17 -> "Jos haluat käyttää lompakkoa tilauksen maksamiseen, määritä jättöosoite."
        18 -> "Για να χρησιμοποιήσετε το πορτοφόλι για την πληρωμή της παραγγελίας, ορίστε τη διεύθυνση παράδοσης."
        19 -> "Untuk menggunakan dompet guna membayar order, silakan tetapkan alamat pengantaran."
        20 -> "Kugira ngo ukoreshe ikofi yo kwishyura icyatumijwe, shyiraho aderesi y'aho usigara."
        21 -> "To use the wallet to pay for the order, please set a drop-off address."
        22 -> "To use the wallet to pay for the order, please set a drop-off address."
        23 -> "Pentru a utiliza portofelul pentru plata comenzii, setați adresa de sosire."
        24 -> "Ak chcete na zaplatenie objednávky použiť peňaženku, nastavte adresu výstupu."
        25 -> "ในการใช้กระเป๋าสตางค์เพื่อชำระเงินคำสั่ง กรุณาตั้งค่าที่อยู่ดรอปออฟ"
        else -> "To use the wallet to pay for the order, please set a drop-off address."
    }
    /**
     * Another getter where 21 and 22 differ from the fallback, and the else text matches the other
     * cancel-related getters rather than the common fallback.
     */
    override fun getCancelOrderText(): String = when (localeIndex) {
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
        24 -> "Zrušené objednávky"
        25 -> "ยกเลิกงาน"
        else -> "Hủy đơn hàng"
    }

    override fun getAddStopText(): String = when (localeIndex) {
        14 -> "Add a stop"
        15 -> "添加停车信息"
        16 -> "Tilføj stop"
        17 -> "Lisää pysähdyspiste"
        18 -> "Προσθήκη στάσης"
        19 -> "Tambah perhentian"
        20 -> "Kongeraho aho guhagarara"
        21 -> "Add a stop"
        22 -> "Add a stop"
        23 -> "Adăugați oprire"
        24 -> "Pridať zastávku"
        25 -> "เพิ่มจุดหยุด"
        else -> "Add a stop"
    }
}
