// Stand-in for the Places SDK's reply converter (the Places SDK is not served here).
package app.placesapi;

/** Turns a finished current-place call into the reply: the buffer of places it found. */
public final class ApiResultConverter {
    public final ApiRequest request;

    public ApiResultConverter(ApiRequest request) {
        this.request = request;
    }

    public F3.f_2 convert(ApiCall call) {
        return new F3.f_2(call.result);
    }
}
