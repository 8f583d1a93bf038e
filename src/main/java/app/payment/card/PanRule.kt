package app.payment.card

/** A check on a card number (PAN) given as a string of digits. */
interface PanRule {
    fun isValid(pan: String): Boolean
}
