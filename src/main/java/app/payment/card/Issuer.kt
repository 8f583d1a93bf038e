package app.payment.card

/** The issuer of an IIN range in CardRegistry: its card brand. */
typealias Issuer = CardBrand
