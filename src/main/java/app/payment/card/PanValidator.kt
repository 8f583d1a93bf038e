/*
 * Validates a PAN in one of two ways chosen by kind: a table lookup through CardRegistry or the
 * Luhn checksum. Callers use the two shared instances in the companion, and toRule wraps one in a
 * Validator for the registry's rows.
 */
package app.payment.card

import validation.Validator

class PanValidator(@JvmField val kind: Int) : PanRule {

    fun toRule(): Validator {
        return Validator(this)
    }

    // Kind 0 checks the IIN range and PAN length; any other kind applies the Luhn checksum.
    override fun isValid(pan: String): Boolean {
        when (kind) {
            0 -> {
                val issuerData = CardRegistry.findIssuer(pan)
                return issuerData != null && issuerData.panLengths.contains(pan.length)
            }
            else -> {
                var valid = false
                // An empty PAN is invalid; without this guard parseInt on an empty string would
                // throw.
                if (pan.length != 0) {
                    var sum = Integer.parseInt(pan.takeLast(1))
                    // Digits whose distance from the check digit is odd get doubled, which holds
                    // where index and length share parity. For 79927398713 (length 11) the odd
                    // indices are doubled and the sum is 70, so it passes.
                    val parity = pan.length % 2
                    for (index in 0 until pan.length - 1) {
                        var digit: Int
                        if (index % 2 == parity) {
                            digit = Character.getNumericValue(pan[index]) * 2
                            if (digit > 9) {
                                digit -= 9
                            }
                        } else {
                            digit = Character.getNumericValue(pan[index])
                        }
                        sum += digit
                    }
                    if (sum % 10 == 0) {
                        valid = true
                    }
                }
                return valid
            }
        }
    }

    companion object {
        @JvmField
        val iinCheck = PanValidator(0)

        @JvmField
        val luhnCheck = PanValidator(1)
    }
}
