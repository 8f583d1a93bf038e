package app.strings

import descriptions.Describable
import display.Displayable
import hints.HintSource
import labels.DisplayLabels
import orders.OrderTextProvider
import sources.LabelSource

// Localized label and message lookups, each selected by the locale index.
class LocalizedStrings(val localeIndex: Int) : StringProvider, Describable, LabelSource, OrderTextProvider,
    HintSource, DisplayLabels, Displayable {

    /**
     * Indices 14 to 25 each have their own branch. Every other value, including negatives and
     * anything above 25, gets the else text. Each method here must map an index to the same
     * language, so a new locale needs a branch in every method.
     */
    override fun confirmCancelPrompt(): String = when (localeIndex) {
        14 -> "እርግጠኛ ኖት ትዕዛዙን ማቋረጥ ይፈልጋሉ?" // Amharic
        15 -> "您要取消订单吗？" // Simplified Chinese
        16 -> "Ønsker du virkelig at aflyse ordren?" // Danish
        17 -> "Haluatko todella perua tilauksen?" // Finnish
        18 -> "Είστε σίγουρος πως θέλετε να ακυρώσετε την παραγγελία;" // Greek
        19 -> "Anda yakin ingin membatalkan order?" // Indonesian
        20 -> "Ese koko urifuza guhagarika icyatumijwe?" //kinyarwanda
        21 -> "Дали навистина сакате да ја откажете нарачката?" //macedonian
        22 -> "آیا میخواهید سفارش را لغو کنید؟" //farsi
        23 -> "Sigur doriți să anulați comanda?" //Romanian
        24 -> "Chcete skutočne zrušiť objednávku?" //Slovak
        25 -> "คุณต้องการจะยกเลิกงานใช่ไหม?" //Thai
        else -> "Bạn thực sự muốn hủy đơn hàng?"
    }

    /**
     * Indices 14, 21 and 22 return exactly the else text. For those three, this warning is
     * identical to the fallback word for word.
     */
    override fun cancelWarning(): String = when (localeIndex) {
        14 -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // Amharic
        15 -> "我们注意到您取消了许多订单。请通过电话或电子邮件联系我们，我们将尽全力帮助您。如果您继续取消订单，我们将不得不暂停您的帐户。" // Simplified Chinese
        16 -> "Vi har bemærket, at du aflyser mange bestillinger. Kontakt os venligst via telefon eller e-mail, så hjælper vi dig gerne. Hvis du fortsætter med at aflyse bestillinger, bliver vi nødt til at suspendere din konto midlertidigt." // Danish
        17 -> "Huomasimme, että peruutat paljon tilauksia. Ota meihin yhteyttä puhelimitse tai sähköpostitse, niin autamme mielellämme. Jos jatkat tilausten peruuttamista, meidän on jäädytettävä tilisi tilapäisesti." // Finnish
        18 -> "Παρατηρήσαμε ότι ακυρώνετε πολλές παραγγελίες. Επικοινωνήστε μαζί μας μέσω τηλεφώνου ή email. Θα χαρούμε να σας βοηθήσουμε. Εάν συνεχίσετε να ακυρώνετε παραγγελίες, θα αναγκαστούμε να αναστείλουμε προσωρινά τον λογαριασμό σας." // Greek
        19 -> "Kami perhatikan Anda membatalkan banyak order. Silakan hubungi kami melalui telepon atau email, maka kami akan membantu Anda dengan senang hati. Jika Anda terus membatalkan order, kami terpaksa menangguhkan akun Anda untuk sementara." // Indonesian
        20 -> "Twabonye ko uri guhagarika ibyatumijwe byinshi. Bitumenyeshe uduhamagaye kuri telefone cyangwa utwandikiye kuri imeyiri kandi tuzashimishwa no kugufasha. Nukomeza guhagarika ibyatumijwe, dushobora guhagarika konti yawe by'igihe gito." // Kinyarwanda
        21 -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // Macedonian
        22 -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // Farsi
        23 -> "Am observat că anulați multe comenzi. Vă rugăm să ne contactați prin telefon sau e-mail și vă vom ajuta cu plăcere. Dacă continuați să anulați comenzile, va trebui să vă suspendăm temporar contul." // Romanian
        24 -> "Všimli sme si, že rušíte veľa objednávok. Obráťte sa na nás telefonicky alebo e-mailom a radi vám pomôžeme. Ak budete pokračovať v rušení objednávok, budeme musieť dočasne pozastaviť vaše konto." // Slovak
        25 -> "เราสังเกตพบว่า คุณกำลังยกเลิกคำสั่งจำนวนมาก กรุณาติดต่อเราทางโทรศัพท์หรืออีเมล แล้วเราจะยินดีช่วยเหลือคุณ หากคุณยกเลิกคำสั่งต่อไป เราจะต้องระงับบัญชีของคุณชั่วคราว" // Thai
        else -> "We noticed you’re cancelling many orders. Please contact us via phone or email, and we will gladly assist you. If you continue cancelling orders, we’ll have to temporarily suspend your account." // English
    }

    /**
     * The count arrives as a string and is inserted unchanged, with no number formatting or plural
     * form. For example, "3" gives "Orders left: 3" at index 14, 21, 22 or any unlisted index. An
     * empty string leaves the label ending in ": ".
     */
    override fun ordersLeftText(orderCount:String): String = when (localeIndex) {
        14 -> "Orders left: $orderCount"
        15 -> "剩余订单：$orderCount"
        16 -> "Ordrer tilbage: $orderCount"
        17 -> "Tilauksia jäljellä: $orderCount"
        18 -> "Απομένουσες παραγγελίες: $orderCount"
        19 -> "Sisa order: $orderCount"
        20 -> "Hasigaye ibyatumijwe: $orderCount"
        21 -> "Orders left: $orderCount"
        22 -> "Orders left: $orderCount"
        23 -> "Comenzi rămase: $orderCount"
        24 -> "Zostávajúce objednávky: $orderCount"
        25 -> "คำสั่งที่เหลือ: $orderCount"
        else -> "Orders left: $orderCount"
    }

    /**
     * The payment method text is inserted verbatim inside each template, so where it appears in
     * the sentence depends on that locale's wording. For example, "Cash" at the else branch gives
     * "To use Cash to pay for the order, please set a drop-off address."
     */
    override fun paymentMethodHint(paymentMethod: String): String = when (localeIndex) {
        14 -> "To use $paymentMethod to pay for the order, please set a drop-off address." // Amharic
        15 -> "要使用 $paymentMethod 支付订单，请设置下车地址。" // Simplified Chinese
        16 -> "For at bruge $paymentMethod til at betale for ordren, skal du vælge afleveringsadressen"
        17 -> "Jos haluat, että tilauksen maksamisen välineenä on $paymentMethod, määritä jättöosoite." // Finnish
        18 -> "Για να χρησιμοποιήσετε τον λογαριασμό $paymentMethod για την πληρωμή της παραγγελίας, ορίστε μια διεύθυνση παράδοσης."
        19 -> "Untuk menggunakan $paymentMethod guna membayar order, silakan tetapkan alamat pengantaran."
        20 -> "Kugira ngo ukoreshe $paymentMethod mu kwishyura icyatumijwe, shyiraho aderesi y'aho usigara."
        21 -> "To use $paymentMethod to pay for the order, please set a drop-off address." // Macedonian
        22 -> "To use $paymentMethod to pay for the order, please set a drop-off address." // Farsi
        23 -> "Pentru a utiliza $paymentMethod pentru plata comenzii, setați o adresă de sosire."
        24 -> "Ak chcete na zaplatenie objednávky použiť $paymentMethod, nastavte adresu výstupu."
        25 -> "ในการใช้ $paymentMethod เพื่อชำระเงินสำหรับคำสั่ง กรุณาตั้งค่าที่อยู่สำหรับไปส่ง"
        else -> "To use $paymentMethod to pay for the order, please set a drop-off address."
    }

    /**
     * As in the other lookups, indices 14, 21 and 22 repeat the else text in their own branches.
     * Editing the fallback alone leaves what those three return unchanged.
     */
    override fun updateAvailable(): String = when (localeIndex) {
        14 -> "Update available" // Amharic
        15 -> "有可用更新" // Simplified Chinese
        16 -> "Opdatering tilgængelig"
        17 -> "Päivitys saatavilla"
        18 -> "Διαθέσιμη ενημέρωση"
        19 -> "Pembaruan tersedia"
        20 -> "Icyavuguruwe kirahari"
        21 -> "Update available"
        22 -> "Update available"
        23 -> "Actualizare disponibilă"
        24 -> "Aktualizácia je dostupná"
        25 -> "มีอัปเดต"
        else -> "Update available"
    }

    /**
     * The else text is also what indices 14, 21 and 22 return, so those three show the same label
     * as any unlisted index.
     */
    override fun driverBonus(): String = when (localeIndex) {
        14 -> "Bonus for driver" // Amharic
        15 -> "给司机的奖金" // Simplified Chinese
        16 -> "Bonus til chauffør"
        17 -> "Bonus kuljettajalle"
        18 -> "Μπόνους για τον οδηγό"
        19 -> "Bonus untuk pengemudi"
        20 -> "Agahimbazamusyi k'umushoferi"
        21 -> "Bonus for driver"
        22 -> "Bonus for driver"
        23 -> "Bonus pentru șofer"
        24 -> "Bonus pre vodiča"
        25 -> "โบนัสสําหรับคนขับ"
        else -> "Bonus for driver"
    }

    /**
     * Each string already ends with an exclamation mark, and index 15 uses the fullwidth form.
     * Text joined after this value follows that mark.
     */
    override fun promoCodeActive(): String = when (localeIndex) {
        14 -> "Code is active!" // Amharic
        15 -> "您的代码生效了！"
        16 -> "Din kode virker!"
        17 -> "Koodisi toimii!"
        18 -> "Ο κωδικός σας δουλεύει!"
        19 -> "Kode Anda berfungsi!"
        20 -> "Kode iri gukora!"
        21 -> "Code is active!"
        22 -> "Code is active!"
        23 -> "Codul dvs. funcționează!"
        24 -> "Váš kód funguje!"
        25 -> "รหัสของคุณได้ผล!"
        else -> "Code is active!"
    }

    override fun payDriver(): String = when (localeIndex) {
        14 -> "Pay the driver" // Amharic
        15 -> "向司机付款" // Simplified Chinese
        16 -> "Betal chaufføren"
        17 -> "Maksa kuljettajalle"
        18 -> "Πληρώστε τον οδηγό"
        19 -> "Bayar pengemudi"
        20 -> "Kwishyura umushoferi"
        21 -> "Pay the driver"
        22 -> "Pay the driver"
        23 -> "Plătiți șoferul"
        24 -> "Zaplatiť vodičovi"
        25 -> "ชำระเงินให้คนขับ"
        else -> "Pay the driver"
    }

    override fun topUpWallet(): String = when (localeIndex) {
        14 -> "Top up wallet" // Amharic
        15 -> "为钱包充值" // Simplified Chinese
        16 -> "Top op tegnebog"
        17 -> "Lisää saldoa lompakkoon"
        18 -> "Αναπλήρωση πορτοφολιού"
        19 -> "Isi ulang dompet"
        20 -> "Kongera amafaranga mu ikofi"
        21 -> "Top up wallet"
        22 -> "Top up wallet"
        23 -> "Reîncărcați portofelul"
        24 -> "Dobiť peňaženku"
        25 -> "เติมเงินกระเป๋าสตางค์"
        else -> "Top up wallet"
    }

}
