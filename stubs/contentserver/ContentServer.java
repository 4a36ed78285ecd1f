/*
 * Serves a local HTTP catalogue on the loopback address; the constructor only binds and registers
 * handlers, so start must run before any request is answered, and stop ends it without delay.
 * Category ids are positions in the sorted folder list plus one, so adding or renaming a folder
 * shifts every later id. Video ids are categoryId*1000 plus the item's index in list.json plus
 * one, so category 2's third item gets 2003. Pages count from 1, and a page past the end of the
 * list gives an empty data array, while a missing category_id or page makes Integer.parseInt
 * throw.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's content server, which can't be had here. It serves the catalogue from a
 * data folder (stubs/content): each folder under categories/ is a category ("1_Love" is category 1,
 * "Love"), holding icon.png and list.json, which lists its templates; each template "x" has x.png
 * (thumbnail), x.mp4 (preview video) and x.zip (the template). Endpoints, as APIInterface asks:
 * GET /api/categories, GET /api/videos?page=&category_id= (PAGE_SIZE a page), and the files
 * themselves under /files/ and at the top (privacy.html). URLs in the JSON use the Host the client
 * asked for.
 */
public class ContentServer {
    public static final int PAGE_SIZE = 10;

    public final File dir;
    public final HttpServer server;

    public ContentServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/categories", exchange -> sendJson(exchange, categories(base(exchange))));
        server.createContext("/api/videos", exchange -> {
            Map<String, String> query = query(exchange);
            sendJson(exchange, videos(base(exchange), Integer.parseInt(query.get("category_id")),
                    Integer.parseInt(query.get("page"))));
        });
        server.createContext("/files/", exchange -> sendFile(exchange,
                new File(dir, exchange.getRequestURI().getPath().substring("/files/".length()))));
        server.createContext("/", exchange -> sendFile(exchange, new File(dir, exchange.getRequestURI().getPath())));
    }

    public static ContentServer start(int port, File dir) throws IOException {
        ContentServer contentServer = new ContentServer(port, dir);
        contentServer.server.start();
        return contentServer;
    }

    public void stop() {
        server.stop(0);
    }

    public File[] categoryFolders() {
        File[] folders = new File(dir, "categories").listFiles(File::isDirectory);
        Arrays.sort(folders);
        return folders;
    }

    public Map<String, Object> categories(String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        File[] folders = categoryFolders();
        for (int i = 0; i < folders.length; i++) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", i + 1);
            category.put("name", folders[i].getName().substring(folders[i].getName().indexOf('_') + 1));
            category.put("imageUrl", folders[i].getName() + "/icon.png");
            list.add(category);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("catImgPath", base + "/files/categories");
        data.put("data", list);
        return Map.of("data", data);
    }

    public Map<String, Object> videos(String base, int categoryId, int page) throws IOException {
        File folder = categoryFolders()[categoryId - 1];
        List<Map<String, Object>> all = new Gson().fromJson(
                new String(Files.readAllBytes(new File(folder, "list.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<Map<String, Object>> pageItems = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> entry = all.get(i);
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("id", categoryId * 1000 + i + 1);
            video.put("title", entry.get("title"));
            video.put("thumbUrl", entry.get("name") + ".png");
            video.put("zipUrl", entry.get("name") + ".zip");
            video.put("videoUrl", entry.get("name") + ".mp4");
            video.put("width", ((Number) entry.get("width")).intValue());
            video.put("height", ((Number) entry.get("height")).intValue());
            video.put("isHot", entry.get("isHot"));
            video.put("isNew", entry.get("isNew"));
            pageItems.add(video);
        }
        String path = base + "/files/categories/" + folder.getName();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("thumbPath", path);
        data.put("zipPath", path);
        data.put("videoPath", path);
        data.put("data", pageItems);
        return Map.of("data", data);
    }

    public static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    public static void sendJson(HttpExchange exchange, Object body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || !file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
            send(exchange, 404, "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    public static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
