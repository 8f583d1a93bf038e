package passengerui

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView

/** The bonus screen's confirm button together with the list of bonus amounts. */
class BonusListBinder(@JvmField val button: Button, @JvmField val list: RecyclerView)
