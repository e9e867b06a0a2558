/*
 * A JUnit rule that starts a local server before each test and stops it afterwards, routing
 * plain-HTTP requests to it through the http.proxy system properties. It also offers a direct
 * sign-in that seeds the preferences the app reads, userkey among them, and a polling wait that
 * keeps the Robolectric main looper running.
 */
package backend;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;

import static org.robolectric.Shadows.shadowOf;

/** Runs the back-end stand-in on a free port for one test and points the JVM's HTTP proxy at it. */
public class BackendRule extends ExternalResource {
    /**
     * Null until before() runs; each test gets its own instance.
     */
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife re-enables clicks from a posted task that an earlier test may have left behind
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        server = StandInServer.start(0);
        // Only http: URLs use these properties, so both HttpURLConnection and OkHttp's default
        // proxy selection reach the local server for http addresses.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        // The properties are cleared so that a later test does not send requests to a stopped
        // port.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public StandInServer server() { return server; }

    /** Signs in with one call to CY_LOGIN and stores what the login screen stores in preferences. */
    public void signIn(Context ctx, String account, String password) {
        JsonObject o;
        try {
            // Goes straight to CY_LOGIN without the login screen, but still passes through the
            // proxy set in before().
            HttpURLConnection c = (HttpURLConnection) new URL(SystemConfig.URL.CY_LOGIN).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("account=" + URLEncoder.encode(account, "UTF-8") + "&password="
                        + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            o = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A rejected login stops the test with the server's errMessage.
        if (!o.get("terminalExistFlag").getAsBoolean()) throw new AssertionError(o.get("errMessage").getAsString());
        SystemUtils.setSharedPreferences(ctx, "userkey", o.get("userkey").getAsString());
        JsonObject user = o.getAsJsonObject("user");
        // Five user fields are stored under their own names; enttype is stored as enttypes.
        for (String k : new String[]{"userid", "username", "empcode", "entaddr", "phone"})
            SystemUtils.setSharedPreferences(ctx, k, user.get(k).getAsString());
        SystemUtils.setSharedPreferences(ctx, "enttypes", user.get("enttype").getAsString());
    }

    /** Idles the main looper until cond holds; fails after about 30 s. */
    public static void waitUntil(BooleanSupplier cond) {
        // The condition is checked first, so one that already holds returns without idling.
        // Otherwise each round checks the deadline, runs posted main-looper tasks, then sleeps 20
        // ms, giving roughly 1500 rounds before 30 s pass.
        for (long end = System.currentTimeMillis() + 30000; !cond.getAsBoolean(); LockSupport.parkNanos(20000000)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            // Callbacks that OKHttp3Task posts to the main looper run only during this idle.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
