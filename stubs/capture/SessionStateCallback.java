// Stands in for CameraX's capture-session repository device callback (camera-camera2 internals): when
// the camera device closes, disconnects or fails, every session the repository tracks is closed for good.
package capture;

import android.hardware.camera2.CameraDevice;

import app.dispatch5.CheckoutController;
import camera.CaptureSession;

public final class SessionStateCallback extends CameraDevice.StateCallback {
    public final CheckoutController repository;

    public SessionStateCallback(CheckoutController repository) {
        this.repository = repository;
    }

    private void closeAll() {
        for (Object each : repository.getAllCards()) {
            CaptureSession session = (CaptureSession) each;
            synchronized (session.lock) {
                session.finishClose();
            }
        }
    }

    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onClosed(CameraDevice camera) {
        closeAll();
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        closeAll();
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        closeAll();
    }
}
