package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connection2.UrlCodec;
import app.registry.FeatureRegistry;
import app.startup.App;
import app.urls.Candidate;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start in its host: launches the manifest's launcher activity with the real App, keeps
 * the main looper running for some seconds (-Dstart.seconds, default 5), following each activity
 * that is started, then prints the texts on screen and writes a PNG of it (-Dstart.png). A stand-in
 * server listens on loopback meanwhile, saved as the app's last connected server url. With
 * -Dstart.passenger=known the passenger signed in on an earlier run (its installation is saved and known to
 * the server); else the passenger is new. App.onCreate runs once, as Robolectric makes the application; the launch
 * reads what is saved as it starts the link.
 * Run it with: mvn test -Dtest=StartInHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartInHost {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        try (standin.StandInServer server = new standin.StandInServer(new FeatureRegistry())) {
            String url = server.start();
            int port = Integer.parseInt(url.replaceAll(".*:(\\d+)/", "$1"));
            App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                    UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
            if ("known".equals(System.getProperty("start.passenger"))) {
                // a passenger signed in on an earlier run: the server knows the installation saved
                String installation = "installation-1";
                server.register(installation);
                context.getSharedPreferences("passenger_profile", Context.MODE_PRIVATE).edit()
                        .putString("authPermitId", installation).commit();
            }
            System.out.println("Stand-in server: " + url);
            run(context);
            StringBuilder received = new StringBuilder();
            for (app.protocol.Message2 message : server.received) {
                received.append(' ').append(message instanceof app.protocol.EnvelopeBatch
                        ? ((app.protocol.EnvelopeBatch) message).messages.get(0).getClass().getSimpleName()
                        : message.getClass().getSimpleName());
            }
            System.out.println("Server received:" + received);
        }
    }

    private static void run(Context context) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(launch);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 5);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = open(next);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
