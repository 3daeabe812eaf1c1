/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver and Gson, data kept in memory, answering the paths of
 * com.gartetia.android.webservice.Api in the app's ApiResponse shape ({done, error{code, message}, result}).
 * It begins empty; the app's own calls, or a test's calls on this object (standing for an earlier use of the
 * app), fill it. It sends no SMS (codes are logged and read by tests), always refuses a licence and answers
 * billing unpaid: a billing payment is recorded and never paid.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each request is first looked up among prepared download files by path; otherwise query, form,
 * JSON or multipart parameters are merged into one map, and route dispatches them under this
 * object's lock, turning an ApiError or NumberFormatException into a done=false answer while the
 * HTTP status stays 200. The login and text paths need no session; every other path needs an
 * Authorization token naming a session, and most of those then need the user's store. Users,
 * stores and items added by put without an id all take their ids from one shared counter, and
 * store and session objects are handed out live, so callers see each other's changes.
 */
public class StandInServer {

    static final int PAGE_SIZE = 20;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** How long an SMS code stays valid. */
    static final long CODE_LIFETIME_MILLIS = 120_000;

    private HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry millis}
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>(); // token -> {user_id, firebase_token}
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
    private final Map<Integer, Map<String, List<JsonObject>>> storeItems = new HashMap<>(); // store id -> kind -> items
    private final Map<String, String> tables = new LinkedHashMap<>(); // initialize's look-up tables, as JSON
    private final Map<String, JsonElement> contents = new HashMap<>(); // other server content
    private final List<JsonObject> payments = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>(); // path -> a file made for download (ProductsExcel)
    private int nextId = 1;

    /** Starts on localhost; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for the phone, or null. */
    public synchronized String smsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    /** An owner with a registered store, logged in; returns the session token. */
    public synchronized String addOwner(String phone, String fullName) {
        JsonObject user = newUser(phone, true);
        user.addProperty("full_name", fullName);
        createStore(user, 0);
        return newSession(user);
    }

    /** An employee of the owner's store, logged in; returns the session token. */
    public synchronized String addEmployee(String ownerPhone, String phone, String fullName) {
        JsonObject user = newUser(phone, false);
        user.addProperty("full_name", fullName);
        user.addProperty("store_id", findUser(ownerPhone).get("store_id").getAsInt());
        return newSession(user);
    }

    /**
     * Puts an item (kind "customers", "products" or "invoices", JSON as the app reads it) into the store of
     * the phone's user; an item without an id gets one. Returns the stored item.
     */
    public synchronized JsonObject put(String phone, String kind, String json) {
        JsonObject item = JsonParser.parseString(json).getAsJsonObject();
        if (!item.has("id")) {
            item.addProperty("id", nextId++);
        }
        items(findUser(phone).get("store_id").getAsInt(), kind).add(item);
        return item;
    }

    /** The items of a kind that the store of the phone's user holds now (live; what the app's calls made). */
    public synchronized List<JsonObject> items(String phone, String kind) {
        return items(findUser(phone).get("store_id").getAsInt(), kind);
    }

    /** One more login (device) of the phone's user; returns its session token. */
    public synchronized String addSession(String phone) {
        return newSession(findUser(phone));
    }

    /** The user of the phone as the server holds it, or null. */
    public synchronized JsonObject user(String phone) {
        return findUserOrNull(phone);
    }

    /** Suspends or enables the user of the phone (standing for the owner's earlier action). */
    public synchronized void setSuspended(String phone, boolean suspended) {
        findUser(phone).addProperty("is_suspended", suspended);
    }

    /** The push token that firebase-tokens/update last saved for the session, or null. */
    public synchronized String firebaseToken(String sessionToken) {
        return str(sessions.get(sessionToken), "firebase_token");
    }

    /** The template id the phone's store registered with (0 before register). */
    public synchronized int storeTemplateId(String phone) {
        return stores.get(findUser(phone).get("store_id").getAsInt()).get("store_template_id").getAsInt();
    }

    /** The phone's store, live (my-store/show and the my-store updates read and write it). */
    public synchronized JsonObject store(String phone) {
        return stores.get(findUser(phone).get("store_id").getAsInt());
    }

    /** One of initialize's look-up tables (putTable), empty when none was put. */
    JsonArray table(String name) {
        return tables.containsKey(name) ? JsonParser.parseString(tables.get(name)).getAsJsonArray() : new JsonArray();
    }

    public synchronized void putTable(String name, String json) {
        tables.put(name, json);
    }

    /**
     * Other server content: "privacy", "terms" (texts), "store_templates", "response_page" (the demo
     * steps), "register_page", "dialogs", "service_plans", "coupons", "upkeep", "update" (with its "version"; "null" clears one), "change_logs".
     */
    public synchronized void putContent(String name, String json) {
        contents.put(name, JsonParser.parseString(json));
    }

    /** The last billing payment asked for ({id, kind, amount, paid, ...}), or null. */
    public synchronized JsonObject lastPayment() {
        return payments.isEmpty() ? null : payments.get(payments.size() - 1);
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }

    // ---- HTTP ----

    static final class ApiError extends RuntimeException {
        final int code;
        JsonObject invalidUser; // the app's invalid-user dialog (ErrorResponse.invalid_user), when set
        String viewType; // how the app shows the error (ErrorResponse.view_type), when set

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file;
        synchronized (this) {
            file = files.get(path);
        }
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, List<String>> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        if (type != null && type.startsWith("application/json")) params.put("json", List.of(new String(body, StandardCharsets.UTF_8)));
        if (type != null && type.startsWith("multipart/form-data")) ProductsExcel.parts(type, body, params);
        JsonObject answer = new JsonObject();
        synchronized (this) {
            try {
                JsonElement result = route(path, params, exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("app-version"));
                answer.addProperty("done", true);
                answer.add("result", result);
            } catch (ApiError | NumberFormatException e) {
                JsonObject error = new JsonObject();
                error.addProperty("code", e instanceof ApiError ? ((ApiError) e).code : 422);
                error.addProperty("message", e instanceof ApiError ? e.getMessage() : "A number is not valid");
                if (e instanceof ApiError && ((ApiError) e).invalidUser != null) {
                    error.add("invalid_user", ((ApiError) e).invalidUser);
                }
                if (e instanceof ApiError && ((ApiError) e).viewType != null) error.addProperty("view_type", ((ApiError) e).viewType);
                answer.addProperty("done", false);
                answer.add("error", error);
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String raw, Map<String, List<String>> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private JsonElement route(String path, Map<String, List<String>> p, String token, String appVersion) {
        switch (path) {
            case "auth/get-sms":
                return getSms(p);
            case "auth/verify-code":
                return verifyCode(p);
            case "app-settings/privacy":
                return message("privacy");
            case "app-settings/terms":
                return message("terms");
            default:
                break;
        }
        JsonObject session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new ApiError(401, "Please log in again");
        }
        JsonObject user = users.get(session.get("user_id").getAsInt());
        session.addProperty("used_at", System.currentTimeMillis());
        if (Profile.handles(path)) return Profile.route(this, path, p, user, token);
        if (path.startsWith("payments/") || path.startsWith("service-plans/")) {
            return Billing.route(this, path, p, user);
        }
        switch (path) {
            case "initialize":
                return initialize(p, user);
            case "system-status":
                return systemStatus(appVersion);
            case "dialogs":
                return holder("dialogs", content("dialogs", new JsonArray()));
            case "app-version-change-logs/list":
                return ChangeLogs.list(content("change_logs", new JsonArray()).getAsJsonArray(), p);
            case "firebase-tokens/update":
                session.addProperty("firebase_token", required(p, "firebase_token"));
                return JsonNull.INSTANCE;
            case "store-templates/list": {
                JsonObject result = holder("store_templates", content("store_templates", new JsonArray()));
                result.add("response_page", content("response_page", JsonNull.INSTANCE));
                return result;
            }
            case "register":
                return register(p, user);
            default:
                break;
        }
        int storeId = storeOf(user);
        if (StoreOptions.handles(path)) return StoreOptions.route(this, path, p, kind -> items(storeId, kind));
        if (Products.handles(path)) return Products.route(this, path, p, kind -> items(storeId, kind));
        if (Invoices.handles(path)) return Invoices.route(path, p, items(storeId, "invoices"), tables);
        if (Invoices.edits(path)) return Invoices.edit(path, p, kind -> items(storeId, kind), storeJson(storeId));
        if (Invoices.creates(path)) return Invoices.create(this, path, p, kind -> items(storeId, kind), user);
        if (Customers.handles(path)) return Customers.route(this, path, p, items(storeId, "customers"), items(storeId, "invoices"));
        if (Store.handles(path)) return Store.route(path, p, storeJson(storeId), this::table, items(storeId, "media"));
        if (Website.handles(path)) return Website.route(this, path, p, storeJson(storeId), kind -> items(storeId, kind));
        if (PaymentMethods.handles(path)) return PaymentMethods.route(path, p, storeJson(storeId), this::table);
        if (ShippingMethods.handles(path)) return ShippingMethods.route(this, path, p, storeJson(storeId));
        if (Tickets.handles(path)) return Tickets.route(this, path, p, kind -> items(storeId, kind));
        if (BulkPrices.handles(path)) return BulkPrices.route(this, path, p, kind -> items(storeId, kind));
        if (ProductsExcel.handles(path)) return ProductsExcel.export(this, items(storeId, "products"));
        if (ProductsExcel.imports(path)) return ProductsExcel.importPrices(p, items(storeId, "products"));
        if (Employees.handles(path)) return Employees.route(this, path, p, user, storeId);
        switch (path) {
            case "customers/list":
                return Tabs.customers(items(storeId, "customers"), p);
            case "products/list":
                return Tabs.products(items(storeId, "products"), p);
            case "invoices/list":
                return Tabs.invoices(items(storeId, "invoices"), p);
            case "accountings/index":
                return Tabs.accountingIndex(items(storeId, "invoices"));
            case "accountings/show":
                return holder("accounting", Tabs.accounting(items(storeId, "invoices"), value(p, "type"),
                        value(p, "start_date"), value(p, "end_date")));
            case "my-store/show":
                return holder("store", storeJson(storeId));
            case "my-stats":
                return myStats(user, storeId);
            default:
                throw new ApiError(404, "Unknown path " + path);
        }
    }

    // ---- start and login ----

    private JsonElement getSms(Map<String, List<String>> p) {
        String phone = required(p, "phone");
        if (!phone.matches("\\+?[0-9]{7,15}")) {
            throw new ApiError(422, "The phone number is not valid");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MILLIS)});
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        JsonObject result = new JsonObject();
        result.addProperty("message", "The code was sent to " + phone);
        return result;
    }

    private JsonElement verifyCode(Map<String, List<String>> p) {
        String phone = required(p, "phone");
        String[] code = smsCodes.get(phone);
        if (code == null || !code[0].equals(value(p, "code"))) {
            throw new ApiError(422, "The code is wrong");
        }
        if (System.currentTimeMillis() > Long.parseLong(code[1])) {
            throw new ApiError(422, "The code has expired; ask for a new one");
        }
        smsCodes.remove(phone);
        JsonObject user = findUserOrNull(phone);
        if (user == null) {
            // A new phone gets an owner with a store that still has to pick its template (register).
            user = newUser(phone, true);
            createStore(user, 0);
            stores.get(user.get("store_id").getAsInt()).getAsJsonObject("store_setting")
                    .addProperty("should_select_store_template", true);
        }
        if (user.get("is_suspended").getAsBoolean()) {
            ApiError error = new ApiError(403, "This account is suspended");
            error.invalidUser = new JsonObject();
            error.invalidUser.addProperty("title", "This account is suspended");
            error.invalidUser.addProperty("subtitle", "Ask the store owner to enable it again.");
            error.invalidUser.addProperty("cancel_button", "OK");
            error.invalidUser.addProperty("register_phone_button", "Log in with another phone");
            error.invalidUser.addProperty("phone_number", phone);
            error.invalidUser.addProperty("phone_already_exists", true);
            error.invalidUser.addProperty("is_suspended", true);
            error.invalidUser.addProperty("call_mode", true);
            throw error;
        }
        String token = newSession(user);
        sessions.get(token).addProperty("session_id", value(p, "session_id"));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("user", userJson(user));
        return result;
    }

    private JsonElement register(Map<String, List<String>> p, JsonObject user) {
        JsonObject store = stores.get(storeOf(user));
        JsonObject setting = store.getAsJsonObject("store_setting");
        if (!bool(setting, "should_select_store_template")) {
            throw new ApiError(422, "This phone already has a store");
        }
        String fullName = required(p, "full_name").trim();
        if (fullName.isEmpty()) {
            throw new ApiError(422, "The name is required");
        }
        int templateId = Integer.parseInt(required(p, "store_template_id"));
        boolean listed = false;
        for (JsonElement template : content("store_templates", new JsonArray()).getAsJsonArray()) {
            listed |= num(template.getAsJsonObject(), "id") == templateId;
        }
        if (!listed) {
            throw new ApiError(422, "Pick one of the store templates");
        }
        user.addProperty("full_name", fullName);
        store.addProperty("store_template_id", templateId);
        setting.addProperty("should_select_store_template", false);
        JsonObject result = holder("user", userJson(user));
        result.add("response_page", content("register_page", JsonNull.INSTANCE));
        return result;
    }

    private JsonElement initialize(Map<String, List<String>> p, JsonObject user) {
        JsonObject result = new JsonObject();
        JsonObject checksums = new JsonObject();
        for (Map.Entry<String, String> table : tables.entrySet()) {
            String checksum = sha1(table.getValue());
            checksums.addProperty(table.getKey() + "_checksum", checksum);
            // A table whose checksum the app sent unchanged is left out, so the app keeps its copy.
            if (!checksum.equals(value(p, table.getKey() + "_checksum"))) {
                result.add(table.getKey(), JsonParser.parseString(table.getValue()));
            }
        }
        result.add("checksums", checksums);
        result.add("user", userJson(user));
        return result;
    }

    /** An upkeep notice when one is set; an update when one is set for a version newer than the app's. */
    private JsonElement systemStatus(String appVersion) {
        JsonObject status = new JsonObject();
        status.add("upkeep", content("upkeep", null));
        JsonElement update = content("update", null);
        if (update != null && update.isJsonObject() && newer(str(update.getAsJsonObject(), "version"), appVersion)) {
            status.add("update", update);
        }
        return holder("status", status);
    }

    private static boolean newer(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = than == null || than.isEmpty() ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt("0" + a[i].replaceAll("\\D", "")) : 0;
            int y = i < b.length ? Integer.parseInt("0" + b[i].replaceAll("\\D", "")) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private JsonElement myStats(JsonObject user, int storeId) {
        int devices = 0;
        for (JsonObject session : sessions.values()) {
            if (session.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                devices++;
            }
        }
        long sold = 0;
        int count = 0;
        String name = str(user, "full_name");
        for (JsonObject invoice : items(storeId, "invoices")) {
            if (name != null && name.equals(str(invoice, "created_by")) && !bool(invoice, "is_removed")) {
                sold += num(invoice, "total_invoice_items_final_price");
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_devices_count", devices);
        result.addProperty("total_sold_amount", sold);
        JsonArray stats = new JsonArray();
        JsonObject stat = new JsonObject();
        stat.addProperty("key", "invoices");
        stat.addProperty("value", String.valueOf(count));
        stats.add(stat);
        result.add("activity_stats", stats);
        return result;
    }

    private JsonObject message(String name) {
        JsonElement text = content(name, null);
        if (text == null || text.isJsonNull()) {
            throw new ApiError(404, "No " + name + " text yet");
        }
        JsonObject result = new JsonObject();
        result.addProperty("message", text.getAsString());
        return result;
    }

    // ---- the store ----

    private JsonObject newUser(String phone, boolean owner) {
        if (findUserOrNull(phone) != null) {
            throw new ApiError(422, "This phone is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("phone", phone);
        user.addProperty("is_owner", owner);
        user.addProperty("is_suspended", false);
        user.add("permissions", new JsonArray());
        users.put(user.get("id").getAsInt(), user);
        return user;
    }

    private String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("user_id", user.get("id").getAsInt());
        sessions.put(token, session);
        return token;
    }

    private void createStore(JsonObject owner, int templateId) {
        JsonObject store = new JsonObject();
        store.addProperty("id", nextId++);
        store.addProperty("store_template_id", templateId);
        JsonObject setting = new JsonObject();
        setting.addProperty("should_select_store_template", false);
        setting.add("license_medias", new JsonArray());
        store.add("store_setting", setting);
        JsonObject sms = new JsonObject();
        sms.addProperty("sms_credit", 0L);
        store.add("sms_setting", sms);
        store.add("website_setting", Website.setting());
        store.add("general_setting", new JsonObject());
        store.add("payment_methods", new JsonArray());
        store.add("shipping_methods", new JsonArray());
        // The licence is never granted: no status, key, date or payment here passes the app's licence gate.
        JsonObject license = new JsonObject();
        license.addProperty("license_status", "NOT_PURCHASED");
        license.addProperty("is_demo_license_expired", true);
        license.addProperty("demo_license_days_left", 0);
        license.addProperty("service_premium_days_left", 0);
        license.addProperty("has_premium_license_and_premium_service", false);
        store.add("store_license", license);
        stores.put(store.get("id").getAsInt(), store);
        owner.addProperty("store_id", store.get("id").getAsInt());
    }

    JsonObject storeJson(int storeId) {
        JsonObject store = stores.get(storeId);
        store.addProperty("now_timestamp", System.currentTimeMillis() / 1000);
        return store;
    }

    private JsonObject userJson(JsonObject user) {
        JsonObject json = user.deepCopy();
        json.remove("store_id");
        if (user.has("store_id")) {
            json.add("store", storeJson(user.get("store_id").getAsInt()));
        }
        return json;
    }

    int storeOf(JsonObject user) {
        if (!user.has("store_id")) {
            throw new ApiError(422, "Register a store first");
        }
        return user.get("store_id").getAsInt();
    }

    private JsonObject findUserOrNull(String phone) {
        for (JsonObject user : users.values()) {
            if (user.get("phone").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject findUser(String phone) {
        JsonObject user = findUserOrNull(phone);
        if (user == null) {
            throw new IllegalArgumentException("No user with phone " + phone);
        }
        return user;
    }

    private List<JsonObject> items(int storeId, String kind) {
        return storeItems.computeIfAbsent(storeId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonElement content(String name, JsonElement fallback) {
        return contents.getOrDefault(name, fallback);
    }

    String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    // ---- for Employees and Profile ----

    Map<Integer, JsonObject> users() {
        return users;
    }

    Map<String, JsonObject> sessions() {
        return sessions;
    }

    JsonObject addUser(String phone, boolean owner) {
        return newUser(phone, owner);
    }

    JsonObject userOrNull(String phone) {
        return findUserOrNull(phone);
    }

    JsonObject publicUser(JsonObject user) {
        return userJson(user);
    }

    /** my-stats for the user: devices, amount sold and activity stats. */
    JsonObject stats(JsonObject user) {
        return myStats(user, storeOf(user)).getAsJsonObject();
    }

    /** Sends a code as auth/get-sms does. */
    JsonElement sendCode(Map<String, List<String>> p) {
        return getSms(p);
    }

    /** Checks the phone's code; a used code is removed. */
    void checkCode(String phone, String code, boolean use) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            ApiError error = new ApiError(422, sent != null && sent[0].equals(code) ? "The code has expired; ask for a new one" : "The code is wrong");
            error.viewType = "field_error";
            throw error;
        }
        if (use) {
            smsCodes.remove(phone);
        }
    }

    int newId() {
        return nextId++;
    }

    void addPayment(JsonObject payment) {
        payments.add(payment);
    }

    // ---- small helpers ----

    static JsonObject holder(String key, JsonElement value) {
        JsonObject holder = new JsonObject();
        holder.add(key, value);
        return holder;
    }

    /** PAGE_SIZE items from offset under key; "end" tells the app that no item follows this page. */
    static JsonObject page(String key, List<? extends JsonElement> items, int offset) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + PAGE_SIZE); i++) {
            page.add(items.get(i));
        }
        JsonObject result = holder(key, page);
        result.addProperty("end", offset + PAGE_SIZE >= items.size());
        return result;
    }

    static String value(Map<String, List<String>> p, String key) {
        List<String> values = p.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static String required(Map<String, List<String>> p, String key) {
        String value = value(p, key);
        if (value == null) {
            throw new ApiError(422, key + " is required");
        }
        return value;
    }

    static JsonElement at(JsonObject object, String... path) {
        JsonElement element = object;
        for (String key : path) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(key);
        }
        return element == null || element.isJsonNull() ? null : element;
    }

    static String str(JsonObject object, String... path) {
        JsonElement element = at(object, path);
        return element == null ? null : element.getAsString();
    }

    static long num(JsonObject object, String... path) {
        JsonElement element = at(object, path);
        return element == null ? 0 : element.getAsLong();
    }

    static boolean bool(JsonObject object, String... path) {
        JsonElement element = at(object, path);
        return element != null && element.getAsBoolean();
    }

    static Comparator<JsonObject> byNum(String... path) {
        return Comparator.comparingLong(o -> num(o, path));
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
