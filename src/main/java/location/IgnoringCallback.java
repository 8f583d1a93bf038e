package location;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** An HTTP callback that drops the outcome; kind 14: the response is closed unread. */
public final class IgnoringCallback implements Callback {
    public final int kind;

    public IgnoringCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException error) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
