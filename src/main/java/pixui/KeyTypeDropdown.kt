package pixui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The Pix key-type field together with the list of key types it drops down. */
class KeyTypeDropdown(@JvmField val field: TextView, @JvmField val list: RecyclerView)
