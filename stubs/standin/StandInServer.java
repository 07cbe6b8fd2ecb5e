/*
 * Stand-in for the company's servers, which cannot be reached here: one HTTP server on loopback,
 * built on the JDK's HttpServer and Gson, that answers the ASMX service (GetAlkemServiceData by
 * IndexNo, and SetAlkemDoctorImageSaving) and the REST base (liveconnect/liveconnect_ver and
 * geolocate). Every answer is computed from the data file it was started with and from what the
 * app saved, updated or deleted since, in memory; nothing is written back to the file.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

public class StandInServer {

    public static final String DATA_FILE = "stubs/standin/data.json";

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final HttpServer server;
    private final JsonObject data;

    /** Every SOAP call received, in order: its parameters by name, the operation under "op". */
    public final List<Map<String, String>> calls = new CopyOnWriteArrayList<>();

    /** The version that liveconnect_ver reports; the data file sets it. */
    public volatile String version;

    private StandInServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        version = data.get("version").getAsString();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on a free loopback port and points the app at it through the two settings
     * that ApiHelper and ServiceCall read.
     */
    public static StandInServer start(String dataFile) throws IOException {
        StandInServer standIn = new StandInServer(dataFile);
        String base = "http://127.0.0.1:" + standIn.server.getAddress().getPort() + "/";
        System.setProperty("alkem.soap.address", base + "AndroidServices.asmx");
        System.setProperty("alkem.rest.url", base + "backend/web/");
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameters of the last call with this IndexNo, or null. */
    public Map<String, String> lastCall(int indexNo) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (String.valueOf(indexNo).equals(calls.get(i).get("IndexNo"))) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** The record of this kind ("users", "doctors", ...) whose key holds value, as held now. */
    public JsonObject record(String kind, String key, String value) {
        return find(kind, r -> value.equals(text(r, key)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith("/liveconnect/liveconnect_ver")) {
                JsonObject content = new JsonObject();
                content.addProperty("current_version", version);
                JsonArray contents = new JsonArray();
                contents.add(content);
                JsonObject root = new JsonObject();
                root.add("content", contents);
                JsonObject answer = new JsonObject();
                answer.add("ALKEM", root);
                send(exchange, 200, "application/json", answer.toString());
            } else if (path.endsWith("/geolocate") && "POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json", data.get("location").toString());
            } else if (path.endsWith(".asmx") && "POST".equals(exchange.getRequestMethod())) {
                soap(exchange);
            } else {
                send(exchange, 404, "text/plain", "Not found: " + path);
            }
        } catch (Exception e) {
            sendEnvelope(exchange, 500, "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>");
        }
    }

    private void soap(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(exchange.getRequestBody());
        Element operation = firstElement(document.getElementsByTagNameNS(SOAP_ENV, "Body").item(0));
        Map<String, String> params = new HashMap<>();
        params.put("op", operation.getLocalName());
        for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                params.put(node.getLocalName(), node.getTextContent());
            }
        }
        calls.add(params);
        JsonArray answer;
        synchronized (data) {
            answer = answer(params);
        }
        JsonObject result = new JsonObject();
        result.add("data", answer);
        String op = params.get("op");
        sendEnvelope(exchange, 200, "<" + op + "Response xmlns=\"http://tempuri.org/\"><" + op + "Result>"
                + escape(result.toString()) + "</" + op + "Result></" + op + "Response>");
    }

    /** The "data" array for one call, by IndexNo; the fields of Data are '|'-separated. */
    private JsonArray answer(Map<String, String> params) {
        String fsCode = params.get("FsCode");
        String value = params.get("Data");
        String[] fields = value == null ? new String[0] : value.split("\\|", -1);
        switch (params.get("IndexNo")) {
            case "100": {
                JsonObject user = find("users", u -> text(u, "user").equals(fields[0]) && fields.length > 1 && text(u, "password").equals(fields[1]));
                if (user == null) {
                    JsonObject refused = new JsonObject();
                    refused.addProperty("c_description", "Invalid user name or password");
                    return single(refused);
                }
                JsonObject details = user.deepCopy();
                details.remove("user");
                details.remove("password");
                return single(details);
            }
            case "110":
                return data.getAsJsonArray("designations");
            case "111":
                return select("staff", s -> text(s, "parent").equals(fsCode) && text(s, "type").equals(value));
            case "112":
                return select("subareas", s -> text(s, "fscode").equals(fsCode));
            case "108":
                return select("doctors", d -> text(d, "area").equals(value));
            case "208":
                return select("chemists", c -> text(c, "area").equals(value));
            case "113":
                return select("images", i -> text(i, "c_doc_code").equals(value));
            case "116":
                return select("qualifications", q -> text(q, "c_name").toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
            case "114":
                data.getAsJsonArray("images").asList().removeIf(i -> text(i.getAsJsonObject(), "c_doc_code").equals(fields[0])
                        && text(i.getAsJsonObject(), "c_doc_image").equals(fields[2]));
                return done();
            case "115": {
                String name = params.get("filename");
                data.getAsJsonArray("images").asList().removeIf(i -> text(i.getAsJsonObject(), "c_doc_image").equals(name));
                JsonObject image = new JsonObject();
                image.addProperty("c_doc_code", fields[0]);
                image.addProperty("n_imagetype", fields[1]);
                image.addProperty("c_doc_image", name);
                image.addProperty("c_b64", params.get("convertedFile"));
                data.getAsJsonArray("images").add(image);
                return done();
            }
            case "109":
                return update("doctors", fields, "lat", "long", "mcino", "C_Add_1", "C_Add_2", "c_phone", "C_Qualification", "C_Pin", "C_Email_ID", "ModifiedDate");
            case "209":
                return update("chemists", fields, "n_lami", "n_lgmi", "ownername", "C_Email_ID", "c_phone", "DLno", "c_add_1", "c_add_2", "C_Pin", "modifieddate");
            case "117":
            case "118":
            case "119":
                return done();
            default:
                throw new IllegalArgumentException("Unknown IndexNo " + params.get("IndexNo"));
        }
    }

    /**
     * Writes fields[1..] of an update into the record whose code is fields[0], under these keys in
     * this order; the last key gets today's date.
     */
    private JsonArray update(String kind, String[] fields, String... keys) {
        JsonObject record = record(kind, "c_code", fields[0]);
        if (record == null) {
            throw new IllegalArgumentException("No record " + fields[0]);
        }
        for (int i = 0; i < keys.length - 1; i++) {
            record.addProperty(keys[i], fields[i + 1]);
        }
        record.addProperty(keys[keys.length - 1], LocalDate.now().toString());
        return done();
    }

    private JsonObject find(String kind, Predicate<JsonObject> test) {
        for (JsonElement element : data.getAsJsonArray(kind)) {
            if (test.test(element.getAsJsonObject())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray select(String kind, Predicate<JsonObject> test) {
        JsonArray selected = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(kind)) {
            if (test.test(element.getAsJsonObject())) {
                selected.add(element.deepCopy());
            }
        }
        return selected;
    }

    private static JsonArray done() {
        JsonObject status = new JsonObject();
        status.addProperty("status", "Success");
        return single(status);
    }

    private static JsonArray single(JsonObject object) {
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static Element firstElement(Node parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("Empty SOAP body");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendEnvelope(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + SOAP_ENV + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
