package app.pinning;

import java.util.List;

import okhttp3.CertificatePinner;

/** The certificate pins of one server host ("sha256/..." each); build makes OkHttp's pinner of them. */
public final class PinHolder {
    public final String host;
    public final List<String> pins;

    public PinHolder(String host, List<String> pins) {
        this.host = host;
        this.pins = pins;
    }

    public CertificatePinner build() {
        return new CertificatePinner.Builder().add(host, pins.toArray(new String[0])).build();
    }
}
