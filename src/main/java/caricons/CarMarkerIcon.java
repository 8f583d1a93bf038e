package caricons;

/** The icon of the driver's car marker on the map: a drawable resource. */
public final class CarMarkerIcon {
    public final int drawableRes;

    public CarMarkerIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
