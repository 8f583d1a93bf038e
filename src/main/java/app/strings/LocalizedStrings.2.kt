package app.strings

import util.MessageFormatter

import labels.LabelSource

import orders.OrderTextProvider

import hints.HintSource

import texts.TextProvider

import ui.UiTexts

import messages.MessageTexts

/**
 * Each text is picked by localeIndex, which is fixed for the instance. Only 14 to 25 have their
 * own entries, and any other value, including negatives, falls to the else branch. Entries for one
 * index do not always match across properties, so a shared index does not mean the same wording
 * everywhere.
 */
class LocalizedStrings(val localeIndex: Int) : StringProvider, TextProvider, LabelSource, OrderTextProvider,
    HintSource, UiTexts, MessageTexts {

    // pluralCategory is a CLDR plural category ("one", "few", ...); null counts as "other".
    override fun discountValidityMessage(days: String, pluralCategory: String?): String {
        // The starting 2 is what "two" keeps in branch 20 and what "many" keeps in branch 24.
        // Every other category overwrites it before it is read.
        var form = 2
        return when (localeIndex) {
            // The singular or plural choice depends only on pluralCategory and never on days. A
            // caller passing days "5" with category "one" gets "5 day". Only "one" is singular
            // here. Null, "few", "many" and the rest all take the plural text.
            14 -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
            // pluralCategory is ignored here. One text covers every count.
            15 -> MessageFormatter.join("\u6b64\u4f18\u60e0\u5728 ", days,
                " \u5929\u5185\u6709\u6548\u3002\u4ece\u4e0b\u4e00\u4e2a\u8ba2\u5355\u5f00\u59cb\uff0c\u60a8\u5c06\u4eab\u53d7\u8be5\u4f18\u60e0\u3002")
            // The plural choice is put inside join, so only the tail differs between the two
            // forms. The opening words are shared.
            16 -> MessageFormatter.join("Denne rabat er tilg\u00e6ngelig i ", days,
                if ((pluralCategory ?: "other") != "one")
                    " dage. Den vil blive tilf\u00f8jet - startende fra din n\u00e6ste ordre."
                else
                    " dag. Den vil blive tilf\u00f8jet - startende fra din n\u00e6ste ordre.")
            17 -> {
                (pluralCategory ?: "other") == "one"
                MessageFormatter.join("T\u00e4m\u00e4 alennus on k\u00e4ytett\u00e4viss\u00e4 ", days,
                    " p\u00e4iv\u00e4n ajan. Se lis\u00e4t\u00e4\u00e4n heti seuraavaan tilaukseesi.")
            }
            // As in branch 16, only the tail varies. "one" gets the second tail, and every other
            // category or null gets the first.
            18 -> MessageFormatter.join("\u0391\u03c5\u03c4\u03ae \u03b7 \u03ad\u03ba\u03c0\u03c4\u03c9\u03c3\u03b7 \u03b5\u03af\u03bd\u03b1\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b7 \u03b3\u03b9\u03b1 ",
                days,
                if ((pluralCategory ?: "other") != "one")
                    " \u03b7\u03bc\u03ad\u03c1\u03b5\u03c2. \u0398\u03b1 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03c3\u03b8\u03b5\u03af \u03be\u03b5\u03ba\u03b9\u03bd\u03ce\u03bd\u03c4\u03b1\u03c2 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03b5\u03c0\u03cc\u03bc\u03b5\u03bd\u03b7 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2."
                else
                    " \u03b7\u03bc\u03ad\u03c1\u03b1. \u0398\u03b1 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03c3\u03c4\u03b5\u03af \u03be\u03b5\u03ba\u03b9\u03bd\u03ce\u03bd\u03c4\u03b1\u03c2 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03b5\u03c0\u03cc\u03bc\u03b5\u03bd\u03b7 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03c3\u03b1\u03c2.")
            // pluralCategory is ignored here. days is inserted into a single text.
            19 -> MessageFormatter.join("Diskon ini tersedia selama ", days,
                " hari. Diskon akan diterapkan mulai dari order Anda berikutnya.")
            20 -> {
                // Null is mapped to "other" before the lookup, so it falls to -1 together with any
                // unlisted category.
                val category = pluralCategory ?: "other"
                // Mapping for branch 20: "few" gives 0, "one" gives 1, "two" gives 2, "many" gives
                // 3, "zero" gives 4, and anything else gives -1.
                form = when (category) {
                    "few" -> 0
                    "one" -> 1
                    "two" -> form
                    "many" -> 3
                    "zero" -> 4
                    else -> -1
                }
                // Every form value reaches the same else text, so the mapping above does not
                // change the output here.
                when (form) {
                    else -> MessageFormatter.join("Uku kugabanyirizwa igiciro biboneka mu minsi ", days,
                        ". Bikurikizwa  uhereye ku cyo wongera gutumiza.")
                }
            }
            // Same texts and the same "one" versus other rule as branch 14.
            21 -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
            // Same texts and the same "one" versus other rule as branch 14.
            22 -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
            // Three outcomes. "one" returns its own sentence early, with a different opening word.
            // "few" and every other category share one opening and differ only in tail.
            23 -> {
                val category = pluralCategory ?: "other"
                val tail: String
                // tail is a val with no initial value, so both the "few" and the non-"few" paths
                // must assign it. The "one" path returns before tail is read.
                if (category != "few") {
                    if (category == "one") {
                        // This return leaves discountValidityMessage directly, not just this
                        // branch, so the join below is skipped for "one".
                        return MessageFormatter.join("Aceast\u0103 reducere este disponibil\u0103 pentru ", days,
                            " zi. Se va aplica \u00eencep\u00e2nd cu urm\u0103toarea dvs. comand\u0103.")
                    }
                    tail = " zile. Se va aplica \u00eencep\u00e2nd cu urm\u0103toarea dvs. comand\u0103."
                } else {
                    tail = " de zile. Se va aplica \u00eencep\u00e2nd cu urm\u0103toarea dvs. comand\u0103."
                }
                // Reached only when the category is not "one". For example, "few" with days "3"
                // uses the tail starting " de zile".
                MessageFormatter.join("Aceast\u0103 reducere este valabil\u0103 pentru ", days, tail)
            }
            24 -> {
                // Null is treated as "other", which maps to -1 below and takes the else text.
                val category = pluralCategory ?: "other"
                // Mapping for branch 24: "few" gives 0, "one" gives 1, "many" keeps 2, and
                // anything else, including "two" and "zero", gives -1.
                form = when (category) {
                    "few" -> 0
                    "one" -> 1
                    "many" -> form
                    else -> -1
                }
                // Only form 1, which comes from "one", picks the first text. Forms 0, 2 and -1 all
                // take the second.
                when (form) {
                    1 -> MessageFormatter.join("T\u00e1to z\u013eava je k dispoz\u00edcii po dobu ", days,
                        " d\u0148a. Uplatni sa u\u017e na va\u0161u najbli\u017e\u0161iu objedn\u00e1vku.")
                    else -> MessageFormatter.join("T\u00e1to z\u013eava je k dispoz\u00edcii po dobu ", days,
                        " dn\u00ed. Uplatni sa u\u017e na va\u0161u najbli\u017e\u0161iu objedn\u00e1vku.")
                }
            }
            // pluralCategory is ignored here. One text covers every count.
            25 -> MessageFormatter.join("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e19\u0e35\u0e49\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49 ",
                days,
                " \u0e27\u0e31\u0e19 \u0e42\u0e14\u0e22\u0e08\u0e30\u0e21\u0e35\u0e1c\u0e25\u0e15\u0e31\u0e49\u0e07\u0e41\u0e15\u0e48\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07\u0e16\u0e31\u0e14\u0e44\u0e1b\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13")
            else -> if ((pluralCategory ?: "other") != "one")
                MessageFormatter.join("This discount is available for ", days,
                    " days. It will be applied starting from your very next order.")
            else
                MessageFormatter.join("This discount is available for ", days,
                    " day. It will be applied starting from your very next order.")
        }
    }

    /**
     * This is a getter, so the when runs on every read rather than being stored. The result still
     * cannot change, because localeIndex is a val.
     */
    override val alternativeAddressHint: String
        get() = when (localeIndex) {
            14 -> "You can try another address"
            15 -> "\u60a8\u53ef\u4ee5\u5c1d\u8bd5\u5176\u4ed6\u5730\u5740"
            16 -> "Du kan pr\u00f8ve en anden adresse"
            17 -> "Voit kokeilla toista osoitetta"
            18 -> "\u0394\u03b5\u03bd \u03bc\u03c0\u03bf\u03c1\u03b5\u03af\u03c4\u03b5 \u03bd\u03b1 \u03b4\u03bf\u03ba\u03b9\u03bc\u03ac\u03c3\u03b5\u03c4\u03b5 \u03ac\u03bb\u03bb\u03b7 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7"
            19 -> "Anda dapat mencoba alamat lain"
            20 -> "Ushobora kugerageza indi aderesi"
            21 -> "You can try another address"
            22 -> "You can try another address"
            23 -> "Pute\u021bi \u00eencerca o alt\u0103 adres\u0103"
            24 -> "M\u00f4\u017eete vysk\u00fa\u0161a\u0165 \u010fal\u0161iu adresu"
            25 -> "\u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e25\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e2d\u0e37\u0e48\u0e19\u0e44\u0e14\u0e49"
            else -> "You can try another address"
        }

    override val showRouteLabel: String
        get() = when (localeIndex) {
            14 -> "Show the route"
            15 -> "\u663e\u793a\u8def\u7ebf"
            16 -> "Vis ruten"
            17 -> "N\u00e4yt\u00e4 reitti"
            18 -> "\u0395\u03bc\u03c6\u03ac\u03bd\u03b9\u03c3\u03b7 \u03b4\u03b9\u03b1\u03b4\u03c1\u03bf\u03bc\u03ae\u03c2"
            19 -> "Tampilkan rute"
            20 -> "Kwerekana umuhanda"
            21 -> "Show the route"
            22 -> "Show the route"
            23 -> "Afi\u0219a\u021bi ruta"
            24 -> "Zobrazi\u0165 trasu"
            25 -> "\u0e41\u0e2a\u0e14\u0e07\u0e40\u0e2a\u0e49\u0e19\u0e17\u0e32\u0e07"
            else -> "Show the route"
        }

    override val dropOffConfirmLabel: String
        get() = when (localeIndex) {
            14 -> "Confirm drop-off point"
            15 -> "\u786e\u8ba4\u4e0b\u8f66\u70b9"
            16 -> "Bekr\u00e6ft bestemmelsessted"
            17 -> "Vahvista m\u00e4\u00e4r\u00e4np\u00e4\u00e4"
            18 -> "\u0395\u03c0\u03b9\u03b2\u03b5\u03b2\u03b1\u03af\u03c9\u03c3\u03b7 \u03c3\u03b7\u03bc\u03b5\u03af\u03bf\u03c5 \u03b1\u03c0\u03bf\u03b2\u03af\u03b2\u03b1\u03c3\u03b7\u03c2"
            19 -> "Konfirmasi titik antar"
            20 -> "Kwemeza aho kugusiga"
            21 -> "Confirm drop-off point"
            22 -> "Confirm drop-off point"
            23 -> "Confirma\u021bi punctul de abandon"
            24 -> "Potvr\u010fte miesto vysadenia"
            25 -> "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e08\u0e38\u0e14\u0e2a\u0e48\u0e07\u0e1c\u0e39\u0e49\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23"
            else -> "Confirm drop-off point"
        }

    override val stopConfirmLabel: String
        get() = when (localeIndex) {
            14 -> "Confirm stop point"
            15 -> "\u786e\u8ba4\u505c\u8f66\u70b9"
            16 -> "Bekr\u00e6ft stoppested"
            17 -> "Vahvista pys\u00e4hdyspiste"
            18 -> "\u0395\u03c0\u03b9\u03b2\u03b5\u03b2\u03b1\u03af\u03c9\u03c3\u03b7 \u03c3\u03b7\u03bc\u03b5\u03af\u03bf\u03c5 \u03c3\u03c4\u03ac\u03c3\u03b7\u03c2"
            19 -> "Konfirmasi titik perhentian"
            20 -> "Kwemeza aho guhagarara"
            21 -> "Confirm stop point"
            22 -> "Confirm stop point"
            23 -> "Confirma\u021bi punctul de oprire"
            24 -> "Potvr\u010fte zast\u00e1vku"
            25 -> "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e08\u0e38\u0e14\u0e2b\u0e22\u0e38\u0e14"
            else -> "Confirm stop point"
        }

    /**
     * In this property, indexes 14, 21 and 22 do not repeat one shared text, and the else text
     * differs from index 14. A change made to one of them is not carried to the others.
     */
    override val cancelOrderLabel: String
        get() = when (localeIndex) {
            14 -> "\u1275\u12d5\u12db\u12d9\u1295 \u1230\u122d\u12dd"
            15 -> "\u53d6\u6d88\u8ba2\u5355"
            16 -> "Aflys ordre"
            17 -> "Peru tilaus"
            18 -> "\u0391\u03ba\u03cd\u03c1\u03c9\u03c3\u03b7 \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1\u03c2"
            19 -> "Batalkan order"
            20 -> "Guhagarika icyatumijwe"
            21 -> "\u041e\u0442\u043a\u0430\u0436\u0438 \u043d\u0430\u0440\u0430\u0447\u043a\u0430"
            22 -> "\u0644\u063a\u0648 \u0633\u0641\u0627\u0631\u0634"
            23 -> "Anula\u021bi comanda"
            24 -> "Zru\u0161enie objedn\u00e1vky"
            25 -> "\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e07\u0e32\u0e19"
            else -> "H\u1ee7y \u0111\u01a1n h\u00e0ng"
        }

    override val thirdPartyOnlyLabel: String
        get() = when (localeIndex) {
            14 -> "Only third-party services"
            15 -> "\u4ec5\u7b2c\u4e09\u65b9\u670d\u52a1"
            16 -> "kun tredjepartstjenester"
            17 -> "Vain kolmannen osapuolen palveluja"
            18 -> "\u039c\u03c0\u03bf\u03bd\u03bf \u03c5\u03c0\u03b7\u03c1\u03b5\u03c3\u03af\u03b5\u03c2 \u03c4\u03c1\u03af\u03c4\u03c9\u03bd"
            19 -> "Hanya layanan pihak ketiga"
            20 -> "Serivisi z'abandi gusa"
            21 -> "Only third-party services"
            22 -> "Only third-party services"
            23 -> "Numai servicii ter\u021be"
            24 -> "Iba slu\u017eby tret\u00edch str\u00e1n"
            25 -> "\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e1a\u0e23\u0e34\u0e01\u0e32\u0e23\u0e08\u0e32\u0e01\u0e23\u0e30\u0e1a\u0e1a\u0e20\u0e32\u0e22\u0e19\u0e2d\u0e01\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"
            else -> "Only third-party services"
        }

    override val acceptedLabel: String
        get() = when (localeIndex) {
            14 -> "Accepted"
            15 -> "\u5df2\u63a5\u53d7"
            16 -> "Accepteret"
            17 -> "Hyv\u00e4ksytty"
            18 -> "\u0391\u03c0\u03bf\u03b4\u03b5\u03ba\u03c4\u03ae"
            19 -> "Diterima"
            20 -> "Byemejwe"
            21 -> "Accepted"
            22 -> "Accepted"
            23 -> "Acceptat"
            24 -> "Akceptovan\u00e9"
            25 -> "\u0e22\u0e2d\u0e21\u0e23\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27"
            else -> "Accepted"
        }

    override val pickUpPointPrompt: String
        get() = when (localeIndex) {
            14 -> "Please select a pick-up point allowed for the order from the list below"
            15 -> "\u8bf7\u4ece\u4e0b\u65b9\u5217\u8868\u4e2d\u9009\u62e9\u8ba2\u5355\u5141\u8bb8\u7684\u4e0a\u8f66\u70b9"
            16 -> "V\u00e6lg et afhentningssted, der er tilladt for ordren, fra listen nedenfor"
            17 -> "Valitse tilaukselle sallittu noutopiste alla olevasta luettelosta"
            18 -> "\u0395\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03ad\u03bd\u03b1 \u03c3\u03b7\u03bc\u03b5\u03af\u03bf \u03c0\u03b1\u03c1\u03b1\u03bb\u03b1\u03b2\u03ae\u03c2 \u03c0\u03bf\u03c5 \u03b5\u03c0\u03b9\u03c4\u03c1\u03ad\u03c0\u03b5\u03c4\u03b1\u03b9 \u03b3\u03b9\u03b1 \u03c4\u03b7\u03bd \u03c0\u03b1\u03c1\u03b1\u03b3\u03b3\u03b5\u03bb\u03af\u03b1 \u03b1\u03c0\u03cc \u03c4\u03b7\u03bd \u03c0\u03b1\u03c1\u03b1\u03ba\u03ac\u03c4\u03c9 \u03bb\u03af\u03c3\u03c4\u03b1"
            19 -> "Silakan pilih titik penjemputan yang diizinkan untuk order dari daftar di bawah ini"
            20 -> "Hitamo aho kugufatira hemewe mu cyatumijwe uhereye ku rutonde rukurikira"
            21 -> "Please select a pick-up point allowed for the order from the list below"
            22 -> "Please select a pick-up point allowed for the order from the list below"
            23 -> "Selecta\u021bi un punct de plecare permis pentru comand\u0103 din lista de mai jos"
            24 -> "V zozname uvedenom ni\u017e\u0161ie vyberte miesto vyzdvihnutia povolen\u00e9 pre objedn\u00e1vku"
            25 -> "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e38\u0e14\u0e23\u0e31\u0e1a\u0e17\u0e35\u0e48\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e08\u0e32\u0e01\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e14\u0e49\u0e32\u0e19\u0e25\u0e48\u0e32\u0e07"
            else -> "Please select a pick-up point allowed for the order from the list below"
        }

    override val myLocationLabel: String
        get() = when (localeIndex) {
            14 -> "My location"
            15 -> "\u6211\u7684\u4f4d\u7f6e"
            16 -> "Min placering"
            17 -> "Sijaintini"
            18 -> "\u0397 \u03c4\u03bf\u03c0\u03bf\u03b8\u03b5\u03c3\u03af\u03b1 \u03bc\u03bf\u03c5"
            19 -> "Lokasi saya"
            20 -> "Aho mperereye"
            21 -> "My location"
            22 -> "My location"
            23 -> "Loca\u021bia mea"
            24 -> "Moja poloha"
            25 -> "\u0e15\u0e33\u0e41\u0e2b\u0e19\u0e48\u0e07\u0e17\u0e35\u0e48\u0e15\u0e31\u0e49\u0e07\u0e02\u0e2d\u0e07\u0e09\u0e31\u0e19"
            else -> "My location"
        }

    /**
     * As in cancelOrderLabel, the entries for 14 and 22 and the else text each differ from the
     * others. Index 21 does not match index 14 here.
     */
    override val bookingTimeInvalidMessage: String
        get() = when (localeIndex) {
            14 -> "\u12e8\u121b\u12ed\u1273\u12c8\u1245 \u12e8\u1218\u1290\u123b \u1230\u12d3\u1275"
            15 -> "\u9884\u8ba2\u65f6\u95f4\u4e0d\u5b58\u5728"
            16 -> "Ikke-eksisterende bookingtid"
            17 -> "Ei olemassa oleva tilausaika"
            18 -> "\u039c\u03b7 \u03c5\u03c0\u03ac\u03c1\u03c7\u03bf\u03c5\u03c3\u03b1 \u03ce\u03c1\u03b1 \u03ba\u03c1\u03ac\u03c4\u03b7\u03c3\u03b7\u03c2"
            19 -> "Waktu pemesanan tidak ada"
            20 -> "Igihe cyo gusaba serivisi mbere kitabaho"
            21 -> "Non-existent booking time"
            22 -> "\u0632\u0645\u0627\u0646 \u0646\u0627 \u0645\u0646\u0627\u0633\u0628 \u0628\u0631\u0627\u06cc \u0631\u0632\u0631\u0648"
            23 -> "Timp de rezervare inexistent"
            24 -> "Neexistuj\u00faci \u010das rezerv\u00e1cie"
            25 -> "\u0e40\u0e27\u0e25\u0e32\u0e01\u0e32\u0e23\u0e08\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2d\u0e22\u0e39\u0e48"
            else -> "Th\u1eddi gian \u0111\u1eb7t xe kh\u00f4ng t\u1ed3n t\u1ea1i"
        }
}
