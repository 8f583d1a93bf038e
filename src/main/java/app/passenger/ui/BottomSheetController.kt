/*
 * Controls a bottom sheet whose root view comes from SheetDialog. It keeps the peek height, a fade
 * overlay and a side-menu button in step with the sheet's visibility and expansion. init looks up
 * every child view and holder once. It also registers layout callbacks on four holder containers
 * and on the root, and a slide callback on the BottomSheetBehavior; each of these takes this
 * controller and an index. setVisible posts one of two FadeRunnables, and setSheetExpanded changes
 * hideability and state, then recomputes the peek through updateBottomSheetPeek.
 */
package app.passenger.ui

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import app.datastore.LazyDependencyFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.ViewHelper
import initializers.SheetInitializer
import screen.SheetController
import widgets.SheetDialog

class BottomSheetController(
    activity: Activity,
    val peekHeightHelper: PeekHeightHelper,
    val sideMenuButton: View,
    val fadeView: View,
) : SheetDialog(activity, 2131362920), SheetController {
    val tripStatusView: View
    val sideMenuIcon: ImageView
    val bottomSheetBehavior: BottomSheetBehavior<View>
    val contentContainer: ViewGroup
    val headerDivider: View
    val tipsAndDestinationDivider: View
    val driverInfoHolder: DriverInfoHolder
    val tipsInfoHolder: TipsInfoHolder
    val addCardHolder: AddCardHolder
    val destinationHolder: DestinationHolder
    /**
     * NONE mode takes no lock, so this lazy value must be read from one thread.
     */
    val sheetLazyHelper: Lazy<Any?>
    val showFadeRunnable: FadeRunnable
    val hideFadeRunnable: FadeRunnable
    val expandedBackground: Drawable
    val collapsedBackground: Drawable
    init {
        // Each !! throws at construction if the id is missing from the layout.
        this.tripStatusView = this.rootView.findViewById<View>(2131362959)!!
        this.sideMenuIcon = this.rootView.findViewById<ImageView>(2131362915)!!
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.rootView)
        // contentContainer and headerDivider are found in the activity, not inside the sheet's
        // root.
        this.contentContainer = activity.findViewById<ViewGroup>(2131362912)!!
        this.headerDivider = activity.findViewById<View>(2131362948)!!
        this.tipsAndDestinationDivider = this.rootView.findViewById<View>(2131362936)!!
        val container = this.rootView.findViewById<ViewGroup>(2131362941)!!
        val container2 = this.rootView.findViewById<ViewGroup>(2131362969)!!
        val container3 = this.rootView.findViewById<ViewGroup>(2131362914)!!
        val container4 = this.rootView.findViewById<ViewGroup>(2131362931)!!
        this.driverInfoHolder = DriverInfoHolder(container)
        this.tipsInfoHolder = TipsInfoHolder(container2)
        this.addCardHolder = AddCardHolder(container3)
        this.destinationHolder = DestinationHolder(container4)
        this.sheetLazyHelper = lazy(LazyThreadSafetyMode.NONE, SheetInitializer(3, this, activity))
        // setVisible uses index 0 when hiding and index 1 when showing.
        this.showFadeRunnable = FadeRunnable(this, 0)
        this.hideFadeRunnable = FadeRunnable(this, 1)
        this.expandedBackground = AppCompatResources.getDrawable(activity, 2131231376)!!
        this.collapsedBackground = AppCompatResources.getDrawable(activity, 2131231374)!!
        // Each container gets its own LayoutCallback, indexed 0 to 3 in the order of the holders
        // above.
        whenLaidOut(container, LayoutCallback(this, 0))
        whenLaidOut(container2, LayoutCallback(this, 1))
        whenLaidOut(container3, LayoutCallback(this, 2))
        whenLaidOut(container4, LayoutCallback(this, 3))
        this.rootView.addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        val slideCallback = SlideCallback(this, 0)
        this.bottomSheetBehavior.addBottomSheetCallback(slideCallback)
        ViewHelper.animateFade(this.fadeView, LazyDependencyFactory(this, 11))
        // The overlay starts transparent and does not take clicks.
        this.setFadeAlpha(0.0f)
    }

    override fun getBehavior(): BottomSheetBehavior<View> = this.bottomSheetBehavior

    /**
     * alpha from 0 to 1 is scaled onto the drawable's 0–255 range, capped at 92; 0.5 gives 46. The
     * overlay takes clicks only while alpha is above 0.
     */
    fun setFadeAlpha(alpha: Float) {
        val background: Drawable? = this.fadeView.getBackground();
        if (background != null) {
            background.setAlpha((92 * alpha).toInt());
        }

        this.fadeView.setClickable(alpha > 0.0F);
    }

    fun updateBottomSheetPeek() {
        // The divider is VISIBLE (0) only when the helper is both visible and hasDestination;
        // otherwise it is GONE (8).
        this.tipsAndDestinationDivider.setVisibility(if (this.peekHeightHelper.visible && this.peekHeightHelper.hasDestination) 0 else 8);
        var statusHeight: Int;
        // The status row counts only when it and the root are both visible, and its bottom margin
        // is added when it has one. A height of 120, a margin of 16 and a helper height of 300
        // give a peek of 436.
        if (this.tripStatusView.getVisibility() == 0 && this.rootView.getVisibility() == 0) {
            statusHeight = this.tripStatusView.getHeight();
            val layoutParams: ViewGroup.LayoutParams? = this.tripStatusView.getLayoutParams();
            statusHeight += if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin else 0;
        } else {
            statusHeight = 0;
        }

        val resources: Resources = this.rootView.getResources();
        val peekHeight: Int = this.peekHeightHelper.heightFor(resources) + statusHeight;
        val behavior: BottomSheetBehavior<View> = this.bottomSheetBehavior;
        val sheetVisible: Boolean = this.rootView.getVisibility() == 0;
        // A root that is not visible gets a peek of 0.
        behavior.setPeekHeight(if (sheetVisible) peekHeight else 0);
    }

    public override fun setVisible(visible: Boolean) {
        super.setVisible(visible);
        // Both pending runnables are removed first, so only the latest request runs.
        this.rootView.removeCallbacks(this.showFadeRunnable);
        this.rootView.removeCallbacks(this.hideFadeRunnable);
        this.rootView.post(if (visible) this.hideFadeRunnable else this.showFadeRunnable);
    }

    fun setSheetExpanded(expanded: Boolean) {
        val hideable: Boolean = !expanded;
        val behavior: BottomSheetBehavior<View> = this.bottomSheetBehavior;
        // 5 is the hidden state, 4 the collapsed one; a sheet that stops being hideable while
        // hidden is collapsed.
        behavior.setHideable(hideable);

        // Collapsing always moves to the hidden state. Expanding moves to collapsed only from
        // hidden, so any other state is left as it is.
        if (behavior.state == 5 || !expanded) {
            behavior.state = if (!expanded) 5 else 4;
        }

        // The peek is recomputed after the state change.
        this.updateBottomSheetPeek();
        this.sideMenuButton.setVisibility(if (expanded) 0 else 8);
    }

    companion object {
        @JvmStatic
        fun whenLaidOut(view: View, callback: Function1<*, *>) {
            // A mutable int cell starting at Int.MIN_VALUE, shared with the LayoutWatcher together
            // with the view and the callback.
            val previous = kotlin.jvm.internal.Ref.IntRef();
            previous.element = Int.MIN_VALUE;
            view.getViewTreeObserver().addOnGlobalLayoutListener(LayoutWatcher(view, previous, callback));
        }
    }
}
