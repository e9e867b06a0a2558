package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import backend.StandInServer;

/**
 * The start: plays Android's part with Robolectric. Starts the back-end stand-in, then runs {@link Screens}
 * (the LAUNCHER screen's texts; given "account password", the sign-in and the home screen's texts).
 */
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        if (args.length >= 2) {
            System.setProperty("launcher.account", args[0]);
            System.setProperty("launcher.password", args[1]);
        }
        Result result = JUnitCore.runClasses(Screens.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
