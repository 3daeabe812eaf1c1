/*
 * Part of the stand-in server (see StandInServer): one invoice (show, accept, remove to the archive and restore,
 * tracking status with its postage code), answered as the app's
 * CheckoutResult {invoice, current_timestamp}. Invoices live in the same store list that the invoices tab
 * pages (Tabs.invoices). Status ids follow the app: 2 = waiting for the store's answer, 1 = accepted; an
 * accepted invoice gets status 1 as the invoice_statuses look-up table (putTable) holds it; a tracking status
 * comes from the tracking_statuses table the same way.
 * The edits (finalize, notes, stock check, renewal, expiry, the customer link SMS from the store's SMS credit,
 * update, receipts and notes, receiver address) work on the same invoice: a limited product model holding less
 * than an item's quantity is a stock error; receipts are media that media-library/upload made; shipping methods
 * are the store's; the receiver's city comes from Customers' geo table.
 * A new invoice (invoices/create, answered as {invoice}) takes its items' prices from the store's products and a
 * new phone becomes a store customer; until it is finalized, add-product, update-packing-price and
 * update-secondary-discount-price change it and its totals.
 */
package standin;

import static standin.StandInServer.bool;
import static standin.StandInServer.num;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Invoices {

    private Invoices() {
    }

    static boolean handles(String path) {
        return path.equals("invoices/show") || path.equals("invoices/accept") || path.equals("invoices/remove")
                || path.equals("invoices/restore") || path.equals("invoices/update-tracking-status");
    }

    static JsonElement route(String path, Map<String, List<String>> p, List<JsonObject> invoices, Map<String, String> tables) {
        if (path.equals("invoices/update-tracking-status")) {
            JsonObject invoice = find(invoices, required(p, "invoice_id"));
            if (bool(invoice, "is_removed")) {
                throw new StandInServer.ApiError(422, "An archived invoice is not tracked");
            }
            invoice.add("tracking_status", status(tables.get("tracking_statuses"),
                    Integer.parseInt(required(p, "tracking_status_id"))));
            if (p.containsKey("tracking_post_code")) {
                invoice.addProperty("tracking_post_code", value(p, "tracking_post_code"));
            }
            return checkout(invoice);
        }
        JsonObject invoice = find(invoices, required(p, "id"));
        if (path.equals("invoices/accept")) {
            if (bool(invoice, "is_removed") || bool(invoice, "is_expired")) {
                throw new StandInServer.ApiError(422, "This invoice can no longer be accepted");
            }
            if (num(invoice, "invoice_status", "id") != 2) {
                throw new StandInServer.ApiError(422, "Only a waiting invoice can be accepted");
            }
            invoice.add("invoice_status", status(tables.get("invoice_statuses"), 1));
        }
        if (path.equals("invoices/remove") || path.equals("invoices/restore")) {
            if (bool(invoice, "is_removed") == path.equals("invoices/remove")) {
                throw new StandInServer.ApiError(422, path.equals("invoices/remove") ? "This invoice is already archived"
                        : "This invoice is not archived");
            }
            invoice.addProperty("is_removed", path.equals("invoices/remove"));
        }
        return checkout(invoice);
    }

    /** The detail screen's other actions and the edit screens' saves, which need the store or its media. */
    static boolean edits(String path) {
        return List.of("invoices/finalize", "invoices/update-notes", "invoices/check-stock", "invoices/renewal",
                "invoices/send-customer-url-sms", "invoices/update", "invoices/update-receipts-and-notes",
                "invoices/expire", "invoices/update-address").contains(path);
    }

    static JsonElement edit(String path, Map<String, List<String>> p, Function<String, List<JsonObject>> items,
                            JsonObject store) {
        JsonObject invoice = find(items.apply("invoices"), p.containsKey("id") ? required(p, "id") : required(p, "invoice_id"));
        switch (path) {
            case "invoices/send-customer-url-sms": {
                // One SMS from the store's credit; the invoice remembers that its customer got the link.
                JsonObject sms = store.getAsJsonObject("sms_setting");
                if (num(sms, "sms_credit") < 1) {
                    throw new StandInServer.ApiError(422, "Not enough SMS credit");
                }
                if (str(invoice, "customer", "phone") == null) {
                    throw new StandInServer.ApiError(422, "This invoice has no customer phone");
                }
                sms.addProperty("sms_credit", num(sms, "sms_credit") - 1);
                invoice.addProperty("customer_sms_sent", true);
                return StandInServer.holder("store", store);
            }
            case "invoices/update-notes":
                invoice.addProperty("notes", required(p, "notes"));
                break;
            case "invoices/check-stock":
                return stockChecked(invoice);
            case "invoices/finalize": {
                if (bool(invoice, "is_finalized")) {
                    throw new StandInServer.ApiError(422, "This invoice is already finalized");
                }
                JsonObject result = stockChecked(invoice);
                if (!bool(result, "stock_error")) {
                    invoice.addProperty("is_finalized", true);
                }
                return result;
            }
            case "invoices/renewal":
                if (!bool(invoice, "is_expired") || bool(invoice, "is_removed")) {
                    throw new StandInServer.ApiError(422, "Only an expired invoice can be renewed");
                }
                invoice.addProperty("is_expired", false);
                invoice.addProperty("invoice_expiration", required(p, "invoice_expiration"));
                break;
            case "invoices/expire":
                if (bool(invoice, "is_expired")) {
                    throw new StandInServer.ApiError(422, "This invoice has already expired");
                }
                invoice.addProperty("is_expired", true);
                break;
            case "invoices/update-address":
                invoice.add("invoice_address", address(p));
                break;
            default: { // invoices/update, invoices/update-receipts-and-notes; all is checked before anything changes
                JsonArray receipts = receipts(p, items.apply("media"));
                JsonObject method = p.containsKey("shipping_method_id") ? shippingMethod(store, required(p, "shipping_method_id")) : null;
                JsonArray rows = path.equals("invoices/update") ? rows(invoice, p) : null;
                if (rows != null) { // more than the stock holds: the asked items come back with the stock error, nothing is saved
                    JsonObject asked = invoice.deepCopy();
                    asked.add("invoice_items", rows);
                    JsonObject checked = stockChecked(asked);
                    if (bool(checked, "stock_error")) {
                        return checked;
                    }
                }
                if (path.equals("invoices/update")) {
                    update(invoice, p, rows);
                }
                invoice.addProperty("notes", value(p, "notes"));
                invoice.add("receipt_medias", receipts);
                if (method != null) {
                    invoice.add("shipping_method", method);
                    invoice.addProperty("shipping_price", num(method, "price"));
                }
                total(invoice);
                break;
            }
        }
        return checkout(invoice);
    }

    /** The items whose product model is limited and holds less than the quantity are out of stock. */
    private static JsonObject stockChecked(JsonObject invoice) {
        JsonArray out = new JsonArray();
        JsonElement rows = invoice.get("invoice_items");
        for (JsonElement row : rows == null || !rows.isJsonArray() ? new JsonArray() : rows.getAsJsonArray()) {
            JsonObject item = row.getAsJsonObject();
            if (bool(item, "product_model", "is_limited")
                    && num(item, "product_model", "stock") < item.get("quantity").getAsDouble()) {
                JsonObject model = new JsonObject();
                model.addProperty("product_model_id", num(item, "product_model", "id"));
                model.addProperty("message", "Only " + num(item, "product_model", "stock") + " left of " + str(item, "product_title"));
                out.add(model);
            }
        }
        JsonObject result = checkout(invoice);
        result.addProperty("stock_error", out.size() > 0);
        if (out.size() > 0) {
            result.add("out_of_stock_product_models", out);
            JsonObject dialog = new JsonObject();
            dialog.addProperty("title", "Not enough stock");
            dialog.addProperty("description", out.get(0).getAsJsonObject().get("message").getAsString());
            dialog.addProperty("btn_text", "OK");
            result.add("error_dialog", dialog);
        }
        return result;
    }

    /** invoices/update: customer, prices, issuance, expiry, postage code and, when sent, the items' new quantities and order. */
    private static void update(JsonObject invoice, Map<String, List<String>> p, JsonArray rows) {
        String phone = required(p, "customer_phone");
        String name = required(p, "customer_name").trim();
        long packing = Long.parseLong(p.containsKey("packing_price") ? value(p, "packing_price") : "0");
        long discount = Long.parseLong(required(p, "secondary_discount_price"));
        if (!phone.matches("09[0-9]{9}") || name.isEmpty()) {
            throw new StandInServer.ApiError(422, "The customer's name and mobile number are required");
        }
        JsonObject customer = invoice.has("customer") && invoice.get("customer").isJsonObject()
                ? invoice.getAsJsonObject("customer") : new JsonObject();
        customer.addProperty("name", name);
        customer.addProperty("phone", phone);
        invoice.add("customer", customer);
        invoice.addProperty("packing_price", packing);
        invoice.addProperty("secondary_discount_price", discount);
        invoice.addProperty("invoice_expiration", value(p, "invoice_expiration"));
        invoice.addProperty("tracking_post_code", value(p, "tracking_post_code"));
        if (p.containsKey("jalali_issuance_at")) {
            invoice.getAsJsonObject("issuance_date").addProperty("jalali_issuance_at", value(p, "jalali_issuance_at"));
        }
        if (rows != null) {
            invoice.add("invoice_items", rows);
        }
    }

    /** The items as sent (invoice_items[i][product_model_id|quantity|sort]), each one of the invoice's, or null when none are sent. */
    private static JsonArray rows(JsonObject invoice, Map<String, List<String>> p) {
        if (!p.containsKey("invoice_items[0][product_model_id]")) {
            return null;
        }
        JsonArray old = invoice.getAsJsonArray("invoice_items");
        List<JsonObject> sorted = new java.util.ArrayList<>();
        for (int i = 0; p.containsKey("invoice_items[" + i + "][product_model_id]"); i++) {
            String model = value(p, "invoice_items[" + i + "][product_model_id]");
            double quantity = Double.parseDouble(required(p, "invoice_items[" + i + "][quantity]"));
            int sort = Integer.parseInt(required(p, "invoice_items[" + i + "][sort]"));
            if (quantity <= 0) {
                throw new StandInServer.ApiError(422, "Row " + sort + ": the quantity must be more than zero");
            }
            JsonObject item = null;
            for (JsonElement row : old) {
                if (model.equals(str(row.getAsJsonObject(), "product_model", "id"))) {
                    item = row.getAsJsonObject().deepCopy();
                }
            }
            if (item == null) {
                throw new StandInServer.ApiError(422, "Row " + sort + " is not on this invoice");
            }
            double unit = item.get("total_final_price").getAsDouble() / item.get("quantity").getAsDouble();
            item.addProperty("quantity", quantity);
            item.addProperty("total_final_price", Math.round(unit * quantity));
            item.addProperty("sort", sort);
            sorted.add(item);
        }
        sorted.sort(StandInServer.byNum("sort"));
        JsonArray rows = new JsonArray();
        sorted.forEach(rows::add);
        return rows;
    }

    /** Receipts by the uuids that media-library/upload gave. */
    private static JsonArray receipts(Map<String, List<String>> p, List<JsonObject> media) {
        JsonArray receipts = new JsonArray();
        for (String uuid : p.getOrDefault("receipt_media_uuids[]", List.of())) {
            JsonObject found = null;
            for (JsonObject file : media) {
                if (uuid.equals(str(file, "uuid"))) {
                    found = file;
                }
            }
            if (found == null) {
                throw new StandInServer.ApiError(422, "Upload the receipt first");
            }
            receipts.add(found);
        }
        return receipts;
    }

    private static JsonObject shippingMethod(JsonObject store, String id) {
        for (JsonElement method : store.getAsJsonArray("shipping_methods")) {
            if (id.equals(str(method.getAsJsonObject(), "id"))) {
                return method.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(422, "Choose one of the store's shipping methods");
    }

    /** The items' sum, and what the customer pays: the items, packing and shipping, less the discount. */
    private static void total(JsonObject invoice) {
        long items = 0;
        JsonElement rows = invoice.get("invoice_items");
        for (JsonElement row : rows == null || !rows.isJsonArray() ? new JsonArray() : rows.getAsJsonArray()) {
            items += num(row.getAsJsonObject(), "total_final_price");
        }
        invoice.addProperty("total_invoice_items_final_price", items);
        invoice.addProperty("payment_price", items + num(invoice, "packing_price") + num(invoice, "shipping_price")
                - num(invoice, "secondary_discount_price"));
    }

    /** invoices/update-address: receiver name, mobile and address required, the city one of the geo table's. */
    private static JsonObject address(Map<String, List<String>> p) {
        for (String key : new String[]{"receiver_name", "receiver_phone", "address"}) {
            if (required(p, key).trim().isEmpty()) {
                throw new StandInServer.ApiError(422, key + " is required");
            }
        }
        if (!required(p, "receiver_phone").matches("09[0-9]{9}")) {
            throw new StandInServer.ApiError(422, "The receiver's mobile number is not valid");
        }
        JsonObject address = new JsonObject();
        for (String key : new String[]{"receiver_name", "receiver_phone", "receiver_tel", "postal_code", "address",
                "description"}) {
            address.addProperty(key, value(p, key));
        }
        JsonObject city = Customers.city(required(p, "city_id"));
        address.add("city", city);
        address.add("province", city.get("province"));
        return address;
    }

    /** A new invoice and what its submit screen changes: its products, packing cost and discount. */
    static boolean creates(String path) {
        return List.of("invoices/create", "invoices/add-product", "invoices/update-packing-price",
                "invoices/update-secondary-discount-price").contains(path);
    }

    /**
     * invoices/create: the customer by id, else by phone (a new phone becomes a store customer), the type, issuance
     * date, expiry, social channel and the items, priced from the store's products; answered as {invoice}.
     */
    static JsonElement create(StandInServer server, String path, Map<String, List<String>> p,
                              Function<String, List<JsonObject>> items, JsonObject user) {
        List<JsonObject> invoices = items.apply("invoices");
        if (path.equals("invoices/create")) {
            JsonObject invoice = new JsonObject();
            String type = required(p, "type");
            if (!type.equals("PRODUCT") && !type.equals("SERVICE")) {
                throw new StandInServer.ApiError(422, "Unknown invoice type " + type);
            }
            long code = 1000;
            for (JsonObject other : invoices) {
                code = Math.max(code, num(other, "invoice_code") + 1);
            }
            invoice.addProperty("id", server.newId());
            invoice.addProperty("invoice_code", code);
            invoice.addProperty("type", type);
            invoice.add("customer", customer(server, p, items.apply("customers")));
            JsonObject date = new JsonObject();
            date.addProperty("jalali_issuance_at", required(p, "jalali_issuance_at"));
            date.addProperty("issuance_timestamp", System.currentTimeMillis() / 1000);
            invoice.add("issuance_date", date);
            invoice.addProperty("invoice_expiration", required(p, "invoice_expiration"));
            String social = required(p, "social_media_id"); // 0: the store has no channel to choose
            invoice.add("social_media", social.equals("0") ? null : row(server.table("social_medias"), social));
            invoice.add("invoice_status", status(server.table("invoice_statuses").toString(), 2));
            invoice.addProperty("is_created_by_app", true);
            invoice.addProperty("created_by", str(user, "full_name"));
            invoice.add("invoice_items", new JsonArray());
            addItems(invoice, p, items.apply("products"));
            monthName(invoice);
            invoices.add(invoice);
            return StandInServer.holder("invoice", invoice);
        }
        JsonObject invoice = find(invoices, p.containsKey("id") ? required(p, "id") : required(p, "invoice_id"));
        if (bool(invoice, "is_finalized") || bool(invoice, "is_removed")) {
            throw new StandInServer.ApiError(422, "This invoice can no longer be changed");
        }
        switch (path) {
            case "invoices/add-product":
                addItems(invoice, p, items.apply("products"));
                return StandInServer.holder("invoice", invoice);
            case "invoices/update-packing-price":
                if (Long.parseLong(required(p, "packing_price")) < 0) {
                    throw new StandInServer.ApiError(422, "The packing cost can not be negative");
                }
                invoice.addProperty("packing_price", Long.parseLong(required(p, "packing_price")));
                break;
            default: // invoices/update-secondary-discount-price
                long discount = Long.parseLong(required(p, "secondary_discount_price"));
                if (discount < 0 || discount > num(invoice, "total_invoice_items_final_price")) {
                    throw new StandInServer.ApiError(422, "The discount can not be more than the items' price");
                }
                invoice.addProperty("secondary_discount_price", discount);
                break;
        }
        total(invoice);
        return checkout(invoice);
    }

    private static JsonObject customer(StandInServer server, Map<String, List<String>> p, List<JsonObject> customers) {
        String id = value(p, "customer_id");
        String phone = id == null ? required(p, "customer_phone") : null;
        for (JsonObject customer : customers) {
            if (id != null ? id.equals(str(customer, "id")) : phone.equals(str(customer, "phone"))) {
                return customer;
            }
        }
        if (id != null) {
            throw new StandInServer.ApiError(404, "No such customer");
        }
        String name = value(p, "customer_name") == null ? "" : value(p, "customer_name").trim();
        if (!phone.matches("09[0-9]{9}") || name.isEmpty()) {
            throw new StandInServer.ApiError(422, "The customer's name and mobile number are required");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", server.newId());
        customer.addProperty("name", name);
        customer.addProperty("phone", phone);
        customers.add(customer);
        return customer;
    }

    /** The row with the id from a look-up table, or one with only its id when the table lacks it. */
    private static JsonObject row(JsonArray table, String id) {
        for (JsonElement row : table) {
            if (id.equals(str(row.getAsJsonObject(), "id"))) {
                return row.getAsJsonObject();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Long.parseLong(id));
        return row;
    }

    /** Adds the sent items (invoice_items[i][product_model_id|quantity|sort]); a model already on it adds its quantity. */
    private static void addItems(JsonObject invoice, Map<String, List<String>> p, List<JsonObject> products) {
        JsonArray rows = invoice.getAsJsonArray("invoice_items");
        if (!p.containsKey("invoice_items[0][product_model_id]")) {
            throw new StandInServer.ApiError(422, "Add at least one product");
        }
        for (int i = 0; p.containsKey("invoice_items[" + i + "][product_model_id]"); i++) {
            String modelId = value(p, "invoice_items[" + i + "][product_model_id]");
            double quantity = Double.parseDouble(required(p, "invoice_items[" + i + "][quantity]"));
            if (quantity <= 0) {
                throw new StandInServer.ApiError(422, "The quantity must be more than zero");
            }
            JsonObject product = null;
            JsonObject model = null;
            for (JsonObject candidate : products) {
                for (JsonElement m : candidate.has("product_models") ? candidate.getAsJsonArray("product_models") : new JsonArray()) {
                    if (modelId.equals(str(m.getAsJsonObject(), "id"))) {
                        product = candidate;
                        model = m.getAsJsonObject();
                    }
                }
            }
            if (model == null || !str(invoice, "type").equals(str(product, "type"))) {
                throw new StandInServer.ApiError(422, "Product model " + modelId + " can not go on this invoice");
            }
            JsonObject item = null;
            for (JsonElement row : rows) {
                if (modelId.equals(str(row.getAsJsonObject(), "product_model", "id"))) {
                    item = row.getAsJsonObject();
                }
            }
            if (item == null) {
                item = new JsonObject();
                JsonObject stored = model.deepCopy();
                stored.addProperty("product_id", num(product, "id"));
                item.addProperty("product_title", str(product, "title"));
                item.addProperty("product_model_title", str(model, "title"));
                item.add("product_model", stored);
                item.addProperty("quantity", 0.0);
                item.addProperty("sort", rows.size() + 1);
                rows.add(item);
            }
            long original = num(model, "original_price");
            long unit = num(model, "after_discount_price") != 0 ? num(model, "after_discount_price") : original;
            quantity += item.get("quantity").getAsDouble();
            item.addProperty("quantity", quantity);
            item.addProperty("product_model_original_price", original);
            item.addProperty("product_model_final_price", unit);
            item.addProperty("total_original_price", Math.round(original * quantity));
            item.addProperty("total_final_price", Math.round(unit * quantity));
            item.addProperty("total_discount_amount", Math.round((original - unit) * quantity));
        }
        long original = 0;
        for (JsonElement row : rows) {
            original += num(row.getAsJsonObject(), "total_original_price");
        }
        invoice.addProperty("total_invoice_items_original_price", original);
        total(invoice);
        invoice.addProperty("total_invoice_items_discount_amount", original - num(invoice, "total_invoice_items_final_price"));
    }

    /** The Persian month names, as the app's date picker shows them. */
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان",
            "آذر", "دی", "بهمن", "اسفند"};

    /** The issuance date's month_name, from the month of its jalali_issuance_at (year/month/day). */
    private static void monthName(JsonObject invoice) {
        JsonObject date = invoice.getAsJsonObject("issuance_date");
        if (date != null && date.has("jalali_issuance_at")) {
            date.addProperty("month_name", MONTHS[Integer.parseInt(str(date, "jalali_issuance_at").split("/")[1]) - 1]);
        }
    }

    private static JsonObject checkout(JsonObject invoice) {
        monthName(invoice);
        JsonObject result = new JsonObject();
        result.add("invoice", invoice);
        result.addProperty("current_timestamp", System.currentTimeMillis() / 1000);
        return result;
    }

    /** The status with the id from the look-up table, or one with only its id when the table lacks it. */
    private static JsonObject status(String statuses, int id) {
        if (statuses != null) {
            for (JsonElement status : JsonParser.parseString(statuses).getAsJsonArray()) {
                if (num(status.getAsJsonObject(), "id") == id) {
                    return status.getAsJsonObject();
                }
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("id", id);
        return status;
    }

    private static JsonObject find(List<JsonObject> invoices, String id) {
        for (JsonObject invoice : invoices) {
            if (id.equals(str(invoice, "id"))) {
                return invoice;
            }
        }
        throw new StandInServer.ApiError(404, "No such invoice");
    }
}
