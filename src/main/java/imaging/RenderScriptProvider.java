/*
 * Keeps a single RenderScript context for the process. It is built lazily from the context the
 * first caller passes.
 */
package imaging;

import android.content.Context;
import android.renderscript.RenderScript;

/** The app's one RenderScript context, created on first use. */
public final class RenderScriptProvider {
    private static RenderScript renderScript;

    private RenderScriptProvider() {
    }

    public static synchronized RenderScript getRenderScript(Context context) {
        if (renderScript == null) {
            // Using the application context means no caller's Activity is held.
            renderScript = RenderScript.create(context.getApplicationContext());
        }
        return renderScript;
    }
}
