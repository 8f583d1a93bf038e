/*
 * Declares the texts only, with nothing computed here: the route texts are read-only properties,
 * the screen texts are functions, and every function takes no argument except ticketSentTitle.
 */
package app.texts

/** Localized texts for address and route choosing. */
interface TextProvider {
    /**
     * A val in an interface is only a getter, so an implementation may work out the label on each
     * read instead of storing it.
     */
    val showRouteLabel: String
    val dropOffConfirmLabel: String
    val stopConfirmLabel: String
    val cancelOrderLabel: String
    val thirdPartyOnlyLabel: String
    val acceptedLabel: String
    val myLocationLabel: String

    // Profile edit, phone code search and operation screens (app.presentation2.ScreenPresenter):
    // button labels, dialog titles and messages, field errors.
    fun accept(): String
    fun addPhoto(): String
    fun attentionAction(): String
    fun back(): String
    fun cameraPermissionMessage(): String
    fun cancel(): String
    fun changePhoto(): String
    fun choosePhoto(): String
    fun close(): String
    fun defaultIdTypeMessage(): String
    fun defaultStatusMessage(): String
    fun defaultStatusTitle(): String
    fun deleteAccount(): String
    fun deleteAccountMessage(): String
    fun deleteAccountTitle(): String
    fun discard(): String
    fun discardMessage(): String
    fun discardTitle(): String
    fun emailInvalid(): String
    fun firstIdTypeMessage(): String
    fun galleryPermissionMessage(): String
    fun idTypeTitle(): String
    fun keepAccount(): String
    fun nameRequired(): String
    fun numberInvalid(): String
    fun ok(): String
    fun permissionTitle(): String
    fun promptContact(): String
    fun promptContinue(): String
    fun promptHelp(): String
    fun promptLater(): String
    fun promptLogin(): String
    fun promptRegister(): String
    fun promptRetry(): String
    fun promptSettings(): String
    fun promptUpdate(): String
    fun removePhoto(): String
    fun replacePhoto(): String
    fun save(): String
    fun savedMessage(): String
    fun savedTitle(): String
    fun searchHint(): String
    fun takePhoto(): String
    fun profileChangeFailed(): String
    /**
     * The one text that takes an argument; the number is passed as a String, so the implementation
     * receives it in whatever form the caller holds it.
     */
    fun ticketSentTitle(number: String): String
    fun ticketSentMessage(): String
}
