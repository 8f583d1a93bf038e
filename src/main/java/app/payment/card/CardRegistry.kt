/*
 * Maps a card number to issuer data by its first six digits. issuers is a fixed table of IIN
 * ranges, each with a brand, allowed PAN lengths, allowed CVC lengths and a rule built from
 * PanValidator.iinCheck. findIssuer searches cache ahead of that table and returns the first entry
 * whose range holds the prefix. PanValidator kind 0 calls back into findIssuer at validation time,
 * so the table and the validator depend on each other. digitsOnly strips everything but digits
 * from raw input.
 */
package app.payment.card

object CardRegistry {
    /**
     * Mutable list searched before issuers, so any entry added here wins over the built-in table
     * for overlapping ranges; nothing in this object adds to it.
     */
    @JvmField
    val cache = ArrayList<IssuerData>()

    /**
     * Order matters because several ranges overlap and lookup takes the first match: 622500 hits
     * the UnionPay 622126..622925 entry before the broader 620000..629999 one, and 650000 hits
     * UnionPay 640000..659999 before MasterCard 560000..699999. Single IINs are written as
     * one-value ranges such as 676770..676770.
     */
    @JvmField
    val issuers: List<IssuerData> = listOf(
        // --- AmericanExpress — RANGE 340xxx..349xxx / 370xxx..379xxx — length: 15 — CVC: 3–4 ---
        IssuerData(340000..349999, CardBrand.AmericanExpress, listOf(15), listOf(3, 4), PanValidator.iinCheck.toRule()),
        IssuerData(370000..379999, CardBrand.AmericanExpress, listOf(15), listOf(3, 4), PanValidator.iinCheck.toRule()),

        // --- Diners Club — RANGE 300xxx..305xxx / 309500..309599 / 360xxx..369xxx / 380xxx..399xxx — length: 16–19 (14–19 for 360xxx..369xxx) — CVC: 3 ---
        IssuerData(300000..305999, CardBrand.DinersClub, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(309500..309599, CardBrand.DinersClub, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(360000..369999, CardBrand.DinersClub, listOf(14, 15, 16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(380000..399999, CardBrand.DinersClub, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),

        // --- UnionPay — RANGE 601100..601199 / 622126..622925 / 624000..626999 / 628200..628899 / 640000..659999 — length: 16–19 — CVC: 3 ---
        IssuerData(601100..601199, CardBrand.UnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(622126..622925, CardBrand.UnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(624000..626999, CardBrand.UnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(628200..628899, CardBrand.UnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(640000..659999, CardBrand.UnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),

        // --- Discover — RANGE 352800..358999 — length: 16–19 — CVC: 3 ---
        IssuerData(352800..358999, CardBrand.Discover, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),

        // --- Maestro / UnionPay — RANGE 620000..629999 / 810000..819999 — length: 16–19 — CVV: 3 ---
        IssuerData(620000..629999, CardBrand.MaestroUnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(810000..819999, CardBrand.MaestroUnionPay, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),

        // --- MasterCard — RANGE 222100..272099 / 510000..559999 — length: 16 — CVV: 3 ---
        IssuerData(222100..272099, CardBrand.MasterCard, listOf(16), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(510000..559999, CardBrand.MasterCard, listOf(16), listOf(3), PanValidator.iinCheck.toRule()),

        // --- MasterCard (second group) — RANGE 500000..509999 / 560000..699999 / 675900..675999 / 676770 / 676774 — length: 16–19 — CVV: 3 ---
        IssuerData(500000..509999, CardBrand.MasterCard, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(560000..699999, CardBrand.MasterCard, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(675900..675999, CardBrand.MasterCard, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(676770..676770, CardBrand.MasterCard, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
        IssuerData(676774..676774, CardBrand.MasterCard, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),

        // --- Visa — RANGE 400000..499999 — length: 16–19 — CVC: 3 ---
        IssuerData(400000..499999, CardBrand.Visa, listOf(16, 17, 18, 19), listOf(3), PanValidator.iinCheck.toRule()),
    )

    /**
     * Short input is right-padded with zeros to six digits before comparing, so "4" becomes 400000
     * and matches Visa. An empty string becomes 0 and matches nothing, giving null. A non-digit
     * among the first six characters makes toInt throw.
     */
    @JvmStatic
    fun findIssuer(cardNumber: String): IssuerData? =
        (cache + issuers).firstOrNull { data ->
            (cardNumber.padEnd(6, '0').substring(0, 6).toInt() in data.iinRange)
        }

    /**
     * Null maps to an empty string; "4111 1111-1111" becomes "411111111111".
     */
    @JvmStatic
    fun digitsOnly(s: String?): String = s?.filter { it.isDigit() } ?: ""
}
