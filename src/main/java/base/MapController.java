package base;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.model.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import maps.MapCallback;

/**
 * A screen's map: the view it is drawn in, its padding, and the callbacks waiting for it. It stands in for a map view at a
 * street scale (Web Mercator, zoom 15): its camera is at the centre it was moved to, and a drag on its view moves that
 * centre as a map's content follows the finger; once the finger is lifted the point under the pin (the centre) is reported.
 */
public final class MapController {
    /** The world's width in pixels at the map's zoom (15). */
    private static final double WORLD = 256 << 15;
    public final Activity activity;
    private ImageView view;
    private final List<MapCallback> pending = new ArrayList<>();
    private final int[] padding = new int[4];
    /** Where the camera is; null until moved somewhere. */
    private GeoPoint center;
    /** Told the centre after each drag. */
    private Consumer<GeoPoint> centerListener;
    private float lastX, lastY;

    public MapController(Activity activity) {
        this.activity = activity;
    }

    /** Draws the map in this view; callbacks that asked for the map before get it now. */
    public void attachImageView(ImageView view) {
        this.view = view;
        view.setOnTouchListener((touched, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && center != null) {
                center = shifted(center, event.getX() - lastX, event.getY() - lastY);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && center != null && centerListener != null) {
                centerListener.accept(center);
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        });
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

    /** Moves the camera to the point. */
    public void moveTo(GeoPoint point) {
        center = point;
    }

    /** The listener is told the point under the pin each time a drag ends. */
    public void setOnCenterChanged(Consumer<GeoPoint> listener) {
        centerListener = listener;
    }

    /** The point that comes under the centre when the map's content moves by dx, dy pixels. */
    private static GeoPoint shifted(GeoPoint point, double dx, double dy) {
        double x = (point.longitude + 180) / 360 * WORLD - dx;
        double sin = Math.sin(Math.toRadians(point.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD - dy;
        return new GeoPoint(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD)))), x / WORLD * 360 - 180);
    }

    /** The padding last set: left, top, right, bottom. */
    public int[] getPadding() {
        return padding.clone();
    }
}
