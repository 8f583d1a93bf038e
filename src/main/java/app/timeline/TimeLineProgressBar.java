/*
 * Shows a fractional progress value on a TimeLine view scaled to 0–1000. For example, 0.25 becomes
 * 250, 1.5 is clamped to 1000, and negative values become 0. Change listeners are ignored.
 */
package app.timeline;

import androidx.core.math.MathUtils;

import android.app.Activity;
import android.view.View;

import app.binding.ProgressListener;

import com.lanviren.taxi.design.customviews.TimeLine;

import app.widget.ProgressViewBase;

import java.util.function.Consumer;

public final class TimeLineProgressBar extends ProgressViewBase<TimeLine> implements ProgressListener {

    @Override
    public final void setValue(Object obj) {
        ((TimeLine) this.view).setMax(1000);
        ( (TimeLine) this.view).setProgress(
                MathUtils.clamp((int)(((Number)obj).floatValue() * 1000), 0, 1000));
    }

    @Override
    public void setOnChange( Consumer consumer ){}

    @Override
    public void setVisible(boolean visible) {
         // INVISIBLE keeps the view's layout space when hidden, unlike GONE.
         this.view.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    public TimeLineProgressBar(Activity activity, int i) {
        super(activity, i);
    }
}
