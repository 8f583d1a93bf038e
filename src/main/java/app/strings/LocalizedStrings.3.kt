package app.strings

import descriptions.Describable
import labels.LabelSource
import ordertext.OrderTextProvider
import hints.HintSource
import display.DisplayLabels
import displayable.Displayable

class LocalizedStrings(@JvmField val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {
    /**
     * Each method maps indices on its own. An index can return English in one method and
     * translated text in another, so adding or changing a language means editing every when block.
     * Arm order has no effect because each constant matches at most one arm. A repeated constant
     * would make the later arm unreachable.
     */
    override fun seatsLabel(): String = when(localeIndex) {
        17 -> "Paikat"
        14 -> "Seats"
        15 -> "座位"
        16 -> "Sæder"
        18 -> "Θέσεις"
        19 -> "Kursi"
        20 -> "Imyanya"
        21 -> "Seats"
        22 -> "Seats"
        23 -> "Locuri"
        24 -> "Miesta na sedenie"
        25 -> "ที่นั่ง"
        else -> "Seats"
    }
    /**
     * The else fallback does not use the same language in every method. Keep each method's
     * fallback as it is when adding an arm.
     */
    override fun nowLabel(): String = when(localeIndex) {
        17 -> "Nyt"
        14 -> "አሁን"
        15 -> "现在"
        16 -> "Nu"
        18 -> "Τώρα"
        19 -> "Sekarang"
        20 -> "Ubu"
        21 -> "Сега"
        22 -> "حالا"
        23 -> "Acum"
        24 -> "Teraz"
        25 -> "ตอนนี้"
        else -> "Bây giờ"
    }
    override fun shareOrderStatus(): String = when(localeIndex) {
        17 -> "Jaa tilauksen tila"
        14 -> "Share order status"
        15 -> "分享订单状态"
        16 -> "Del ordrestatus"
        18 -> "Κοινοποίηση κατάστασης παραγγελίας"
        19 -> "Bagikan status order"
        20 -> "Gusangizanya imimerere y'icyatumijwe"
        21 -> "Share order status"
        22 -> "Share order status"
        23 -> "Partajați starea comenzii"
        24 -> "Zdieľať stav objednávky"
        25 -> "แชร์สถานะคำสั่ง"
        else -> "Share order status"
    }
    override fun orderReassignedMessage(): String = when(localeIndex) {
        17 -> "Tilaus siirrettiin toiselle kuljettajalle"
        14 -> "The order was reassigned to another driver"
        15 -> "订单已被重新分配给另一名司机"
        16 -> "Ordren blev videregivet til an anden chauffør"
        18 -> "Η παραγγελία επανανατέθηκε σε άλλον οδηγό"
        19 -> "Order ditugaskan kepada pengemudi lain"
        20 -> "Icyatumijwe cyongewe guhabwa undi mushoferi"
        21 -> "The order was reassigned to another driver"
        22 -> "The order was reassigned to another driver"
        23 -> "Comanda a fost realocată unui alt șofer"
        24 -> "Objednávka bola pridelená inému vodičovi"
        25 -> "งานถูกมอบหมายใหม่ให้กับคนขับอีกคน"
        else -> "Đơn hàng đã được phân công lại cho tài xế khác"
    }
    override fun orderCancelledByOperator(): String = when(localeIndex) {
        17 -> "Operaattori perui"
        14 -> "በስምሪት ተቆጣጣሪ ተሰርዟል"
        15 -> "已被客服取消"
        16 -> "Aflyst af operatør"
        18 -> "Ακυρώθηκε από τον διαχειριστή"
        19 -> "Dibatalkan oleh operator"
        20 -> "Byahagaritswe n'ushinzwe abashoferi"
        21 -> "Откажано од диспечерот"
        22 -> "توسط مسئول لغو شد"
        23 -> "Anulat de operator"
        24 -> "Zrušené dispečerom"
        25 -> "ถูกยกเลิกโดยผู้ดำเนินการ"
        else -> "Hủy bởi điều phối viên"
    }
    /**
     * The time is inserted exactly as given, with no formatting or locale conversion, so the
     * caller has to pass an already formatted value. An empty string leaves only the surrounding
     * words.
     */
    override fun pickUpAt(time: String): String = when(localeIndex) {
        17 -> "Nouto klo $time"
        14 -> "Pick up at $time"
        // Braces are required here because Kotlin identifiers may contain CJK letters, so
        // "$time上车" would be read as a reference to a name "time上车" and fail to compile.
        15 -> "在${time}上车"
        16 -> "Afhent kl. $time"
        18 -> "Παραλαβή στις $time"
        19 -> "Jemput pukul $time"
        20 -> "Kugufata saa $time"
        21 -> "Pick up at $time"
        22 -> "Pick up at $time"
        23 -> "Plecare la $time"
        24 -> "Vyzdvihnutie v $time"
        25 -> "รับผู้โดยสารเมื่อ $time"
        else -> "Pick up at $time"
    }
    /**
     * The value is placed unchanged into a full sentence, so it should carry its own currency or
     * unit. Its position in the sentence differs between languages, so callers should not build on
     * the surrounding text.
     */
    override fun inviteFriendsCoupon(couponValue: String): String = when(localeIndex) {
        17 -> "Kutsu ystäviäsi ja kun he tilaavat, sinä saat $couponValue kupongin myös."
        14 -> "Invite your friends and when they book you get $couponValue coupon as well."
        // Braces keep the template name from running into the following CJK letter;
        // "$couponValue的" would be parsed as one identifier.
        15 -> "邀请您的好友，当他们预订时您也将获得${couponValue}的优惠券。"
        16 -> "Invitér dine venner og når de bestiller, vil du også få en $couponValue kupon"
        18 -> "Προσκάλεσε τους φίλους σου και όταν κάνουν κράτηση λεμβάνεις $couponValue κουπόνι επίσης."
        19 -> "Undang semua teman dan jika mereka memesan, Anda juga terima diskon $couponValue."
        20 -> "Tumira inshuti zawe n'igihe basabye mbere serivisi ukanahabwa agatike $couponValue."
        21 -> "Invite your friends and when they book you get $couponValue coupon as well."
        22 -> "Invite your friends and when they book you get $couponValue coupon as well."
        23 -> "Invitați-vă prietenii și când aceștia vor face o comandă, veți primi și dvs. un cupon $couponValue."
        24 -> "Pozvite svojich priateľov, pri ich prvej objednávke získate kupón na zľavu $couponValue."
        25 -> "เชิญชวนเพื่อน ๆ ของคุณและคุณจะได้รับคูปอง $couponValue เมื่อพวกเขาทำการจอง"
        else -> "Invite your friends and when they book you get $couponValue coupon as well."
    }
    /**
     * Every entry contains an embedded "\n", so the view that shows it must allow at least two
     * lines or the second sentence will be cut off.
     */
    override fun applePayNotice(): String = when(localeIndex) {
        17 -> "Apple Pay on käytettävissä maksuihin.\n Vaihda maksutapa ja kokeile sitä nyt!"
        14 -> "Apple Pay is available for payments.\n Change payment method to try it now!"
        15 -> "Apple Pay 可用于付款。\n 立即更改付款方式以试用！"
        16 -> "Apple Pay er tilgængelig for betalinger.\n Skift betalingsmetode og prøv det nu!"
        18 -> "Η μέθοδος Apple Pay είναι διαθέσιμη για πληρωμές.\n Αλλάξτε μέθοδο πληρωμής για τη δοκιμάσετε τώρα!"
        19 -> "Apple Pay tersedia untuk pembayaran.\n Ganti metode pembayaran untuk mencobanya sekarang!"
        20 -> "Apple Pay buboneka mu kwishyura.\n Hindura uburyo bwo kwishyura kugira ngo ubugerageza nonaha!"
        21 -> "Apple Pay is available for payments.\n Change payment method to try it now!"
        22 -> "Apple Pay is available for payments.\n Change payment method to try it now!"
        23 -> "Metoda de plată Apple Pay este disponibilă pentru plăți.\n Schimbați metoda de plată pentru a o încerca acum!"
        24 -> "Apple Pay je dostupné pre platby.\nZmeňte platobnú metódu a vyskúšajte to teraz!"
        25 -> "สามารถใช้ Apple Pay เพื่อชำระเงินได้\n เปลี่ยนวิธีการชำระเงิน เพื่อลองตอนนี้!"
        else -> "Apple Pay is available for payments.\n Change payment method to try it now!"
    }
    override fun cancelOrder(): String = when(localeIndex) {
        17 -> "Peru varaus"
        14 -> "Cancel order"
        15 -> "取消订单"
        16 -> "Slet bestilling"
        18 -> "Ακύρωση παραγγελίας"
        19 -> "Batalkan order"
        20 -> "Guhagarika icyatumijwe"
        21 -> "Cancel order"
        22 -> "Cancel order"
        23 -> "Anulați comanda"
        24 -> "Zrušiť objednávku"
        25 -> "ยกเลิกงาน"
        else -> "Cancel order"
    }
    override fun newMessage(): String = when(localeIndex) {
        17 -> "Uusi viesti"
        14 -> "New message"
        15 -> "新消息"
        16 -> "Ny besked"
        18 -> "Νέο μήνυμα"
        19 -> "Pesan baru"
        20 -> "Ubutumwa bushya"
        21 -> "New message"
        22 -> "New message"
        23 -> "Mesaj nou"
        24 -> "Nová správa"
        25 -> "ข้อความใหม่"
        else -> "New message"
    }
    /**
     * This is a full sentence that ends with punctuation, so it is meant to be shown by itself
     * rather than joined to other text.
     */
    override fun noDriversNearbyMessage(): String = when(localeIndex) {
        17 -> "Näyttää siltä, että tällä hetkellä ei ole kuljettajia saatavilla. Ole hyvä ja yritä myöhemmin uudelleen."
        14 -> "Looks like there are no available drivers nearby right now. Please try again later."
        15 -> "现在附近似乎没有空闲的司机。也许，您可以稍后再试。"
        16 -> "Det ser ud som om, der ikke er nogen chauffører i nærheden lige nu. Prøv igen senere."
        18 -> "Φαίνεται ότι δεν υπάρχουν διαθέσιμοι οδηγοί κοντά αυτή τη στιγμή. Μάλλον, πρέπει να προσπαθήσετε αργότερα."
        19 -> "Sepertinya saat ini tidak ada pengemudi di dekat Anda. Sebaiknya coba lagi nanti."
        20 -> "Wagira ngo nta bashoferi bari hafi ubu ngubu. Uze kugerageza."
        21 -> "Looks like there are no available drivers nearby right now. Please try again later."
        22 -> "Looks like there are no available drivers nearby right now. Please try again later."
        23 -> "Se pare că în acest moment nu există șoferi disponibili în apropiere. Vă rugăm să încercați mai târziu."
        24 -> "Zdá sa, že teraz v blízkosti nie je voľný žiadny vodič. Skúste to prosím neskôr."
        25 -> "เหมือนว่าไม่มีคนขับอยู่ใกล้คุณในขณะนี้ บางทีคุณควรลองใหม่ในภายหลัง"
        else -> "Dường như không có sẵn tài xế nào gần đó ngay lúc này. Có lẽ bạn nên thử lại sau."
    }

}
