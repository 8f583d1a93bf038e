package carstyle;

import com.lanviren.taxi.android.R;

import model.CarType;

/** The map icon of a car by its type; the app has one car icon, used for every type. */
public final class CarIcons {
    private CarIcons() {
    }

    public static int iconRes(CarType type) {
        return R.drawable.car_marker;
    }
}
