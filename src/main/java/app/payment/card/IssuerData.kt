/*
 * One issuer table row: IIN range, brand, allowed PAN and CVC lengths, and rule.
 */
package app.payment.card

import kotlin.ranges.IntRange

data class IssuerData(val iinRange: IntRange, val issuer: Issuer, val panLengths: List<Int>, val cvcLengths: List<Int>, val panValidator: PanRule)
