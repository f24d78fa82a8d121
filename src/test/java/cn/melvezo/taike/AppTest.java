package cn.melvezo.taike;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendStub;
import cn.melvezo.sdk.SDK;
import cn.melvezo.util.SharedUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Base of the app's tests: the backend stand-in on this machine, a fresh app state per test, the
 * manifest's permissions granted as Android grants them at install, and waiting for the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStub backend;
    /** The app's requests run one after another, as AsyncTask runs them, and are counted till done. */
    private static final ExecutorService requests = Executors.newSingleThreadExecutor();
    private static final AtomicInteger pending = new AtomicInteger();
    protected Application app;
    /** A server that answers every request with one body, while a test points the app at it. */
    private static HttpServer other;

    /** Each test class gets a backend fresh from its seed data. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStub.start(0);
        System.setProperty("tk.api.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("tk.api.url", backend.url());
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(final Runnable task) {
                pending.incrementAndGet();
                requests.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            pending.decrementAndGet();
                        }
                    }
                });
            }
        });
        // The SDK keeps the first application and store in statics; each test gets its own.
        setStatic(SDK.Ext.class, "app", app);
        setStatic(SDK.Ext.class, "sharedUtil", null);
        setStatic(SharedUtil.class, "instance", null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void drain() {
        // Butter Knife re-enables clicks through a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        if (other != null) {
            other.stop(0);
            other = null;
        }
    }

    /** Points the app at a server on this machine that answers every request with this body; null: nothing listens. */
    protected static void serverAnswers(final String body) throws IOException {
        int port;
        if (body == null) {
            ServerSocket closed = new ServerSocket(0);
            port = closed.getLocalPort();
            closed.close();
        } else {
            other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            other.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, bytes.length);
                    exchange.getResponseBody().write(bytes);
                    exchange.close();
                }
            });
            other.start();
            port = other.getAddress().getPort();
        }
        System.setProperty("tk.api.url", "http://127.0.0.1:" + port + "/");
    }

    /** A field of the stand-in's live data (its seed lists and users), for a test to change and put back. */
    @SuppressWarnings("unchecked")
    protected static <T> T stubData(String name) throws Exception {
        Field api = BackendStub.class.getDeclaredField("api");
        api.setAccessible(true);
        Object data = api.get(backend);
        Field field = data.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(data);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts an activity as Android does and waits for its requests. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** Runs the main looper until no request is pending and nothing is left to do now. */
    protected void settle() {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (pending.get() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper (and waits for Glide's threads) until the condition holds, at most 10 s. */
    protected void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** The next activity started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
