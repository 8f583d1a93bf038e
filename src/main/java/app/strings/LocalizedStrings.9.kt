package app.strings

import app.describe.Describable
import app.display.DisplayLabels
import app.displayable.Displayable
import app.hints.HintSource
import app.labels.LabelSource
import app.orders.OrderTextProvider

// Localized driver, preorder, order, coupon and discount texts, selected by locale index.
open class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider,
    HintSource, DisplayLabels, Displayable {

    /**
     * Only indexes 14 to 25 have their own text, and any other value, including negatives, reaches
     * the else branch. That default is Vietnamese here, in orText and in orderCancelledText, but
     * English in the other methods.
     */
    override fun driverArrivedText(): String {
        return when (localeIndex) {
            14 -> "ነጂው ደርሷል"
            15 -> "司机已到达"
            16 -> "Chafføren er ankommet"
            17 -> "Kuljettaja on saapunut"
            18 -> "Ο οδηγός έφτασε"
            19 -> "Pengemudi sudah tiba"
            20 -> "Umushoferi yahageze"
            21 -> "Driver has arrived"
            22 -> "راننده رسید"
            23 -> "Șoferul a sosit"
            24 -> "Vodič dorazil"
            25 -> "คนขับมาถึงแล้ว"
            else -> "Tài xế đã đến" // Default Vietnamese
        }
    }

    override fun preorderCreatedText(): String {
        return when (localeIndex) {
            14 -> "Preorder created!"
            15 -> "预订单已创建！"
            16 -> "Forhåndsbestilling oprettet!"
            17 -> "Ennakkotilaus luotu!"
            18 -> "Η προ-παραγγελία δημιουργήθηκε!"
            19 -> "Praorder dibuat!"
            20 -> "Hashyizweho icyatumijwe!"
            21 -> "Preorder created!"
            22 -> "Preorder created!"
            23 -> "Comandă creată!"
            24 -> "Predobjednávka bola vytvorená!"
            25 -> "สร้างคำสั่งจองล่วงหน้าแล้ว!"
            else -> "Preorder created!" // Default English
        }
    }

    override fun confirmOrderText(): String {
        return when (localeIndex) {
            14 -> "Confirm order"
            15 -> "确认订单"
            16 -> "Bekræft ordre"
            17 -> "Vahvista tilaus"
            18 -> "Επιβεβαίωση παραγγελίας"
            19 -> "Konfirmasi order"
            20 -> "Kwemeza icyatumijwe"
            21 -> "Confirm order"
            22 -> "Confirm order"
            23 -> "Confirmați comanda"
            24 -> "Potvrdiť objednávku"
            25 -> "ยืนยันคำสั่ง"
            else -> "Confirm order" // Default English
        }
    }

    /**
     * The discount string is inserted as given, so it must already carry its own unit or percent
     * sign.
     */
    override fun inviteFriendsText(discount: String): String {
        return when (localeIndex) {
            14 -> "Invite your friends, and they’ll get a $discount discount."
            // The braces are required because Kotlin identifiers may contain CJK letters, so
            // "$discount折扣" would be read as a reference to a variable named discount折扣.
            15 -> "邀请您的好友，他们将获得${discount}折扣优惠。"
            16 -> "Invitér dine venner, og de vil få $discount rabat."
            17 -> "Kutsu ystäviäsi ja he saavat $discount alennuksen."
            18 -> "Προσκάλεσε τους φίλους σου και θα λάβουν $discount έκπτωση."
            19 -> "Undang semua teman dan mereka akan terima diskon $discount"
            20 -> "Tumira inshuti zawe maze zibone igabanyirizwa ry'ibiciro rya $discount."
            21 -> "Invite your friends, and they’ll get a $discount discount."
            22 -> "Invite your friends, and they’ll get a $discount discount."
            23 -> "Invitați-vă prietenii și vor primi o reducere $discount."
            24 -> "Pozvite svojich priateľov, získajú zľavu $discount."
            25 -> "เชิญชวนเพื่อน ๆ ของคุณและพวกเขาจะได้รับส่วนลด $discount"
            else -> "Invite your friends, and they’ll get a $discount discount." // Default English
        }
    }

    override fun addCouponText(): String {
        return when (localeIndex) {
            14 -> "Add coupon"
            15 -> "添加优惠券"
            16 -> "Tilføj kupon"
            17 -> "Lisää kuponki"
            18 -> "Προσθήκη κουπονιού"
            19 -> "Tambahkan kupon"
            20 -> "Kongeraho agatike"
            21 -> "Add coupon"
            22 -> "Add coupon"
            23 -> "Adăugați cupon"
            24 -> "Pridať kupón"
            25 -> "เพิ่มคูปอง"
            else -> "Add coupon" // Default English
        }
    }

    override fun perfectText(): String {
        return when (localeIndex) {
            14 -> "Perfect"
            15 -> "完美"
            16 -> "Perfekt"
            17 -> "Täydellinen"
            18 -> "Τέλεια"
            19 -> "Sempurna"
            20 -> "Byiza cyane"
            21 -> "Perfect"
            22 -> "Perfect"
            23 -> "Perfect"
            24 -> "Výborné"
            25 -> "ดีเลิศ"
            else -> "Perfect" // Default English
        }
    }

    /**
     * Both operands keep their order in every locale, and only the joining word changes.
     */
    override fun orText(first: String, second: String): String {
        return when (localeIndex) {
            14 -> "$first ወይም $second"
            // The braces stop each template name from absorbing the adjacent Chinese character,
            // which would otherwise be parsed as part of the identifier.
            15 -> "${first}或${second}"
            16 -> "$first eller $second"
            17 -> "$first tai $second"
            18 -> "$first ή $second"
            19 -> "$first atau $second"
            20 -> "$first cyangwa $second"
            21 -> "$first or $second"
            22 -> "$first و یا $second"
            23 -> "$first sau $second"
            24 -> "$first alebo $second"
            25 -> "$first หรือ $second"
            else -> "$first hoặc $second" // Default Vietnamese
        }
    }

    override fun orderCancelledText(): String {
        return when (localeIndex) {
            14 -> "በአጋጣሚ በቴክኒካዊ ችግሮች ምክኒያት ጥሪዉ ተሰርዙዋል። :(ይቅርታ"
            15 -> "很不幸，预订由于技术问题已被取消 :("
            16 -> "Uheldigvis er ordren aflyst pga. tekniske problemer :("
            17 -> "Valitettavasti tilaus on peruttu teknisten ongelmien vuoksi :( Pahoittelut!"
            18 -> "Δυστυχώς η κράτηση ακυρώθηκε λόγω τεχνικών προβλημάτων :("
            19 -> "Sayang sekali pemesanan dibatalkan akibat masalah teknis :("
            20 -> "Ku bw'amahirwe make, gusaba serivisi mbere byahagaritswe bitewe n'ibibazo bya tekinikia :( Twihanganire!"
            21 -> "Sorry, the order has been cancelled due to technical problems."
            22 -> "متاسفانه، رزرو لغو شد . به دلیل نقص فنی"
            23 -> "Din păcate rezervarea a fost anulată din cauza unor probleme tehnice :( Ne cerem scuze!"
            24 -> "Rezervácia je bohužiaľ zrušená z dôvodu technických problémov :( Prepačte!"
            25 -> "โชคไม่ดี การจองถูกยกเลิกเนื่องจากปัญหาทางเทคนิค :("
            else -> "Thật không may đặt xe đã bị hủy do các vấn đề kỹ thuật :(" // Default Vietnamese
        }
    }

    /**
     * quantity names the plural category for the orders count, such as "one", "few" or "many".
     * Null is treated as "other", and any unmatched name takes the else branch. For example, index
     * 21 with discount "10%", orders "3", service "S" and quantity "other" gives "You get 10%
     * discount on 3 orders with S. It works for any service you choose!"
     */
    override fun discountDetailText(
        discount: String,
        orders: String,
        service: String,
        quantity: String?
    ): String {
        return when (localeIndex) {
            14 -> {
                // The plural word carries its own trailing space, so the template puts none
                // between it and service.
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
            // The Chinese, Indonesian and Thai texts ignore quantity entirely.
            15 -> {
                "您获得了 $service 的 $orders 个订单的 $discount 优惠。此优惠适用于您所选择的任何资费！"
            }
            16 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "ordre hos "
                    else -> "ordrer hos "
                }
                "Du får $discount i rabat på $orders $plural$service. Det gælder for enhver tjeneste, du vælger!"
            }
            17 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> ""
                    else -> ""
                }
                "Saat $discount alennuksen $orders $plural$service -tilauksesta. Alennus on voimassa mille tahansa valitsemallesi taksalle!"
            }
            18 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "παραγγελία με την εταιρεία "
                    else -> "παραγγελίες με την εταιρεία "
                }
                "Λαμβάνετε $discount έκπτωση για $orders $plural$service. Ισχύει για οποιοδήποτε είδος υπηρεσίας διαλέξετε!"
            }
            19 -> {
                "Anda mendapatkan diskon $discount untuk $orders order dengan $service. Ini berlaku untuk tarif apa pun yang Anda pilih!"
            }
            20 -> {
                val few = when (quantity ?: "other") {
                    "few" -> ""
                    "one" -> ""
                    "two" -> ""
                    "many" -> ""
                    "zero" -> ""
                    else -> ""
                }
                "Ugabanyirizwa $discount ku byo watumije $orders$few mu kigo cya $service. Bikora ku bwoko bwa serivisi uhitamo!"
            }
            21 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
            22 -> {
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
            23 -> {
                // Romanian handling (few, one, other)
                val firstPart = if ((quantity ?: "other") == "one") "Veți primi o reducere de  " else "Veți primi o reducere de "
                // "few" adds "de" before comenzi, and every other category except "one" shares the
                // plain plural.
                val middlePart = when (quantity ?: "other") {
                    "few" -> " de comenzi cu "
                    "one" -> " comandă cu "
                    else -> " comenzi cu "
                }
                "$firstPart$discount la $orders" + middlePart + service + ". Funcționează pentru orice tip de tarif pe care îl alegeți!"
            }
            // In Slovak only "one" changes the noun, while few, many and other produce identical
            // text.
            24 -> {
                // Slovak handling (few, one, many, other)
                val middlePart = when (quantity ?: "other") {
                    "few" -> "objednávkach s "
                    "one" -> "objednávke s "
                    "many" -> "objednávkach s "
                    else -> "objednávkach s "
                }
                "Získate zľavu $discount na $orders " + middlePart + service + ". Platí pre všetky zvolené tarify!"
            }
            25 -> {
                "คุณได้รับส่วนลด $discount สำหรับ $orders คำสั่งกับ $service ซึ่งใช้ได้กับทุกแผนราคาที่คุณเลือก!"
            }
            else -> {
                // Unknown indexes get the English form, with the same singular and plural
                // selection as index 21.
                val plural = when (quantity ?: "other") {
                    "one" -> "order with "
                    else -> "orders with "
                }
                "You get $discount discount on $orders $plural$service. It works for any service you choose!"
            }
        }
    }

}
