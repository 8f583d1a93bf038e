package cameracompat;

import android.hardware.camera2.CameraDevice;

/** Camera device access for SDK 23 and above. */
public class CameraDeviceCompat23 extends devicecompat.Validator {
    public CameraDeviceCompat23(CameraDevice device, Object params) {
        super(device, params);
    }
}
