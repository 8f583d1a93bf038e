package app.payment.card

/** Card brands told apart by the issuer ranges (IIN) of CardRegistry. */
enum class CardBrand {
    AmericanExpress,
    DinersClub,
    UnionPay,
    Discover,
    MaestroUnionPay,
    MasterCard,
    Visa,
}
