package cameracompat;

import android.hardware.camera2.CameraDevice;

/** Camera device access for SDK 24 and above. */
public class CameraDeviceCompat24 extends CameraDeviceCompat23 {
    public CameraDeviceCompat24(CameraDevice device, Object params) {
        super(device, params);
    }
}
