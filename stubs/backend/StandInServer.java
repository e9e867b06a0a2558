package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for the app's back end: a loopback HTTP server reached as the JVM's HTTP proxy, routing by path. */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private final File uploadDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Handler { Object handle(Request req) throws Exception; }

    private StandInServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("standin-upload").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.registerAll();
        s.server.start();
        return s;
    }

    private void registerAll() {
        CommonApi.register(this);

        // selfcheck
        SelfcheckApi.register(this);

        // exam
        ExamApi.register(this);

        // study
        StudyApi.register(this);

        // store
        StoreApi.register(this);

        // coldchain
        ColdchainApi.register(this);

        // goods lists
        GoodsApi.register(this);

        // home
        HomeApi.register(this);
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() { return store; }

    /** Folder of the files stored by webuploader, served back under /upload/. */
    public File uploadDir() { return uploadDir; }

    public void route(String url, Handler handler) { routes.put(URI.create(url).getPath(), handler); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            Handler h = routes.get(path);
            File file = new File(uploadDir, path.replaceFirst("^/upload/", ""));
            if (h != null) {
                Object r;
                try {
                    r = h.handle(new Request(ex));
                } catch (Unauthorized e) {
                    r = Envelope.fail("usertimeout");
                }
                out = (r instanceof String ? (String) r : GSON.toJson(r)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/upload/") && file.isFile()) {
                out = Files.readAllBytes(file.toPath());
                type = URLConnection.guessContentTypeFromName(file.getName());
                if (type == null) type = "application/octet-stream";
            } else {
                status = 404;
                out = ("no route " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Back-end stand-in listening on 127.0.0.1:" + s.port()
                + " (use it as HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
        Thread.currentThread().join();
    }
}
