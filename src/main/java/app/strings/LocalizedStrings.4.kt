package app.strings

import L1.LookupResult

import android.content.Context

import cb.DisplayLabels

import ef.Describable

import n.LabelSource

import q3.LookupSource
import q3.OrderTextProvider

import w.HintSource

import zb.Displayable

// Locale-specific texts, chosen by the locale index.
open class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider,
    HintSource, DisplayLabels, Displayable {

    /**
     * Only indexes 14 to 25 have their own texts. Any other value, including negatives, falls
     * through to the English `else` text. Indexes 14, 21 and 22 also return that same English
     * text.
     */
    override fun getSurgeMessage(): String = when (localeIndex) {
        // Ethiopia (Ge'ez)
        14 -> "You are in a high demand area. This means the order may cost more than usual. Surge pricing allows us to attract more drivers to busy areas and meet the demand."
        // China
        15 -> "您位于高需求区域。这意味着订单可能比平时花费更多。动态定价使我们能够吸引更多司机前往繁忙地区并满足需求。"
        // Denmark
        16 -> "Du er i et område med stor efterspørgsel. Dette betyder, at ordren kan koste mere end normalt. Stigningspriser giver os mulighed for at tiltrække flere chauffører til travle områder og imødekomme efterspørgslen."
        // Finland
        17 -> "Olet suuren kysynnän alueella. Tämä tarkoittaa sitä, että tilaus voi maksaa tavallista enemmän. Kysynnän huippujen hinnoittelun avulla voimme houkutella enemmän kuljettajia vilkkaalle alueelle ja vastata kysyntään."
        // Greece
        18 -> "Βρίσκεστε σε μια περιοχή με μεγάλη ζήτηση. Αυτό σημαίνει ότι η παραγγελία μπορεί να κοστίζει περισσότερο από το συνηθισμένο. Η αυξημένη χρέωση μας επιτρέπει να προσελκύσουμε περισσότερους οδηγούς σε πολυσύχναστες περιοχές και να καλύψουμε τη ζήτηση."
        // Indonesia
        19 -> "Anda berada di area dengan permintaan tinggi. Artinya, order mungkin lebih mahal dibanding biasanya. Peningkatan harga memungkinkan untuk menarik lebih banyak pengemudi ke daerah yang sibuk dan memenuhi permintaan."
        // Rwanda
        20 -> "Uri ahantu hari ibisabwa cyane. Bikaba bisobanuye ko icyatumijwe gishobora kuba kigura menshi kurusha ibisanzwe. Ukwiyongera kw'ibiciro bituma tureshya abashoferi benshi bakajya ahari abagenzi benshi kugira ngo haboneke ibikenewe."
        // USA, Iran
        21, 22 -> "You are in a high demand area. This means the order may cost more than usual. Surge pricing allows us to attract more drivers to busy areas and meet the demand."
        // Romania
        23 -> "Vă aflați într-o zonă cu cerere ridicată. De aceea comanda ar putea să coste mai mult decât de obicei. Prețurile crescute ne permit să atragem mai mulți șoferi în zonele aglomerate și să satisfacem cererea."
        // Slovakia
        24 -> "Ste v oblasti s vysokým dopytom. To znamená, že objednávka môže stáť viac ako obvykle. Kolísanie cien nám umožňuje prilákať viac vodičov do rušných oblastí a uspokojiť dopyt."
        // Thailand
        25 -> "คุณอยู่ในพื้นที่ที่มีความต้องการสูง ซึ่งหมายความว่า คำสั่งอาจมีราคามากกว่าปกติ การพุ่งขึ้นของราคาช่วยให้เราดึงดูดคนขับไปยังพื้นที่พลุกพล่านมากขึ้น และตอบสนองต่อความต้องการดังกล่าว"
        else -> "You are in a high demand area. This means the order may cost more than usual. Surge pricing allows us to attract more drivers to busy areas and meet the demand."
    }

    /**
     * Both arguments are inserted verbatim into every translation, with no formatting or unit
     * added. The caller must pass them ready to show, for example already carrying a currency sign
     * or percent.
     */
    override fun getInviteMessage(discount: String, reward: String): String = when (localeIndex) {
        // Ethiopia (Ge'ez)
        14 -> "Invite your friends, and they’ll get ${discount} discount! You’re getting ${reward} off after your friend completes an order."
        // China
        15 -> "邀请您的好友，他们将获得 ${discount} 优惠！您的好友完成订单后，您将获得减免 ${reward} 的优惠。"
        // Denmark
        16 -> "Inviter dine venner, og de vil få ${discount} rabat! Du får ${reward} rabat, når din ven har gennemført en ordre."
        // Finland
        17 -> "Kutsu ystäväsi, niin he saavat ${discount} alennusta! Saat ${reward} alennuksen, kun ystäväsi on tehnyt tilauksen."
        // Greece
        18 -> "Προσκαλέστε τους φίλους σας. Θα λάβουν ${discount} έκπτωση και εσείς θα λάβετε ${reward} έκπτωση για κάθε φίλο που ολοκληρώνει μια παραγγελία."
        // Indonesia
        19 -> "Undang semua teman Anda dan mereka akan menerima diskon ${discount}! Untuk setiap teman yang menyelesaikan order, Anda mendapatkan diskon ${reward}."
        // Rwanda
        20 -> "Tumira inshuti zawe maze zibone igabanyirizwa ry'ibiciro ${discount}! Uri gukurirwaho ${reward} nyuma y'aho inshuti yawe irangirije icyo yatumije."
        // USA, Iran
        21, 22 -> "Invite your friends, and they’ll get ${discount} discount! You’re getting ${reward} off after your friend completes an order."
        // Romania
        23 -> "Invitați-vă prietenii și vor primi o reducere ${discount}! Veți primi ${reward} după ce prietenul dvs finalizează o comandă."
        // Slovakia
        24 -> "Pozvite svojich priateľov. Získajú zľavu ${discount}! Po splnení objednávky priateľom odstanete zľavu ${reward}."
        // Thailand
        25 -> "เชิญชวนเพื่อน ๆ ของคุณมา แล้วพวกเขาจะได้รับส่วนลด ${discount}! ส่วนคุณจะได้รับส่วนลด ${reward} หลังจากเพื่อนของคุณดำเนินการคำสั่งเสร็จสมบูรณ์"
        // Default to English
        else -> "Invite your friends, and they’ll get ${discount} discount! You’re getting ${reward} off after your friend completes an order."
    }

    /**
     * Builds a LookupResult from two counts that `source` gives for `s`, then derives `order` from
     * them. For example, primary 3 and secondary 3 give -1, primary 0 and secondary 2 give 1, and
     * primary 0 and secondary 0 give 0.
     */
    override fun computeComparison(
        context: Context,
        s: String,
        source: LookupSource
    ): LookupResult {
        // All three fields are assigned below, so whatever values the new LookupResult starts with
        // never reach the caller.
        val res = LookupResult()
        // The primary count must be read first, because it decides which flag the secondary lookup
        // gets.
        res.primary = source.primaryCount(context, s)
        // The flag is true only when the primary count is zero. So `source` is asked for the
        // secondary count in a different mode exactly when the primary lookup found nothing.
        res.secondary = if (res.primary != 0) source.secondaryCount(context, s, false)
        else source.secondaryCount(context, s, true)
        // 0 when both counts are zero, -1 when the primary count is at least the secondary one, otherwise 1
        res.order =
            if (res.primary == 0 && res.secondary == 0) 0
            else if (res.primary >= res.secondary) -1
            else 1
        // The returned `order` is always one of -1, 0 or 1. Ties where both counts are above zero
        // resolve to -1.
        return res
    }

    /**
     * Every index not listed, including indexes 14, 21 and 22, gets the English word.
     */
    override fun getReasonLabel(): String = when (localeIndex) {
        // United States, Iran
        21, 22 -> "Reason"
        // China
        15 -> "原因"
        // Denmark
        16 -> "Årsag"
        // Ethiopia (Ge'ez)
        14 -> "Reason"
        // Finland
        17 -> "Syy"
        // Indonesia
        19 -> "Alasan"
        // Rwanda
        20 -> "Impamvu"
        // Romania
        23 -> "Motiv"
        // Slovakia
        24 -> "Dôvod"
        // Thailand
        25 -> "เหตุผล"
        // Greece
        18 -> "Αιτία"
        // Default to English
        else -> "Reason"
    }

    /**
     * Indexes 14, 21 and 22 share the English text with the fallback. Only the remaining listed
     * indexes have translations.
     */
    override fun getMyOrdersLabel(): String = when (localeIndex) {
        // United States, Iran
        21, 22 -> "My orders"
        // Greece
        18 -> "Οι παραγγελίες μου"
        // Denmark
        16 -> "Mine ordrer"
        // Ethiopia (Ge'ez)
        14 -> "My orders"
        // Rwanda
        20 -> "Ibyo natumije"
        // Indonesia
        19 -> "Order saya"
        // Finland
        17 -> "Omat tilaukseni"
        // Slovakia
        24 -> "Moje objednávky"
        // Romania
        23 -> "Comenzile mele"
        // Thailand
        25 -> "คำสั่งของฉัน"
        // China
        15 -> "我的订单"
        // Default to English
        else -> "My orders"
    }

    /**
     * Here 21 and 22 are split, unlike in the texts above, so index 22 gets its own word. An index
     * outside 14 to 25 gets the Vietnamese fallback, not the English one used by the other labels.
     */
    override fun getHomeLabel(): String = when (localeIndex) {
        // United States
        21 -> "Home"
        // China
        15 -> "家"
        // Ethiopia (Ge'ez)
        14 -> "ቤት"
        // Indonesia
        19 -> "Rumah"
        // Thailand
        25 -> "บ้าน"
        // Finland
        17 -> "Koti"
        // Iran
        22 -> "خانه"
        // Rwanda
        20 -> "Mu rugo"
        // Romania
        23 -> "Acasă"
        // Slovakia
        24 -> "Domov"
        // Denmark
        16 -> "Hjem"
        // Greece
        18 -> "Σπίτι"
        // Default to Vietnamese
        else -> "Nhà"
    }

    /**
     * As with the home label, 21 and 22 have separate texts. Any index outside 14 to 25 falls to
     * the Vietnamese message, so adding a new locale index means adding a case here too, or that
     * locale shows Vietnamese.
     */
    override fun getInvalidBookingTimeMessage(): String = when (localeIndex) {
        // United States
        21 -> "Oops, you selected a non-existent booking time. Probably that happened due to a daylight saving time shift."
        // China
        15 -> "糟糕，您选择了不存在的预订时间。 这可能是由于夏令时的交替。"
        // Denmark
        16 -> "Hovsa, du valgte en ikke-eksiterende bookingtid. Sandsynligvis skyldes det et sommertidsskift."
        // Ethiopia (Ge'ez)
        14 -> "ውይ, የመረጡት ስዐት ዝርዝር ላይ የለም። ምናልባት በቀን ብርሃን ቆጣቢ ሰዓት ለውጥ ምክንያት የተከሰተው ሊሆን ይችላል።"
        // Rwanda
        20 -> "Ooo! wahisemo igihe cyo gusaba serivisi mbere kitabaho. Birashoboka ko byabayeho kubera ko hari umucyo mu gihe cyo gusimburana kw'abakozi."
        // Indonesia
        19 -> "Aduh, Anda memilih waktu pemesanan yang tidak ada. Hal ini mungkin terjadi karena pergeseran waktu musim panas."
        // Finland
        17 -> "Hups, valitsit olemattoman tilausajan. Luultavasti kyseessä on muutos kesä-/talviajassa."
        // Iran
        22 -> "در حال حاضر زمان نامناسب برای رزرو. احتمالا که با توجه به تغییر ساعت تابستانی است."
        // Romania
        23 -> "Hopa, ați selectat un timp de rezervare inexistent. Probabil că acest lucru s-a întâmplat din cauza orei de vară."
        // Slovakia
        24 -> "Oops. Vybrali ste neexistujúci čas vyzdvihnutia. Pravdepodobne sa to stalo kvôli časovému posunu letného času."
        // Thailand
        25 -> "อ๊ะ คุณได้เลือกเวลาการจองที่ไม่มีอยู่ บางทีมันอาจเกิดจากการเลื่อนเวลาออมแสง"
        // Greece
        18 -> "Ωχ, έχετε επιλέξει μη υπαρκτό χρόνο κρατησης. Πιθανότατα έχει συμβεί λόγω αλλαγής της θερινής ώρας"
        // Default to Vietnamese
        else -> "Rất tiếc, bạn đã lựa chọn thời gian đặt xe không tồn tại. Điều này xảy ra có lẽ là do chuyển đổi về giờ tiết kiệm ánh sáng ban ngày."
    }
}
