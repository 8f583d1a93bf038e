package app.strings

import describe.Describable
import app.dispatch.CacheHelpers
import display.Displayable
import displaylabels.DisplayLabels
import hints.HintSource
import labels.LabelSource
import ordertext.OrderTextProvider

// Localized labels for the wallet, drop-off, preorder, share, card, tips, work,
// order setup, delivery, promo limit and order status texts, picked by localeIndex.
class LocalizedStrings(
    @JvmField val localeIndex: Int
) : StringProvider, Describable, LabelSource, OrderTextProvider, HintSource, DisplayLabels, Displayable {

    /**
     * Each getter handles only indexes 14 through 25. Any other value, including 0 to 13 and
     * negatives, falls through to else, so a missing branch silently shows the fallback text. A
     * new locale index needs a branch in every method here. localeIndex is a val, so an instance
     * never changes locale and a new one is needed after a switch.
     */
    override fun getWalletTitle(): String {
        return when (localeIndex) {
            14 -> "Wallet"
            15 -> "\u94b1\u5305"
            16 -> "Tegnebog"
            17 -> "Lompakko"
            18 -> "\u03a0\u03bf\u03c1\u03c4\u03bf\u03c6\u03cc\u03bb\u03b9"
            19 -> "Dompet"
            20 -> "Ikofi"
            21 -> "Wallet"
            22 -> "Wallet"
            23 -> "Portofel"
            24 -> "Pe\u0148a\u017eenka"
            25 -> "\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c"
            else -> "Wallet"
        }
    }

    /**
     * Indexes 14, 21, 22 and else share one text. An edit to one of them leaves the others
     * unchanged.
     */
    override fun getDropOffError(): String {
        return when (localeIndex) {
            14 -> "Can't delete drop-off address"
            15 -> "\u65e0\u6cd5\u5220\u9664\u4e0b\u8f66\u5730\u5740"
            16 -> "Afleveringsadressen kan ikke slettes"
            17 -> "M\u00e4\u00e4r\u00e4np\u00e4\u00e4osoitetta ei voi poistaa"
            18 -> "\u0394\u03b5\u03bd \u03bc\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03b4\u03b9\u03b1\u03b3\u03c1\u03ac\u03c8\u03b5\u03c4\u03b5 \u03c4\u03b7 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7 \u03c0\u03b1\u03c1\u03ac\u03b4\u03bf\u03c3\u03b7\u03c2"
            19 -> "Tidak dapat menghapus alamat pengantaran"
            20 -> "Ntushobora gusiba aderesi y'aho asigara"
            21 -> "Can't delete drop-off address"
            22 -> "Can't delete drop-off address"
            23 -> "Nu se poate \u0219terge adresa de destina\u021bie"
            24 -> "Adresu v\u00fdstupu nie mo\u017en\u00e9 odstr\u00e1ni\u0165"
            25 -> "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e25\u0e1a\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48\u0e44\u0e1b\u0e2a\u0e48\u0e07\u0e44\u0e14\u0e49"
            else -> "Can't delete drop-off address"
        }
    }

    /**
     * Indexes 14, 21, 22 and else return the same text here. Changing the English wording means
     * editing all four.
     */
    override fun getPreorderLabel(): String {
        return when (localeIndex) {
            14 -> "Make preorder"
            15 -> "\u9884\u8ba2"
            16 -> "Foretag forh\u00e5ndsbestilling"
            17 -> "Tee ennakkotilaus"
            18 -> "\u039a\u03ac\u03bd\u03c4\u03b5 \u03c0\u03c1\u03bf\u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1"
            19 -> "Buat praorder"
            20 -> "Icyatumijwe mbere y'igihe"
            21 -> "Make preorder"
            22 -> "Make preorder"
            23 -> "Face\u021bi o precomand\u0103"
            24 -> "Urobi\u0165 predobjedn\u00e1vku"
            25 -> "\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e08\u0e2d\u0e07\u0e25\u0e48\u0e27\u0e07\u0e2b\u0e19\u0e49\u0e32"
            else -> "Make preorder"
        }
    }

    override fun getShareLabel(): String {
        return when (localeIndex) {
            14 -> "Share"
            15 -> "\u5206\u4eab"
            16 -> "Del"
            17 -> "Jaa"
            18 -> "\u039a\u03bf\u03b9\u03bd\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7"
            19 -> "Bagikan"
            20 -> "Gusangiza"
            21 -> "Share"
            22 -> "Share"
            23 -> "Distribui\u021bi"
            24 -> "Zdie\u013ea\u0165"
            25 -> "\u0e41\u0e0a\u0e23\u0e4c"
            else -> "Share"
        }
    }

    /**
     * Every branch passes the separator as the middle argument to CacheHelpers.concat3, so first
     * and second keep the same order in every locale. Most separators carry a space on each side,
     * so callers should pass first and second untrimmed of their words but without their own
     * padding. With index 16, first "Cash" and second "Card" are passed around " og ".
     */
    override fun joinWithAnd(first: String, second: String): String {
        return when (localeIndex) {
            14 -> CacheHelpers.concat3(first, " \u12a5\u1293 ", second)
            // This separator has no surrounding spaces, unlike every other branch, so any spacing
            // must already be in first or second.
            15 -> CacheHelpers.concat3(first, "\u548c", second)
            16 -> CacheHelpers.concat3(first, " og ", second)
            17 -> CacheHelpers.concat3(first, " ja ", second)
            18 -> CacheHelpers.concat3(first, " \u03ba\u03b1\u03b9 ", second)
            19 -> CacheHelpers.concat3(first, " dan ", second)
            20 -> CacheHelpers.concat3(first, " na ", second)
            // Index 21 gets " and "; the else separator is a different string, so an index outside
            // 14 to 25 does not get this conjunction.
            21 -> CacheHelpers.concat3(first, " and ", second)
            22 -> CacheHelpers.concat3(first, " \u0648 ", second)
            23 -> CacheHelpers.concat3(first, " \u0219i ", second)
            24 -> CacheHelpers.concat3(first, " a ", second)
            25 -> CacheHelpers.concat3(first, " \u0e41\u0e25\u0e30 ", second)
            else -> CacheHelpers.concat3(first, " v\u00e0 ", second)
        }
    }

    override fun getServiceThanks(): String {
        return when (localeIndex) {
            14 -> "Enjoy the service!"
            15 -> "\u795d\u60a8\u65c5\u9014\u6109\u5feb\uff01"
            16 -> "God forn\u00f8jelse med tjenesten!"
            17 -> "Nauti palvelusta!"
            18 -> "\u0395\u03bb\u03c0\u03af\u03b6\u03bf\u03c5\u03bc\u03b5 \u03bd\u03b1 \u03b1\u03c0\u03bf\u03bb\u03b1\u03cd\u03c3\u03b5\u03c4\u03b5 \u03c4\u03b7\u03bd \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b1!"
            19 -> "Selamat menikmati layanan ini!"
            20 -> "Ryoherwa na serivisi!"
            21 -> "Enjoy the service!"
            22 -> "Enjoy the service!"
            23 -> "Bucura\u021bi-v\u0103 de serviciu!"
            24 -> "U\u017eite si slu\u017ebu!"
            25 -> "\u0e02\u0e2d\u0e43\u0e2b\u0e49\u0e2a\u0e19\u0e38\u0e01\u0e01\u0e31\u0e1a\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23!"
            else -> "Enjoy the service!"
        }
    }

    /**
     * The else text here differs from the index 21 text "Card". Each getter's fallback is chosen
     * on its own and need not match any numbered branch.
     */
    override fun getCardLabel(): String {
        return when (localeIndex) {
            14 -> "\u12ab\u122d\u12f5"
            15 -> "\u4fe1\u7528\u5361"
            16 -> "Kort"
            17 -> "Kortti"
            18 -> "\u039a\u03ac\u03c1\u03c4\u03b1"
            19 -> "Kartu"
            20 -> "Ikarita"
            21 -> "Card"
            22 -> "\u06a9\u0627\u0631\u062a"
            23 -> "Card"
            24 -> "Karta"
            25 -> "\u0e1a\u0e31\u0e15\u0e23"
            else -> "Th\u1ebb"
        }
    }

    override fun getDefaultTipsLabel(): String {
        return when (localeIndex) {
            14 -> "Default tips"
            15 -> "\u9ed8\u8ba4\u5c0f\u8d39"
            16 -> "Standardtips"
            17 -> "Oletustipit"
            18 -> "\u03a0\u03c1\u03bf\u03b5\u03c0\u03b9\u03bb\u03b5\u03b3\u03bc\u03ad\u03bd\u03b1 \u03c6\u03b9\u03bb\u03bf\u03b4\u03c9\u03c1\u03ae\u03bc\u03b1\u03c4\u03b1"
            19 -> "Kiat standar"
            20 -> "Tipu isanzweho"
            21 -> "Default tips"
            22 -> "Default tips"
            23 -> "Sugestii implicite"
            24 -> "Predvolen\u00e9 tipy"
            25 -> "\u0e04\u0e48\u0e32\u0e17\u0e34\u0e1b\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19"
            else -> "Default tips"
        }
    }

    /**
     * The fallback is a different string from index 21's "Work", as in getCardLabel and
     * getPromoLimitMessage. Branches 14, 21 and 22 do not always share a value in these getters.
     */
    override fun getWorkLabel(): String {
        return when (localeIndex) {
            14 -> "\u1235\u122b"
            15 -> "\u516c\u53f8"
            16 -> "Arbejde"
            17 -> "Ty\u00f6paikka"
            18 -> "\u0395\u03c1\u03b3\u03b1\u03c3\u03af\u03b1"
            19 -> "Tempat Kerja"
            20 -> "Akazi"
            21 -> "Work"
            22 -> "\u06a9\u0627\u0631"
            23 -> "Munc\u0103"
            24 -> "Pr\u00e1ca"
            25 -> "\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19"
            else -> "N\u01a1i l\u00e0m vi\u1ec7c"
        }
    }

    override fun getSetupOrderLabel(): String {
        return when (localeIndex) {
            14 -> "Set up your order"
            15 -> "\u8bbe\u7f6e\u60a8\u7684\u8ba2\u5355"
            16 -> "Opret din ordre"
            17 -> "J\u00e4rjestele tilauksesi"
            18 -> "\u03a1\u03c5\u03b8\u03bc\u03af\u03c3\u03c4\u03b5 \u03c4\u03b7\u03bd \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2"
            19 -> "Atur order Anda"
            20 -> "Kugena icyatumijwe cyawe"
            21 -> "Set up your order"
            22 -> "Set up your order"
            23 -> "Configura\u021bi-v\u0103 comanda"
            24 -> "Nastavte svoju objedn\u00e1vku"
            25 -> "\u0e15\u0e31\u0e49\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13"
            else -> "Set up your order"
        }
    }

    override fun getDeliveryLabel2(): String {
        return when (localeIndex) {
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
            24 -> "Doru\u010denie"
            25 -> "\u0e01\u0e32\u0e23\u0e08\u0e31\u0e14\u0e2a\u0e48\u0e07"
            else -> "Delivery"
        }
    }

    /**
     * Every branch holds exactly one "\n", so the message is always two lines. The view showing it
     * must allow more than one line, or the second sentence is cut off.
     */
    override fun getPromoLimitMessage(): String {
        return when (localeIndex) {
            14 -> "\u12eb\u1235\u1308\u1261\u1275 \u12e8\u1355\u122e\u121e\u123d\u1295 \u12ae\u12f5 \u12e8\u1218\u1320\u1240\u121a\u12eb \u12c8\u1230\u1295 \u12a0\u120d\u124b\u120d.\n\u12a5\u1263\u12ad\u12ce \u120c\u120b \u12ed\u121e\u12ad\u1229"
            15 -> "\u5f53\u524d\u63a8\u8350\u7801\u5df2\u8fbe\u5230\u4f7f\u7528\u9650\u5236\u3002\n\u8bf7\u5c1d\u8bd5\u5176\u4ed6\u4ee3\u7801\u3002"
            16 -> "Nuv\u00e6rende tilbudskode har n\u00e5et brugsbegr\u00e6nsningen.\nPr\u00f8v venligst en anden."
            17 -> "Nykyinen alennuskoodi on saavuttanut k\u00e4ytt\u00f6rajan.\nYrit\u00e4 toista koodia."
            18 -> "\u039f \u03c4\u03c1\u03ad\u03c7\u03c9\u03bd \u03ba\u03c9\u03b4\u03b9\u03ba\u03cc\u03c2 \u03c0\u03c1\u03bf\u03c3\u03c6\u03bf\u03c1\u03ac\u03c2 \u03ad\u03c7\u03b5\u03b9 \u03c6\u03b8\u03ac\u03c3\u03b5\u03b9 \u03c4\u03bf \u03cc\u03c1\u03b9\u03bf \u03c7\u03c1\u03ae\u03c3\u03b7\u03c2.\n\u03a0\u03b1\u03c1\u03b1\u03ba\u03b1\u03bb\u03bf\u03cd\u03bc\u03b5 \u03b4\u03bf\u03ba\u03b9\u03bc\u03ac\u03c3\u03c4\u03b5 \u03ad\u03bd\u03b1\u03bd \u03ac\u03bb\u03bb\u03bf"
            19 -> "Kode promo ini sudah mencapai batas penggunaan.\nCobalah kode yang lain."
            20 -> "Kode ya poromosiyo iriho yageze ku  gipimo ntarengwa cyo gukoreshwa.\nKoresha indi."
            21 -> "Current promo code has reached usage limit.\nPlease try another one."
            22 -> "\u06a9\u062f \u062a\u0628\u0644\u06cc\u063a \u0628\u06cc\u0634 \u0627\u0632\u062d\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u062f\u0647.\n\u0644\u0637\u0641\u0627\u064b\u06a9\u064f\u062f \u0645\u062a\u0641\u0627\u0648\u062a \u0631\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f."
            23 -> "Codul promo\u021bional curent a atins limita de utilizare.\nV\u0103 rug\u0103m s\u0103 introduce\u021bi altul."
            24 -> "Aktu\u00e1lne promo k\u00f3d dosiahol limitu vyu\u017eitia.\nPros\u00edm sk\u00faste in\u00fd."
            25 -> "\u0e23\u0e2b\u0e31\u0e2a\u0e42\u0e1b\u0e23\u0e42\u0e21\u0e0a\u0e31\u0e48\u0e19\u0e43\u0e19\u0e1b\u0e31\u0e08\u0e08\u0e38\u0e1a\u0e31\u0e19\u0e44\u0e14\u0e49\u0e16\u0e39\u0e01\u0e43\u0e0a\u0e49\u0e40\u0e01\u0e34\u0e19\u0e17\u0e35\u0e48\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e44\u0e1b\u0e41\u0e25\u0e49\u0e27\n\u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e2d\u0e31\u0e19"
            else -> "M\u00e3 s\u1ed1 khuy\u1ebfn m\u1ea1i hi\u1ec7n t\u1ea1i \u0111\u00e3 ch\u1ea1m m\u1ee9c qu\u00e1 h\u1ea1n s\u1eed d\u1ee5ng.\nVui l\u00f2ng th\u1eed m\u00e3 s\u1ed1 kh\u00e1c."
        }
    }

    /**
     * This is the longest text here; every branch is one or two full sentences, so the view needs
     * to wrap it.
     */
    override fun getWalletUnavailableMessage(): String {
        return when (localeIndex) {
            14 -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
            15 -> "\u76ee\u524d\uff0c\u65e0\u6cd5\u5728\u6b64\u516c\u53f8\u4e0b\u521b\u5efa\u94b1\u5305\u3002\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002"
            16 -> "For \u00f8jeblikket er det umuligt at oprette en tegnebog med denne virksomhed. Pr\u00f8v igen senere."
            17 -> "T\u00e4ll\u00e4 hetkell\u00e4 lompakon luominen t\u00e4m\u00e4n yrityksen kanssa on mahdotonta. Yrit\u00e4 uudelleen my\u00f6hemmin."
            18 -> "\u0391\u03c5\u03c4\u03ae \u03c4\u03b7 \u03c3\u03c4\u03b9\u03b3\u03bc\u03ae \u03b7 \u03b4\u03b7\u03bc\u03b9\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03b5\u03bd\u03cc\u03c2 \u03c0\u03bf\u03c1\u03c4\u03bf\u03c6\u03bf\u03bb\u03b9\u03bf\u03cd \u03bc\u03b5 \u03b1\u03c5\u03c4\u03ae\u03bd \u03c4\u03b7\u03bd \u03b5\u03c4\u03b1\u03b9\u03c1\u03b5\u03af\u03b1 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b1\u03b4\u03cd\u03bd\u03b1\u03c4\u03b7. \u03a0\u03c1\u03bf\u03c3\u03c0\u03b1\u03b8\u03ae\u03c3\u03c4\u03b5 \u03be\u03b1\u03bd\u03ac \u03b1\u03c1\u03b3\u03cc\u03c4\u03b5\u03c1\u03b1."
            19 -> "Pembuatan dompet dengan perusahaan ini untuk saat ini tidak mungkin. Silakan coba lagi nanti."
            20 -> "Ubu ngubu, gushyiraho ikofi muri iki kigo ntibishoboka. Uze kongera kugerageza."
            21 -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
            22 -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
            23 -> "Momentan, crearea unui portofel la aceast\u0103 companie este imposibil\u0103. V\u0103 rug\u0103m s\u0103 \u00eencerca\u021bi din nou mai t\u00e2rziu."
            24 -> "V tejto chv\u00edli nie je mo\u017en\u00e9 vytvori\u0165 pe\u0148a\u017eenku s touto spolo\u010dnos\u0165ou. Sk\u00faste to znova nesk\u00f4r."
            25 -> "\u0e01\u0e32\u0e23\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e01\u0e23\u0e30\u0e40\u0e1b\u0e4b\u0e32\u0e2a\u0e15\u0e32\u0e07\u0e04\u0e4c\u0e01\u0e31\u0e1a\u0e1a\u0e23\u0e34\u0e29\u0e31\u0e17\u0e19\u0e35\u0e49 \u0e40\u0e1b\u0e47\u0e19\u0e44\u0e1b\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e43\u0e19\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49 \u0e01\u0e23\u0e38\u0e13\u0e32\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07\u0e43\u0e19\u0e20\u0e32\u0e22\u0e2b\u0e25\u0e31\u0e07"
            else -> "At the moment, creating a wallet with this company is impossible. Please, try again later."
        }
    }

    /**
     * Indexes 14, 21, 22 and else repeat the same text, so all four must change together.
     */
    override fun getOrderStartedLabel(): String {
        return when (localeIndex) {
            14 -> "The order has started"
            15 -> "\u884c\u7a0b\u5df2\u5f00\u59cb"
            16 -> "Ordren er startet"
            17 -> "Tilaus on alkanut"
            18 -> "\u0397 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03be\u03b5\u03ba\u03af\u03bd\u03b7\u03c3\u03b5"
            19 -> "Order telah mulai"
            20 -> "Icyatumijwe cyatangiye"
            21 -> "The order has started"
            22 -> "The order has started"
            23 -> "Comanda a fost ini\u021biat\u0103"
            24 -> "Objedn\u00e1vka bola za\u010dat\u00e1"
            25 -> "\u0e07\u0e32\u0e19\u0e40\u0e23\u0e34\u0e48\u0e21\u0e41\u0e25\u0e49\u0e27"
            else -> "The order has started"
        }
    }

    /**
     * Indexes 14, 21, 22 and else share "Completed". The other branches are separate literals with
     * no link to these.
     */
    override fun getCompletedLabel(): String {
        return when (localeIndex) {
            14 -> "Completed"
            15 -> "\u5df2\u5b8c\u6210"
            16 -> "Udf\u00f8rt"
            17 -> "Suoritettu"
            18 -> "\u039f\u03bb\u03bf\u03ba\u03bb\u03b7\u03c1\u03ce\u03b8\u03b7\u03ba\u03b5"
            19 -> "Selesai"
            20 -> "Byarangiye"
            21 -> "Completed"
            22 -> "Completed"
            23 -> "\u00cencheiat"
            24 -> "Dokon\u010den\u00fd"
            25 -> "\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e41\u0e25\u0e49\u0e27"
            else -> "Completed"
        }
    }

}
