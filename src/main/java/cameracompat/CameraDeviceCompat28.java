package cameracompat;

import android.hardware.camera2.CameraDevice;

/** Camera device access for SDK 28 and above, which needs no handler. */
public class CameraDeviceCompat28 extends CameraDeviceCompat24 {
    public CameraDeviceCompat28(CameraDevice device, Object params) {
        super(device, params);
    }
}
