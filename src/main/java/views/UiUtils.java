package views;

import android.view.View;
import android.widget.ImageView;

/** View helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Shows the icon named name in view, or hides view when the loader has no such icon. */
    public static void setIcon(IconLoader loader, String name, ImageView view) {
        int resource = loader.iconResource(name);
        if (resource == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setImageResource(resource);
        view.setVisibility(View.VISIBLE);
    }

    /** The texts joined in order. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Finds icons by name. */
    public interface IconLoader {
        /** The drawable resource of the icon named name, or 0 when there is none. */
        int iconResource(String name);
    }
}
