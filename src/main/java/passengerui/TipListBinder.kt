package passengerui

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView

/** The default-tip screen's action button together with the list of tip choices. */
class TipListBinder(@JvmField val button: Button, @JvmField val list: RecyclerView)
