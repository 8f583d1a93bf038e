// Stand-in for material's MaterialResources.getColorStateList (material's resources don't link with Debian's aapt).
package v4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/** Colours read from styled attributes. */
public final class ResourceColors {
    private ResourceColors() {
    }

    /**
     * The colour state list at index of attributes: a referenced colour resource is loaded through
     * AppCompat (so it may be a selector), a literal colour is read as it is; null when unset.
     */
    public static ColorStateList colorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
