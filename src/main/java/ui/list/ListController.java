package ui.list;

import android.app.Activity;

import app.handlers.HandlerHolder;

/**
 * Drives the list of a ListViewHost: the activity and list layout it lives in, the holder of the
 * host (kind 2), the adapter and decoration (null until set), the host's flag, and its flags.
 */
public final class ListController {
    public final Activity activity;
    public final int layoutResId;
    public final HandlerHolder hostHolder;
    public Object adapter;
    public final boolean flag;
    public Object decoration;
    public final int flags;

    public ListController(Activity activity, int layoutResId, HandlerHolder hostHolder, Object adapter, boolean flag,
            Object decoration, int flags) {
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.hostHolder = hostHolder;
        this.adapter = adapter;
        this.flag = flag;
        this.decoration = decoration;
        this.flags = flags;
    }
}
