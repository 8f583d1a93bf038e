package screen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.lanviren.taxi.android.R

/** A button made of an icon and a label; the icon view is looked up on first use. */
open class IconTextButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField val iconViewLazy: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.icon_text_button_icon)!! }
}
