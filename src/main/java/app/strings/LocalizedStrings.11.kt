package app.strings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import description.Describable
import display.DisplayLabels
import displayable.Displayable
import hints.HintSource
import items.ItemViewHolder
import labels.LabelSource
import orders.OrderTextProvider
import viewholder.BaseViewHolder

// Creates item view holders and returns UI labels localized by locale index.
open class LocalizedStrings(
    @JvmField val localeIndex: Int
) : FormatStrings, Describable, LabelSource, OrderTextProvider, HintSource,
    DisplayLabels, Displayable {

    /**
     * viewType is not checked here and is passed unchanged to the holder. Every view type inflates
     * the same layout.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing the parent lets the inflated root pick up layout params from it. attachToRoot is
        // false because the caller adds the returned holder's view itself. Attaching here as well
        // would add it to the parent twice.
        val view: View = LayoutInflater.from(parent.context).inflate(2131558465, parent, false)
        // The direction is read once and passed by value. The holder keeps the parent's direction
        // as it was when it was created and does not follow later changes on the parent.
        val layoutDirection = parent.layoutDirection
        return ItemViewHolder(view, viewType, layoutDirection)
    }

    /**
     * Only indices 14 to 25 have their own text. Any other value, including negatives and 0 to 13,
     * falls through to the else branch. The same holds for every label method in this class.
     */
    override fun more(): String = when (localeIndex) {
        14 -> "\u1270\u1328\u121b\u122a"
        15 -> "\u66f4\u591a"
        16 -> "Mere"
        17 -> "Lisää"
        18 -> "\u03a0\u03b5\u03c1\u03b9\u03c3\u03c3\u03cc\u03c4\u03b5\u03c1\u03b1"
        19 -> "Lebih"
        20 -> "Ibindi"
        21 -> "More"
        22 -> "\u0628\u06cc\u0634\u062a\u0631"
        23 -> "Mai mult"
        24 -> "Podrobnosti"
        25 -> "\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21"
        else -> "Thêm"
    }

    override fun wallet(): String = when (localeIndex) {
        14 -> "\u12cb\u120c\u1275"
        15 -> "\u94b1\u5305"
        16 -> "Pung"
        17 -> "Lompakko"
        18 -> "\u03a0\u03bf\u03c1\u03c4\u03bf\u03c6\u03cc\u03bb\u03b9"
        19 -> "Dompet"
        20 -> "Ikofi"
        21 -> "Wallet"
        22 -> "\u06a9\u06cc\u0641 \u067e\u0648\u0644"
        23 -> "Portofel"
        24 -> "Peňaženka"
        25 -> "\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e40\u0e07\u0e34\u0e19"
        else -> "Ví tiền"
    }

    /**
     * Every branch contains a line break, so the prompt always renders as two lines of text.
     */
    override fun orderCancelledPrompt(): String = when (localeIndex) {
        14 -> "\u12e8\u12a5\u122d\u1235\u12ce \u1275\u12d5\u12db\u12dd \u1270\u1230\u122d\u12df\u120d: (\n\u12a0\u12f2\u1235 \u12ed\u1300\u121d\u122b\u1209?"
        15 -> "\u60a8\u7684\u8ba2\u5355\u5df2\u53d6\u6d88 :(\n\u5f00\u59cb\u65b0\u8ba2\u5355\uff1f"
        16 -> "Din ordre er annulleret :(\nStart en ny?"
        17 -> "Tilauksesi on peruttu :(\nAloita uusi?"
        18 -> "\u0397 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2 \u03b1\u03ba\u03c5\u03c1\u03ce\u03b8\u03b7\u03ba\u03b5 :(\n\u0398\u03ad\u03bb\u03b5\u03c4\u03b5 \u03bd\u03b1 \u03be\u03b5\u03ba\u03b9\u03bd\u03ae\u03c3\u03b5\u03c4\u03b5 \u03bc\u03b9\u03b1 \u03bd\u03ad\u03b1;"
        19 -> "Order Anda telah dibatalkan :(\nMulai order yang baru?"
        20 -> "Icyo watumije cyagaritswe :(\nGutangira igishya?"
        21 -> "\u0412\u0430\u0448\u0430\u0442\u0430 \u043d\u0430\u0440\u0430\u0447\u043a\u0430 \u0435 \u043e\u0442\u043a\u0430\u0436\u0430\u043d\u0430:(\n\u041a\u0435 \u0437\u0430\u043f\u043e\u0447\u043d\u0435\u0442\u0435 \u043d\u043e\u0432\u0430?"
        22 -> "\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0644\u063a\u0648 \u0634\u062f:(\n\u0633\u0641\u0627\u0631\u0634 \u062f\u0647\u06cc \u062c\u062f\u06cc\u062f\u061f"
        23 -> "Comanda dvs. a fost anulată :(\nDoriți să faceți una nouă?"
        24 -> "Vaša objednávka bola zrušená :(\nChcete začať novú?"
        25 -> "\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e44\u0e14\u0e49\u0e16\u0e39\u0e01\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e41\u0e25\u0e49\u0e27:(\n\u0e40\u0e23\u0e34\u0e48\u0e21\u0e43\u0e2b\u0e21\u0e48?"
        else -> "Đơn hàng của bạn đã bị huỷ :(\nBạn có muốn đặt một lệnh mới?"
    }

    override fun promo(): String = when (localeIndex) {
        14 -> "\u1355\u122e\u121e\u123d\u1295"
        15 -> "\u4fc3\u9500"
        16 -> "Tilbud"
        17 -> "Alennus"
        18 -> "\u03a0\u03c1\u03bf\u03c3\u03c6\u03bf\u03c1\u03ac"
        19 -> "Promo"
        20 -> "Poromosiyo"
        21 -> "Promo"
        22 -> "\u062a\u0628\u0644\u06cc\u063a"
        23 -> "Promoție"
        24 -> "Promo"
        25 -> "\u0e42\u0e1b\u0e23\u0e42\u0e21\u0e0a\u0e31\u0e48\u0e19"
        else -> "Khuyến mại"
    }

    override fun maxFare(): String = when (localeIndex) {
        14 -> "\u12a8\u134d\u1270\u129b \u1270\u1218\u1295"
        15 -> "\u6700\u9ad8\u8f66\u8d39"
        16 -> "Maximumbillet"
        17 -> "Enimmäishinta"
        18 -> "\u039c\u03ad\u03b3\u03b9\u03c3\u03c4\u03bf \u03ba\u03cc\u03bc\u03b9\u03c3\u03c4\u03c1\u03bf"
        19 -> "Tarif maksimum"
        20 -> "Amafaranga y'urugendo menshi"
        21 -> "Maximum fare"
        22 -> "\u062d\u062f\u0650\u0627\u06a9\u062b\u0631 \u06a9\u0631\u0627\u06cc\u0647"
        23 -> "Tarif maxim"
        24 -> "Maximálne náklady"
        25 -> "\u0e04\u0e48\u0e32\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23\u0e2a\u0e39\u0e07\u0e2a\u0e38\u0e14"
        else -> "Giá tối đa"
    }

    /**
     * The argument is inserted verbatim with no formatting. An empty string leaves the text ending
     * in a trailing space. Indices 14, 21, 22 and the else branch share the same text.
     */
    override fun leftToPay(userOpt: String): String = when (localeIndex) {
        14 -> "Left to pay $userOpt"
        15 -> "\u4ecd\u9700\u652f\u4ed8 $userOpt"
        16 -> "Mangler at betale $userOpt"
        17 -> "Vielä maksettavaa $userOpt"
        18 -> "\u03a0\u03bf\u03c3\u03cc \u03c0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae\u03c2 \u03c3\u03b5 \u03b5\u03ba\u03ba\u03c1\u03b5\u03bc\u03cc\u03c4\u03b7\u03c4\u03b1 $userOpt"
        19 -> "Sisa untuk dibayar $userOpt"
        20 -> "Hasigaye kwishyura $userOpt"
        21 -> "Left to pay $userOpt"
        22 -> "Left to pay $userOpt"
        23 -> "Încă de plătit $userOpt"
        24 -> "Zostáva zaplatiť $userOpt"
        25 -> "\u0e22\u0e31\u0e07\u0e15\u0e49\u0e2d\u0e07\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19 $userOpt"
        else -> "Left to pay $userOpt"
    }

    override fun error(): String = when (localeIndex) {
        14 -> "Oh no! What happened?"
        15 -> "\u54e6\uff0c\u4e0d\uff01\u600e\u4e48\u4e86\uff1f"
        16 -> "Åh nej. Hvad skete der?"
        17 -> "Voi ei! Mitä tapahtui?"
        18 -> "\u03a9\u03c7. \u03a4\u03b9 \u03c3\u03c5\u03bd\u03ad\u03b2\u03b7;"
        19 -> "Oh, tidak! Apa yang terjadi?"
        20 -> "OoH oya! Ni iki kibaye?"
        21 -> "Oh no! What happened?"
        22 -> "Oh no! What happened?"
        23 -> "Oh, nu! Ce s-a întâmplat?"
        24 -> "Och, nie! Čo sa stalo?"
        25 -> "\u0e42\u0e2d\u0e4a\u0e30 \u0e44\u0e21\u0e48! \u0e40\u0e01\u0e34\u0e14\u0e2d\u0e30\u0e44\u0e23\u0e02\u0e36\u0e49\u0e19?"
        else -> "Oh no! What happened?"
    }

    /**
     * In most branches the argument ends the text. Index 15 places it before the rest, so callers
     * cannot rely on the argument being a suffix.
     */
    override fun stopAt(targetOpt: String): String = when (localeIndex) {
        14 -> "Stop at $targetOpt"
        // The braces keep the parameter name delimited. If the escape after it is replaced by the
        // literal character, an unbraced $targetOpt would absorb that letter into the identifier,
        // because Kotlin identifiers accept such letters.
        15 -> "\u5728${targetOpt}\u505c\u8f66"
        16 -> "Stop kl. $targetOpt"
        17 -> "Pysähdys klo $targetOpt"
        18 -> "\u03a3\u03c4\u03ac\u03c3\u03b7 \u03c3\u03c4\u03b9\u03c2 $targetOpt"
        19 -> "Berhenti pukul $targetOpt"
        20 -> "Guhagarara saa $targetOpt"
        21 -> "Stop at $targetOpt"
        22 -> "Stop at $targetOpt"
        23 -> "Oprire la $targetOpt"
        24 -> "Zastávka v $targetOpt"
        25 -> "\u0e2b\u0e22\u0e38\u0e14\u0e40\u0e21\u0e37\u0e48\u0e2d $targetOpt"
        else -> "Stop at $targetOpt"
    }

    /**
     * Several indices, including 14, 21, 22 and the else branch, return identical text. Changing
     * one of them does not change the others.
     */
    override fun orderPrice(): String = when (localeIndex) {
        14 -> "Order price"
        15 -> "\u8ba2\u5355\u4ef7\u683c"
        16 -> "Ordrepris"
        17 -> "Tilauksen hinta"
        18 -> "\u03a4\u03b9\u03bc\u03ae \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1\u03c2"
        19 -> "Harga order"
        20 -> "Igiciro cy'icyatumijwe"
        21 -> "Order price"
        22 -> "Order price"
        23 -> "Prețul comenzii"
        24 -> "Cena objednávky"
        25 -> "\u0e23\u0e32\u0e04\u0e32\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07"
        else -> "Order price"
    }

    override fun pickUp(): String = when (localeIndex) {
        14 -> "Pick-up location"
        15 -> "\u4e0a\u8f66\u5730\u70b9"
        16 -> "Afhentningssted"
        17 -> "Noutopiste"
        18 -> "\u03a4\u03bf\u03c0\u03bf\u03b8\u03b5\u03c3\u03af\u03b1 \u03c0\u03b1\u03c1\u03b1\u03bb\u03b1\u03b2\u03ae\u03c2"
        19 -> "Lokasi jemput"
        20 -> "Aho kugufatira"
        21 -> "Pick-up location"
        22 -> "Pick-up location"
        23 -> "Adresa de plecare"
        24 -> "Miesto vyzdvihnutia"
        25 -> "\u0e08\u0e38\u0e14\u0e17\u0e35\u0e48\u0e23\u0e31\u0e1a\u0e1c\u0e39\u0e49\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23"
        else -> "Pick-up location"
    }

    override fun delivery(): String = when (localeIndex) {
        14 -> "Delivery"
        15 -> "\u914d\u9001"
        16 -> "Levering"
        17 -> "Toimitus"
        18 -> "\u03a0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7"
        19 -> "Pengantaran"
        20 -> "Kugezwaho icyatumijwe"
        21 -> "Delivery"
        22 -> "Delivery"
        23 -> "Livrare"
        24 -> "Doručenie"
        25 -> "\u0e01\u0e32\u0e23\u0e08\u0e31\u0e14\u0e2a\u0e48\u0e07"
        else -> "Delivery"
    }

    override fun noTip(): String = when (localeIndex) {
        14 -> "No tip"
        15 -> "\u6ca1\u6709\u5c0f\u8d39"
        16 -> "Ingen drikkepenge"
        17 -> "Ei tippiä"
        18 -> "\u03a7\u03c9\u03c1\u03af\u03c2 \u03c6\u03b9\u03bb\u03bf\u03b4\u03ce\u03c1\u03b7\u03bc\u03b1"
        19 -> "Tanpa tip"
        20 -> "Nta gashimwe"
        21 -> "No tip"
        22 -> "No tip"
        23 -> "Niciun bacșiș"
        24 -> "Žiadne sprepitné"
        25 -> "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e17\u0e34\u0e1b"
        else -> "No tip"
    }

    override fun noServiceInArea(): String = when (localeIndex) {
        14 -> "No service in this area"
        15 -> "\u6b64\u533a\u57df\u6ca1\u6709\u670d\u52a1"
        16 -> "Ingen tjeneste i dette område"
        17 -> "Ei palvelua tällä alueella"
        18 -> "\u03a7\u03c9\u03c1\u03af\u03c2 \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1 \u03c3\u03b5 \u03b1\u03c5\u03c4\u03ae\u03bd \u03c4\u03b7\u03bd \u03c0\u03b5\u03c1\u03b9\u03bf\u03c7\u03ae"
        19 -> "Tidak ada layanan di area ini"
        20 -> "Nta serivisi iri aha hantu"
        21 -> "No service in this area"
        22 -> "No service in this area"
        23 -> "Nu există servicii în această zonă"
        24 -> "V tejto oblasti nie je k dispozícii žiadna služba"
        25 -> "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e43\u0e19\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e19\u0e35\u0e49"
        else -> "No service in this area"
    }

    /**
     * Where the argument goes differs by index. Branches 14 and 15 put it mid-text or first, and
     * the rest put it last. An empty argument leaves a dangling space or preposition.
     */
    override fun localTimeIn(cityOpt: String): String = when (localeIndex) {
        14 -> "\u1230\u12d3\u1275 \u1260${cityOpt} \u12a0\u1246\u1323\u1320\u122d"
        // As in stopAt, the braces keep the parameter name from running into a following letter if
        // the escape is ever written as the literal character.
        15 -> "${cityOpt}\u7684\u5f53\u5730\u65f6\u95f4"
        16 -> "Lokal tid i $cityOpt"
        17 -> "Paikallinen aika $cityOpt"
        18 -> "\u03a4\u03bf\u03c0\u03b9\u03ba\u03ae \u03ce\u03c1\u03b1 \u03c3\u03c4\u03b7 $cityOpt"
        19 -> "Waktu setempat di $cityOpt"
        20 -> "Isaha yo muri $cityOpt"
        21 -> "Local time in $cityOpt"
        22 -> "\u0628\u0647 \u0648\u0642\u062a \u0645\u062d\u0644\u06cc \u062f\u0631 $cityOpt"
        23 -> "Ora locală în $cityOpt"
        24 -> "Miestny čas v $cityOpt"
        25 -> "\u0e40\u0e27\u0e25\u0e32\u0e17\u0e49\u0e2d\u0e07\u0e16\u0e34\u0e48\u0e19\u0e17\u0e35\u0e48 $cityOpt"
        else -> "Giờ địa phương ở $cityOpt"
    }

    override fun payWith(): String = when (localeIndex) {
        // U+F8FF is in the Unicode Private Use Area, so how it looks depends on the font that
        // renders it. Every branch keeps it directly before "Pay".
        14 -> "Pay with \uf8ffPay"
        15 -> "\u4f7f\u7528 \uf8ffPay \u652f\u4ed8"
        16 -> "Betal med \uf8ffPay"
        17 -> "Maksa maksutavalla \uf8ffPay"
        18 -> "\u03a0\u03bb\u03b7\u03c1\u03c9\u03bc\u03ae \u03bc\u03b5 \uf8ffPay"
        19 -> "Bayar dengan \uf8ffPay"
        20 -> "Ishyura ukoresheje \uf8ffPay"
        21 -> "Pay with \uf8ffPay"
        22 -> "Pay with \uf8ffPay"
        23 -> "Plătiți cu \uf8ffPay"
        24 -> "Zaplatiť cez \uf8ffPay"
        25 -> "\u0e0a\u0e33\u0e23\u0e30\u0e14\u0e49\u0e27\u0e22 \uf8ffPay"
        else -> "Pay with \uf8ffPay"
    }

    /**
     * Each branch is a plain literal with no argument. The label names the time only, and any time
     * value must be shown separately by the caller.
     */
    override fun timeAfterShift(): String = when (localeIndex) {
        14 -> "\u12a8\u1348\u1228\u1243 \u1260\u128b\u120b \u1230\u12d3\u1275"
        15 -> "\u8f6e\u73ed\u540e\u65f6\u95f4"
        16 -> "Tid efter skift"
        17 -> "Kellonaika siirtymisen jälkeen"
        18 -> "\u038f\u03c1\u03b1 \u03bc\u03b5\u03c4\u03ac \u03c4\u03b7\u03bd \u03b1\u03bb\u03bb\u03b1\u03b3\u03ae"
        19 -> "Waktu setelah pergeseran"
        20 -> "Igihe gisigaye nyuma yo gusimburana kw'abakozi"
        21 -> "Time after shift"
        22 -> "\u0628\u0639\u062f \u0627\u0632 \u0632\u0645\u0627\u0646 \u0634\u06cc\u0641\u062a"
        23 -> "Ora înainte de schimbarea ceasului"
        24 -> "Čas po zmene"
        25 -> "\u0e40\u0e27\u0e25\u0e32\u0e2b\u0e25\u0e31\u0e07\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19"
        else -> "Thời gian sau khi chuyển đổi"
    }

    /**
     * The return value is used as a hint, so it is expected only when no address has been entered.
     * It takes no argument and has no fallback besides the else branch.
     */
    override fun dropOffLocationHint(): String = when (localeIndex) {
        14 -> "Set drop-off address"
        15 -> "\u8bbe\u7f6e\u4e0b\u8f66\u5730\u5740"
        16 -> "Indstil afleveringsadresse"
        17 -> "Määritä palautusosoite"
        18 -> "\u039f\u03c1\u03b9\u03c3\u03bc\u03cc\u03c2 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7\u03c2 \u03c0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7\u03c2"
        19 -> "Tetapkan alamat pengantaran"
        20 -> "Kugena aderesi y'aho usigara"
        21 -> "Set drop-off address"
        22 -> "Set drop-off address"
        23 -> "Setați adresa de sosire"
        24 -> "Nastaviť adresu výstupu"
        25 -> "\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e14\u0e23\u0e2d\u0e1b\u0e2d\u0e2d\u0e1f"
        else -> "Set drop-off address"
    }
}
