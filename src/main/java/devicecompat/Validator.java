package devicecompat;

import android.hardware.camera2.CameraDevice;

/** Camera device access for SDK levels below 23: the device and the parameters (a handler wrapper) it needs. */
public class Validator {
    public final CameraDevice device;
    public final Object params;

    public Validator(CameraDevice device, Object params) {
        if (device == null) {
            throw new NullPointerException("device");
        }
        this.device = device;
        this.params = params;
    }
}
