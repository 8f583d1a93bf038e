package app.texts

/** Localized texts for address and route choosing. */
interface TextProvider {
    val showRouteLabel: String
    val dropOffConfirmLabel: String
    val stopConfirmLabel: String
    val cancelOrderLabel: String
    val thirdPartyOnlyLabel: String
    val acceptedLabel: String
    val myLocationLabel: String
}
