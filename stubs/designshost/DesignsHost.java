package designshost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the designs host, which can't be had here. Serves a folder of designs with one
 * subfolder per category (1 hands, 2 bridal, 3 foot, 4 kids) on 127.0.0.1:
 * /mehndi/web/get_all_images/{limit}/{page}/{category} lists a category's files in name order,
 * and /mehndi/{path} answers a file's bytes. The app reaches it as its HTTP proxy.
 */
public class DesignsHost {

    private static final Pattern LIST = Pattern.compile("web/get_all_images/(\\d+)/(\\d+)/(\\w+)");

    private final Path designs;
    private final HttpServer server;

    public DesignsHost(Path designs) throws IOException {
        this.designs = designs.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mehndi/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/mehndi/".length());
        Matcher list = LIST.matcher(path);
        Path file = designs.resolve(path).normalize();
        byte[] body;
        if (list.matches()) {
            body = list(Integer.parseInt(list.group(1)), Integer.parseInt(list.group(2)), list.group(3))
                    .getBytes(StandardCharsets.UTF_8);
        } else if (file.startsWith(designs) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String list(int limit, int page, String category) throws IOException {
        Path folder = designs.resolve(category);
        if (!Files.isDirectory(folder)) {
            return "{\"cmd\":\"get_all_images\",\"success\":\"false\"}";
        }
        try (Stream<Path> files = Files.list(folder)) {
            String images = files.filter(Files::isRegularFile)
                    .map(file -> file.getFileName().toString()).sorted()
                    .skip((long) (page - 1) * limit).limit(limit)
                    .map(name -> "{\"image\":\"" + category + "/" + name + "\"}")
                    .collect(Collectors.joining(","));
            return "{\"cmd\":\"get_all_images\",\"success\":\"true\",\"images\":[" + images + "]}";
        }
    }
}
