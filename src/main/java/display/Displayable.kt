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
}
