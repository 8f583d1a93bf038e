package markers;

import app.model.GeoPoint;

import caricons.CarMarkerIcon;

import labels.TextLabel;

import mapitems.MapItem;

/**
 * A marker the trip map shows: its position, icon and label, and whether it is visible. While the
 * map has drawn it, handle links it to the drawn item; a change of its position, icon or label takes
 * that item off, and the map's next invalidate draws it anew. Before that, handle is null and the
 * changes wait for the map to draw it.
 */
public class MapMarkerItem {
    public final String name;
    public GeoPoint position;
    public CarMarkerIcon icon;
    public TextLabel label;
    public boolean visible;
    public MarkerHandle handle;

    public MapMarkerItem(String name, GeoPoint position) {
        this.name = name;
        this.position = position;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
        remove();
    }

    public void setIcon(CarMarkerIcon icon) {
        this.icon = icon;
        remove();
    }

    public void setLabel(TextLabel label) {
        this.label = label;
        remove();
    }

    /** Takes the marker off the map; it may be drawn again later. */
    public void remove() {
        if (handle != null) {
            ((MapItem) handle.marker).remove();
            handle = null;
        }
    }
}
