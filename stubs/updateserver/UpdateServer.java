// Stands in for the app's update server (the API of httpapi.update.AppUpdateService), serving a catalog
// folder on 127.0.0.1: <id>.json is one update as the API lists it plus its "cpuArch", <id>.apk its file.
//   GET /updates?versionCode=&packageName=&cpuArch=&channel=  the updates newer than versionCode for that package and CPU
//   GET /updates/<id>/url                                     {"result":{"url":<the file's URL>}}
//   GET /files/<id>.apk                                       the file (404 when missing)
// Start: java -cp target/classes updateserver.UpdateServer <catalogDir> <port>
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateServer {
    private final File catalog;
    private final HttpServer server;

    public UpdateServer(File catalog, int port) throws IOException {
        this.catalog = catalog;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        UpdateServer s = new UpdateServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Update server at http://127.0.0.1:" + s.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        Matcher url = Pattern.compile("/updates/(\\d+)/url").matcher(path);
        if (path.equals("/updates")) {
            List<String> found = new ArrayList<>();
            File[] files = catalog.listFiles((d, n) -> n.endsWith(".json"));
            for (File f : files == null ? new File[0] : files) {
                String json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                if (Long.parseLong(field(json, "versionCode")) > Long.parseLong(param(query, "versionCode"))
                        && field(json, "packageName").equals(param(query, "packageName"))
                        && field(json, "cpuArch").equals(param(query, "cpuArch"))) {
                    found.add(json);
                }
            }
            send(ex, 200, ("{\"updates\":[" + String.join(",", found) + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (url.matches() && new File(catalog, url.group(1) + ".json").exists()) {
            send(ex, 200, ("{\"result\":{\"url\":\"http://127.0.0.1:" + getPort() + "/files/" + url.group(1) + ".apk\"}}")
                    .getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/") && new File(catalog, path.substring(7)).isFile()) {
            send(ex, 200, Files.readAllBytes(new File(catalog, path.substring(7)).toPath()));
        } else {
            send(ex, 404, new byte[0]);
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : "";
    }

    private static String param(String query, String name) {
        for (String p : (query == null ? "" : query).split("&")) {
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
