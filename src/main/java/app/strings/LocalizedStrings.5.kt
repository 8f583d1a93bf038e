package app.strings

import describe.Describable
import display.DisplayLabels
import label.LabelSource
import order.OrderTextProvider
import hint.HintSource
import view.Displayable

// Localized label and message lookups, each returning the text for the locale index
// the instance was created with.
class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    override fun getMenuLabel(): String {
        // Branch order does not matter because each index appears once. A locale index that gets
        // no branch in a method silently receives that method's else text, so a new index needs a
        // branch in every method.
        return when (localeIndex) {
            // Several indexes return the same English word. Changing the English wording means
            // editing each duplicate branch as well as the else branch.
            14 -> "Menu"
            15 -> "菜单"
            25 -> "เมนู"
            17 -> "Valikko"
            18 -> "Μενού"
            22 -> "Menu"
            16 -> "Menu"
            19 -> "Menu"
            20 -> "Meni"
            21 -> "Menu"
            23 -> "Meniu"
            24 -> "Ponuka"
            else -> "Menu"
        }
    }

    override fun getPaymentLabel(): String {
        // Only indexes 14 through 25 have their own branch. Any other value, including a negative
        // one, returns the else text, and here that text differs from every branch above.
        return when (localeIndex) {
            14 -> "ክፍያ"
            15 -> "付款"
            25 -> "การชำระเงิน"
            17 -> "Maksu"
            18 -> "Πληρωμή"
            // Index 22 has its own wording here and in a few other methods, but elsewhere it
            // returns the same English text as index 14.
            22 -> "پرداخت"
            16 -> "Betaling"
            19 -> "Pembayaran"
            20 -> "Ubwishyu"
            21 -> "Плаќање"
            23 -> "Plată"
            24 -> "Platba"
            else -> "Thanh toán"
        }
    }

    override fun getTopUpLabel(): String {
        return when (localeIndex) {
            14 -> "Top up"
            15 -> "充值"
            25 -> "เติมเงิน"
            17 -> "Saldon lisääminen"
            18 -> "Αναπλήρωση"
            22 -> "Top up"
            16 -> "Top op"
            19 -> "Isi ulang"
            20 -> "Kongeraho amafaranga"
            21 -> "Top up"
            23 -> "Reîncărcați"
            24 -> "Dobitie"
            else -> "Top up"
        }
    }

    override fun getOtherLabel(): String {
        return when (localeIndex) {
            14 -> "Other"
            15 -> "其他"
            25 -> "อื่นๆ"
            17 -> "Muu"
            18 -> "Άλλο"
            22 -> "Other"
            16 -> "Andet"
            19 -> "Lainnya"
            20 -> "Ikindi"
            21 -> "Other"
            23 -> "Altele"
            24 -> "Iné"
            else -> "Other"
        }
    }

    override fun getCallLabel(): String {
        return when (localeIndex) {
            14 -> "Call"
            15 -> "致电"
            25 -> "โทร"
            17 -> "Soita"
            18 -> "Καλέστε"
            22 -> "Call"
            16 -> "Opkald"
            19 -> "Telepon"
            20 -> "Guhamagara"
            21 -> "Call"
            23 -> "Apel"
            24 -> "Volať"
            else -> "Call"
        }
    }

    override fun getActivateLabel(): String {
        return when (localeIndex) {
            14 -> "Activate"
            15 -> "激活"
            25 -> "ใช้งาน"
            17 -> "Aktivoi"
            18 -> "Ενεργοποίηση"
            22 -> "Activate"
            16 -> "Aktivér"
            19 -> "Aktifkan"
            20 -> "Gufungura"
            21 -> "Activate"
            23 -> "Activați"
            24 -> "Aktivovať"
            else -> "Activate"
        }
    }

    override fun getCreatingOrderLabel(): String {
        return when (localeIndex) {
            14 -> "Creating order"
            15 -> "订单创建中"
            25 -> "กำลังสร้างคำสั่ง"
            17 -> "Tilauksen luominen"
            18 -> "Δημιουργία παραγγελίας"
            22 -> "Creating order"
            16 -> "Ordre oprettelse"
            19 -> "Pembuatan order"
            20 -> "Gushyiraho icyatumijwe"
            21 -> "Creating order"
            23 -> "Crearea comenzii"
            24 -> "Vytváranie objednávok"
            else -> "Creating order"
        }
    }

    override fun getCardPaymentsHint(): String {
        return when (localeIndex) {
            14 -> "for card payments"
            15 -> "用于卡支付"
            25 -> "สำหรับการชำระเงินด้วยบัตร"
            17 -> "korttimaksuille"
            18 -> "για πληρωμές με κάρτα"
            22 -> "for card payments"
            16 -> "for kortbetalinger"
            19 -> "untuk pembayaran kartu"
            20 -> "ku kwishyura hakoreshejwe ikarita"
            21 -> "for card payments"
            23 -> "pentru plățile cu cardul"
            24 -> "pre platby kartou"
            else -> "for card payments"
        }
    }

    override fun getTopUpBalanceLabel(): String {
        return when (localeIndex) {
            14 -> "Top up your balance"
            15 -> "充值余额"
            25 -> "เติมยอดเงิน"
            17 -> "Saldon lisäys"
            18 -> "Αναπλήρωση υπολοίπου"
            22 -> "Top up your balance"
            16 -> "Indbetal til din saldo"
            19 -> "Tambah saldo"
            20 -> "Kongera amafaranga kw'asigaye"
            21 -> "Top up your balance"
            23 -> "Reîncărcați soldul"
            24 -> "Doplniť zostatok"
            else -> "Top up your balance"
        }
    }

    override fun getChangeCouponLabel(): String {
        return when (localeIndex) {
            14 -> "Change coupon"
            15 -> "更改优惠券"
            25 -> "เปลี่ยนคูปอง"
            17 -> "Vaihda kuponki"
            18 -> "Αλλαγή κουπονιού"
            22 -> "Change coupon"
            16 -> "Skift kupon"
            19 -> "Ganti kupon"
            20 -> "Guhindura agatike"
            21 -> "Change coupon"
            23 -> "Schimbați cuponul"
            24 -> "Zmeniť kupón"
            else -> "Change coupon"
        }
    }

    override fun getGetHelpLabel(): String {
        return when (localeIndex) {
            14 -> "Get help"
            15 -> "获取帮助"
            25 -> "ขอความช่วยเหลือ"
            17 -> "Apua"
            18 -> "Λήψη βοήθειας"
            22 -> "Get help"
            16 -> "Få hjælp"
            19 -> "Dapatkan bantuan"
            20 -> "Kubona ubufasha"
            21 -> "Get help"
            23 -> "Obțineți ajutor"
            24 -> "Pomoc"
            else -> "Get help"
        }
    }

    override fun getYourCouponsLabel(): String {
        return when (localeIndex) {
            14 -> "Your coupons"
            15 -> "您的优惠券"
            25 -> "คูปองของคุณ"
            17 -> "Kuponkisi"
            18 -> "Τα κουπόνια σας"
            22 -> "Your coupons"
            16 -> "Dine kuponer"
            19 -> "Kupon Anda"
            20 -> "Udutike twawe"
            21 -> "Your coupons"
            23 -> "Cupoanele dvs."
            24 -> "Vaše kupóny"
            else -> "Your coupons"
        }
    }

    override fun getPerHourLabel(): String {
        // As in getPaymentLabel, the else text here matches none of the numbered branches, so an
        // unknown index does not get the English wording.
        return when (localeIndex) {
            14 -> "በ ሰዓት"
            15 -> "每小时"
            25 -> "ต่อชั่วโมง"
            17 -> "Per tunti"
            18 -> "Ανά ώρα"
            22 -> "هر ساعت"
            16 -> "Pr. time"
            19 -> "Per jam"
            20 -> "Ku isaha"
            21 -> "Per hour"
            23 -> "Pe oră"
            24 -> "Za hodinu"
            else -> "Mỗi giờ"
        }
    }

    override fun getPromoCodeUsedMessage(): String {
        // The fallback for an unknown index is the else text, which differs from the English text
        // returned for index 21.
        return when (localeIndex) {
            14 -> "ይህን የፕሮሞሽን ኮድ ተጠቅመውበታል"
            15 -> "您已使用此推荐码"
            25 -> "คุณได้ใช้รหัสโปรโมชั่นนี้ไปแล้ว"
            17 -> "Olet jo käyttänyt tämän alennuskoodin"
            18 -> "Έχετε ήδη χρησιμοποιήσει αυτόν τον κωδικό προσφοράς"
            22 -> "شما این کُد تبلیغ را قبلاً استفاده نموده اید."
            16 -> "Du har allerede brugt denne tilbudskode"
            19 -> "Anda sudah memakai kode promo ini"
            20 -> "Wamaze gukoresha iyi kode ya poromosiyo"
            21 -> "You have already used this promo code"
            23 -> "Ați folosit deja acest cod promoțional"
            24 -> "Už ste použili tento promo kód."
            else -> "Bạn đã sử dụng mã số khuyến mại này"
        }
    }

    override fun getInviteMessage(
        appName: String,
        downloadUrl: String,
        inviteCode: String
    ): String {
        return when (localeIndex) {
            14 -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
            // This branch uses string templates with no spaces around the values. The URL
            // therefore sits directly against the text that follows it, and a reader that detects
            // links may take that text as part of the URL.
            15 -> "嘿！我正在邀请您试用${appName}应用。请在这里下载${downloadUrl}并使用我的邀请码$inviteCode"
            25 -> "เฮ้! ฉันกำลังเชิญชวนคุณให้มาลองแอพ ".plus(appName).plus(" ดาวน์โหลดได้ที่ ").plus(downloadUrl).plus(" และใช้รหัสเชิญชวนของฉัน ").plus(inviteCode)
            17 -> "Hei! Kutsun sinut kokeilemaan ".plus(appName).plus(" sovellusta. Lataa sovellus tästä ").plus(downloadUrl).plus(" ja käytä kutsukoodiani ").plus(inviteCode)
            18 -> "Γεια σου! Σε προσκαλώ να δοκιμάσεις την εφαρμογή ".plus(appName).plus(". Κατέβασέ την εδώ ").plus(downloadUrl).plus(" και χρησιμοποίησε τον κωδικό πρόσκλησής μου ").plus(inviteCode)
            22 -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
            16 -> "Hej! Jeg inviterer dig til at prøve ".plus(appName).plus(" app'en. Download den her ").plus(downloadUrl).plus(" og brug min invitationskode ").plus(inviteCode)
            19 -> "Halo! Saya mengajak Anda untuk cobain app ".plus(appName).plus(". Unduh di sini ").plus(downloadUrl).plus(" dan gunakan kode undangan saya ").plus(inviteCode)
            20 -> "Uraho! Ndagutumiye ngo ugerageze porogaramu ya ".plus(appName).plus(". Yikururire hano ").plus(downloadUrl).plus(" maze ukoreshe kode y'ubutumire yanjye ya ").plus(inviteCode)
            21 -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
            23 -> "Hei! Vă invit să încercați aplicația ".plus(appName).plus(". Descărcați-o de aici ").plus(downloadUrl).plus(" și folosiți codul meu de invitație ").plus(inviteCode)
            // Only this branch appends a trailing period after the invite code, so code placed at
            // the end of the message reads differently for this index.
            24 -> "Ahoj! Pozývam ťa na vyskúšanie aplikácie ".plus(appName).plus(". Stiahnuť si ju môžeš tu ").plus(downloadUrl).plus(" a použi môj kód ").plus(inviteCode).plus(".")
            else -> "Hey! I am inviting you to try ".plus(appName).plus(" app. Download it here ").plus(downloadUrl).plus(" and use my invite code ").plus(inviteCode)
        }
    }

    override fun getDriverCancelledMessage(): String {
        // An index outside 14 through 25 gets the else text rather than the English text used for
        // index 21 elsewhere.
        return when (localeIndex) {
            14 -> "በሽከርካሪው ተሰርዟል"
            15 -> "已被司机取消"
            25 -> "ถูกยกเลิกโดยคนขับ"
            17 -> "Kuljettaja perui"
            18 -> "Ακυρώθηκε από τον οδηγό"
            22 -> "توسط راننده لغو شد"
            16 -> "Aflyst af fører"
            19 -> "Dibatalkan oleh pengemudi"
            20 -> "Byahagaritswe n'umushoferi"
            // Index 21 has its own wording here, while in most other methods it shares the English
            // text.
            21 -> "Откажано од возачот"
            23 -> "Anulat de șofer"
            24 -> "Zrušené vodičom"
            else -> "Hủy bởi tài xế"
        }
    }

    override fun getPlannedOrderDetailsLabel(): String {
        return when (localeIndex) {
            14 -> "Planned order details"
            15 -> "计划订单详情"
            25 -> "รายละเอียดงานที่วางแผนไว้"
            17 -> "Suunnitellun tilauksen tiedot"
            18 -> "Πληροφορίες προγραμματισμένης παραγγελίας"
            22 -> "Planned order details"
            16 -> "Planlagt bestillingsdetaljer"
            19 -> "Detail order yang direncanakan"
            20 -> "Ibisobanuro by'icyatumijwe cyateganyijwe"
            21 -> "Planned order details"
            23 -> "Detalii despre comanda planificată"
            24 -> "Podrobnosti naplánovanej objednávky"
            else -> "Planned order details"
        }
    }

}
