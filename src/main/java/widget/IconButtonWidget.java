package widget;

import android.view.View;

/** The icon part of an icon-and-label button. */
public final class IconButtonWidget {
    public final View iconView;

    public IconButtonWidget(View iconView) {
        this.iconView = iconView;
    }
}
