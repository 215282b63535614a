// Stand-in for the app's PHP back end, which can't be had here: a small server on this machine, run
// in-process by the tests and the start command. It loads its data from seed.json and images/, answers
// only the endpoints the app calls, from that data, and keeps what it is sent. The build's
// http.proxyHost/http.proxyPort send the app's http://appserver.example here, and its
// socksProxyHost/socksProxyPort send https://api.example to a SOCKS front that hands each connection
// on to the endpoints over TLS, with the certificate in javax.net.ssl.trustStore; they are not
// answered over plain HTTP.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackEnd {

    private static final Path DATA = Paths.get("stubs/test/backend");
    private static final Pattern PART_NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Gson GSON = new Gson();

    /** The tables, as seed.json holds them: each record maps a column to its value. */
    private static class Tables {
        List<Map<String, String>> categories, questions, steps, users;
    }

    private static HttpServer server;
    private static Tables tables;
    private static final Map<String, byte[]> pictures = new HashMap<>();
    private static final List<String> calls = new ArrayList<>();

    private BackEnd() {
    }

    /** Loads the seed afresh, and starts the servers on the proxy ports if they are not running yet. */
    public static synchronized void start() throws IOException {
        tables = GSON.fromJson(new String(Files.readAllBytes(DATA.resolve("seed.json")), UTF_8), Tables.class);
        pictures.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA.resolve("images"))) {
            for (Path file : files) {
                pictures.put(file.getFileName().toString(), Files.readAllBytes(file));
            }
        }
        calls.clear();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
            server.createContext("/siteimages/", BackEnd::picture);
            server.createContext("/images/", BackEnd::picture);
            server.start();
            HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
            secure.createContext("/apis/", BackEnd::api);
            secure.start();
            ServerSocket front = new ServerSocket(Integer.getInteger("socksProxyPort"), 0, secure.getAddress().getAddress());
            Thread accept = new Thread(() -> accept(front, secure.getAddress()));
            accept.setDaemon(true);
            accept.start();
        }
    }

    /** TLS with the key and certificate of the store that the build names as the trust store. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The SOCKS5 front: answers each handshake, then relays the connection to the TLS server. */
    private static void accept(ServerSocket front, InetSocketAddress secure) {
        while (true) {
            try {
                Socket client = front.accept();
                DataInputStream in = new DataInputStream(client.getInputStream());
                OutputStream out = client.getOutputStream();
                // The version byte is read without being checked, whereas a SOCKS5 server refuses
                // a greeting whose version is not 5.
                in.readUnsignedByte(); // version
                in.skipNBytes(in.readUnsignedByte()); // the offered methods; no authentication is used
                // Method 0 (no authentication) is chosen even when the client did not offer it,
                // whereas a SOCKS5 server answers 0xFF when none of the offered methods suits it.
                out.write(new byte[] {5, 0});
                // The command byte is skipped unread, so BIND and UDP ASSOCIATE get the same
                // success reply as CONNECT, whereas a SOCKS5 server answers a command it does not
                // support with code 7.
                in.skipNBytes(3); // version, CONNECT, reserved
                int type = in.readUnsignedByte();
                in.skipNBytes((type == 1 ? 4 : type == 4 ? 16 : in.readUnsignedByte()) + 2); // address, port
                out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                // The destination host and port that the client sent were read and dropped above,
                // so every connection goes to the local TLS server, whereas a SOCKS proxy connects
                // to the destination the client named.
                Socket server = new Socket(secure.getAddress(), secure.getPort());
                relay(in, server.getOutputStream(), server);
                relay(server.getInputStream(), out, client);
            } catch (IOException dropped) {
                // a connection that ends in the handshake is left
            }
        }
    }

    private static void relay(InputStream from, OutputStream to, Socket closing) {
        Thread relay = new Thread(() -> {
            try (Socket socket = closing) {
                from.transferTo(to);
            } catch (IOException ignored) {
                // the other side has closed
            }
        });
        relay.setDaemon(true);
        relay.start();
    }

    /** How many requests the named endpoint (such as "registeruser.php") has had since start. */
    public static synchronized int calls(String endpoint) {
        return Collections.frequency(calls, endpoint);
    }

    /** The steps stored for a question, in step order. */
    public static synchronized List<Map<String, String>> steps(String qid) {
        List<Map<String, String>> found = select(tables.steps, "qid", qid);
        found.sort(Comparator.comparingInt(step -> Integer.parseInt(step.get("stepno"))));
        return found;
    }

    /** The stored record of a question, or null. */
    public static synchronized Map<String, String> question(String qid) {
        return find(tables.questions, "qid", qid);
    }

    private static void api(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/apis/".length());
        Map<String, String> fields = fields(exchange);
        Object reply;
        synchronized (BackEnd.class) {
            calls.add(endpoint);
            reply = answer(endpoint, fields);
        }
        if (reply == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            send(exchange, 200, "application/json", GSON.toJson(reply).getBytes(UTF_8));
        }
    }

    private static Object answer(String endpoint, Map<String, String> fields) {
        switch (endpoint) {
            case "getcategories.php":
                return reply("allcategories", tables.categories);
            case "getquestions.php":
                return reply("allquestions", select(tables.questions, "category", fields.get("category")));
            case "getsteps.php":
                return reply("allsteps", steps(fields.get("qid")));
            case "updatestatus.php": {
                Map<String, String> question = question(fields.get("qid"));
                if (question != null) {
                    question.put("status", "placed");
                }
                return question;
            }
            case "registeruser.php":
                return register(fields);
            case "insertnewquestion.php": {
                Map<String, String> question = record(fields, "question", "questionimage", "phone", "displayname");
                question.put("qid", nextId(tables.questions, "qid"));
                question.put("category", "shortcut");
                question.put("status", "pending");
                tables.questions.add(question);
                pictures.put(question.get("questionimage"), fields.get("image").getBytes(ISO_8859_1));
                return reply("qid", question.get("qid"));
            }
            case "insertstep.php": {
                if (question(fields.get("qid")) == null) {
                    return null;
                }
                Map<String, String> step = record(fields, "step", "stepimage", "qid", "stepno");
                step.put("sid", nextId(tables.steps, "sid"));
                tables.steps.add(step);
                pictures.put(step.get("stepimage"), fields.get("image").getBytes(ISO_8859_1));
                return reply("qid", step.get("qid"));
            }
            default:
                return null;
        }
    }

    /** A new phone is stored and accepted; a known phone is accepted only with its own password. */
    private static Object register(Map<String, String> fields) {
        Map<String, String> user = find(tables.users, "phone", fields.get("phone"));
        if (user == null) {
            user = record(fields, "phone", "password", "displayname", "active");
            tables.users.add(user);
        }
        Map<String, String> registered = new HashMap<>();
        registered.put("phone", user.get("phone"));
        if (user.get("password").equals(fields.get("password"))) {
            registered.put("displayname", user.get("displayname"));
            registered.put("done", "yes");
        } else {
            registered.put("done", "no");
        }
        return reply("registeruser", registered);
    }

    private static void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] picture;
        synchronized (BackEnd.class) {
            picture = pictures.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (picture == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(UTF_8));
        } else {
            send(exchange, 200, "image/png", picture);
        }
    }

    /** The form's fields; a file part's bytes are kept one char per byte (ISO-8859-1). */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - 2);
                boolean file = part.substring(0, split).contains("filename=");
                fields.put(name.group(1), file ? content : new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                fields.put(URLDecoder.decode(field[0], UTF_8), field.length < 2 ? "" : URLDecoder.decode(field[1], UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> reply(String key, Object value) {
        Map<String, Object> reply = new HashMap<>();
        reply.put(key, value);
        reply.put("success", "1");
        return reply;
    }

    private static Map<String, String> record(Map<String, String> fields, String... columns) {
        Map<String, String> record = new HashMap<>();
        for (String column : columns) {
            record.put(column, fields.get(column));
        }
        return record;
    }

    private static List<Map<String, String>> select(List<Map<String, String>> table, String column, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : table) {
            if (row.get(column).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    private static Map<String, String> find(List<Map<String, String>> table, String column, String value) {
        List<Map<String, String>> found = select(table, column, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String nextId(List<Map<String, String>> table, String column) {
        int highest = 0;
        for (Map<String, String> row : table) {
            highest = Math.max(highest, Integer.parseInt(row.get(column)));
        }
        return String.valueOf(highest + 1);
    }
}
