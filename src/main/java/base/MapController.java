package base;

import android.app.Activity;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import maps.MapCallback;

/** A screen's map: the view it is drawn in, its padding, and the callbacks waiting for it. */
public final class MapController {
    public final Activity activity;
    private ImageView view;
    private final List<MapCallback> pending = new ArrayList<>();
    private final int[] padding = new int[4];

    public MapController(Activity activity) {
        this.activity = activity;
    }

    /** Draws the map in this view; callbacks that asked for the map before get it now. */
    public void attachImageView(ImageView view) {
        this.view = view;
        List<MapCallback> waiting = new ArrayList<>(pending);
        pending.clear();
        for (MapCallback callback : waiting) {
            callback.onMapReady(this);
        }
    }

    /** Hands the callback this map at once when it has a view, else once it gets one. */
    public void requestMap(MapCallback callback) {
        if (view != null) {
            callback.onMapReady(this);
        } else {
            pending.add(callback);
        }
    }

    /** The view the map is drawn in, or null before attachImageView. */
    public ImageView getView() {
        return view;
    }

    /** Keeps the map's content clear of the screen's panels: left, top, right, bottom in pixels. */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /** The padding last set: left, top, right, bottom. */
    public int[] getPadding() {
        return padding.clone();
    }
}
