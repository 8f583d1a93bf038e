package display

import android.view.ViewGroup
import ui.UiState
import viewholders.BaseViewHolder

/** Texts and views a screen displays: wallet titles, item view holders, visibility switches. */
interface Displayable {
    fun getTopUpLabel(): String
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    fun getWalletTitle(): String
    fun onAttach(state: UiState)
    fun setOptionVisible(visible: Boolean)
    fun setPromoVisible(visible: Boolean)
    /** The invitation to try the app, with its name and download link. */
    fun getInviteText(appName: String, downloadUrl: String): String
    /** Wallet screen: the line under the title, and the button that opens the wallet's history. */
    fun getWalletDescription(): String
    fun getHistoryLabel(): String
    /** Promotions screen: its title. */
    fun getPromoTitle(): String
    /** About screen: the rules of inviting friends with the referral code. */
    fun getAboutDescription(): String
    /** Pickup details screen: the hints of the address and order comments, and the save button. */
    fun getAddressCommentHint(): String
    fun getOrderCommentHint(): String
    fun getSaveLabel(): String
    /** Trips screen: the headings of its first (current trips) and second (past trips) sections. */
    fun firstHeaderTitle(): String
    fun secondHeaderTitle(): String
}
