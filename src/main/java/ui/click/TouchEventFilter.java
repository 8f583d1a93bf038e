/*
 * Contract for a filter that rewrites a MotionEvent and dispatches events.
 */
package ui.click;

import android.view.MotionEvent;

public interface TouchEventFilter {

    MotionEvent filterTouchEvent(MotionEvent originalEvent);

    boolean dispatchTouchEvent(MotionEvent event);
}
