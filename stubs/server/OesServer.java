// Exam server replacement: a small stand-in, on the JDK's HttpServer, for the PHP scripts that the
// app calls (past questions, picture uploads, the picture list). Files live under DATA_DIR.
// Run: java stubs/server/OesServer.java PORT DATA_DIR
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class OesServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    /**
     * Serves data on 127.0.0.1:port (0 takes a free port) until stopped.
     */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // GET ?subject=S: the JSON array in questions/S.json, [] when there is none.
        server.createContext("/oes/unilorin.php", exchange -> {
            String subject = form(exchange.getRequestURI().getRawQuery()).getOrDefault("subject", "");
            File questions = new File(data, "questions/" + new File(subject).getName() + ".json");
            reply(exchange, questions.isFile() ? Files.readString(questions.toPath()) : "[]");
        });
        // ?apicall=uploadpic saves into uploads/pics; ?apicall=getpics lists what is there.
        server.createContext("/oes/saveImage.php", exchange -> {
            File pics = new File(data, "uploads/pics");
            if ("getpics".equals(form(exchange.getRequestURI().getRawQuery()).get("apicall"))) {
                String[] names = pics.list();
                names = names == null ? new String[0] : names;
                Arrays.sort(names);
                StringBuilder images = new StringBuilder();
                for (String name : names) {
                    images.append(images.length() == 0 ? "\"" : ",\"").append(name.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                }
                reply(exchange, "{\"error\":false,\"images\":[" + images + "]}");
            } else {
                save(exchange, pics);
            }
        });
        // POST /emarket/SCRIPT.php saves into uploads/SCRIPT.
        server.createContext("/emarket/", exchange -> save(exchange, new File(data, "uploads/" + new File(exchange.getRequestURI().getPath()).getName().replace(".php", ""))));
        server.start();
        return server;
    }

    /**
     * Writes the form's image (Base64) into dir under the form's name.
     */
    static void save(HttpExchange exchange, File dir) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (form.get("name") == null || form.get("image") == null) {
            reply(exchange, "{\"error\":true,\"message\":\"Required parameters name and image are missing\"}");
            return;
        }
        dir.mkdirs();
        Files.write(new File(dir, new File(form.get("name")).getName()).toPath(), Base64.getMimeDecoder().decode(form.get("image")));
        reply(exchange, "{\"error\":false,\"message\":\"File uploaded successfully\"}");
    }

    /**
     * Decodes "a=1&b=2", a query or a form body.
     */
    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), field.length < 2 ? "" : URLDecoder.decode(field[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
