// Not a test: the stand-in for the host program (Android itself), run by the README's start command
// `mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`. It starts the backend
// stand-in, then launches the app under Robolectric the way Android would, prints what each screen
// shows and saves a picture of it (system property tk.screens.dir, default target/screens).
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvezo.taike.ui.launch.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    private Application app;
    private int screens;

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start(Integer.getInteger("tk.stub.port", 0));
        System.setProperty("tk.api.url", backend.url());
        System.out.println("Backend stand-in at " + backend.url());
        // TKApplication, from the manifest. The app targets SDK 22, so Android grants its
        // permissions at install.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.out.println("== First launch");
        launch();
        System.out.println("== Later launch");
        launch();
        backend.stop();
    }

    /** Starts the launcher activity, then each activity started in turn. */
    private void launch() throws Exception {
        Intent intent = new Intent(app, LaunchActivity.class);
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            await();
            ListView list = show(activity, "");
            // A list with more rows than fit: scroll to its first row, as a person would.
            if (list != null && list.getLastVisiblePosition() < list.getCount() - 1) {
                list.setSelection(list.getHeaderViewsCount());
                await();
                show(activity, "-list");
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Waits for the requests, then gives the pictures and delayed posts a moment. */
    private static void await() throws InterruptedException {
        settle();
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        settle();
    }

    /** Runs the main looper until no request is running and nothing is left to do now. */
    private static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's visible texts, saves its picture and returns its list, if any. */
    private ListView show(Activity activity, String suffix) throws IOException {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        List<ListView> lists = new ArrayList<>();
        collect(decor, texts, lists);
        System.out.println("Screen " + activity.getClass().getName() + suffix
                + (activity.isFinishing() ? " (finished)" : "") + ": " + String.join(" | ", texts));
        File dir = new File(System.getProperty("tk.screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s%s.png", ++screens, activity.getClass().getSimpleName(), suffix));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getAbsolutePath());
        return lists.isEmpty() ? null : lists.get(0);
    }

    private static void collect(View view, List<String> texts, List<ListView> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ListView) {
            lists.add((ListView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, lists);
            }
        }
    }
}
