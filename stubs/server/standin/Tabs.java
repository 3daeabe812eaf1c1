/*
 * Part of the stand-in server (see StandInServer): the lists and reports of the app's tabs (customers,
 * products, invoices, accounting), computed from the items the store holds. Pages are PAGE_SIZE items from
 * the offset; sort keys: newest (default), oldest, cheapest, most_expensive.
 */
package standin;

import static standin.StandInServer.at;
import static standin.StandInServer.bool;
import static standin.StandInServer.byNum;
import static standin.StandInServer.num;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

final class Tabs {

    static final int IN_STOCK = 1;
    static final int OUT_OF_STOCK = 2;

    private Tabs() {
    }

    static JsonObject customers(List<JsonObject> customers, Map<String, List<String>> p) {
        String query = value(p, "query");
        List<JsonObject> found = filter(customers, c -> matches(query, str(c, "name"), str(c, "phone")));
        return page("customers", sort(found, null, null), p);
    }

    static JsonObject products(List<JsonObject> products, Map<String, List<String>> p) {
        String query = value(p, "query");
        String type = value(p, "type");
        String from = value(p, "from_price");
        String to = value(p, "to_price");
        String stock = value(p, "stock_status_id");
        List<JsonObject> found = filter(products, product -> matches(query, str(product, "title"), str(product, "code"))
                && (type == null || type.equals(str(product, "type")))
                && (from == null || price(product) >= Long.parseLong(from))
                && (to == null || price(product) <= Long.parseLong(to))
                && (stock == null || stockStatus(product) == Integer.parseInt(stock)));
        return page("products", sort(found, value(p, "sort"), Tabs::price), p);
    }

    static JsonObject invoices(List<JsonObject> invoices, Map<String, List<String>> p) {
        String query = value(p, "query");
        String type = value(p, "type");
        int from = date(value(p, "start_date"));
        int to = date(value(p, "end_date"));
        List<JsonObject> found = filter(invoices, invoice -> matches(query, str(invoice, "invoice_code"),
                str(invoice, "customer", "name"), str(invoice, "customer", "phone"))
                && (type == null || type.equals(str(invoice, "type")))
                && sameId(p, "customer_id", invoice, "customer")
                && sameId(p, "invoice_status_id", invoice, "invoice_status")
                && sameId(p, "tracking_status_id", invoice, "tracking_status")
                && sameId(p, "social_media_id", invoice, "social_media")
                && sameId(p, "payment_method_id", invoice, "payment_method")
                && inRange(invoice, from, to));
        return page("invoices", sort(found, value(p, "sort"), i -> num(i, "total_invoice_items_final_price")), p);
    }

    static JsonObject accountingIndex(List<JsonObject> invoices) {
        JsonObject result = new JsonObject();
        result.add("products", accounting(invoices, "PRODUCT", null, null));
        result.add("services", accounting(invoices, "SERVICE", null, null));
        return result;
    }

    /** Totals of the type's invoices (removed ones left out) issued from start to end, by month. */
    static JsonObject accounting(List<JsonObject> invoices, String type, String start, String end) {
        int from = date(start);
        int to = date(end);
        List<JsonObject> found = filter(invoices, i -> !bool(i, "is_removed")
                && (type == null || type.equals(str(i, "type"))) && inRange(i, from, to));
        found.sort(byNum("issuance_date", "issuance_timestamp"));
        long sale = 0, website = 0, buy = 0, packing = 0, shipping = 0;
        Map<String, long[]> months = new LinkedHashMap<>();
        for (JsonObject invoice : found) {
            long invoiceSale = num(invoice, "total_invoice_items_final_price");
            long invoiceBuy = 0;
            JsonElement items = at(invoice, "invoice_items");
            if (items != null) {
                for (JsonElement item : items.getAsJsonArray()) {
                    JsonObject row = item.getAsJsonObject();
                    double quantity = at(row, "quantity") == null ? 0 : at(row, "quantity").getAsDouble();
                    invoiceBuy += Math.round(num(row, "product_model_purchase_price") * quantity);
                }
            }
            sale += invoiceSale;
            buy += invoiceBuy;
            packing += num(invoice, "packing_price");
            shipping += num(invoice, "shipping_price");
            if (!bool(invoice, "is_created_by_app")) {
                website += invoiceSale;
            }
            String month = str(invoice, "issuance_date", "month_name");
            long[] sums = months.computeIfAbsent(month == null ? "" : month, k -> new long[2]);
            sums[0] += invoiceSale;
            sums[1] += invoiceSale - invoiceBuy;
        }
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.addProperty("invoice_count", found.size());
        result.addProperty("total_sale_price", sale);
        result.addProperty("total_sales_website", website);
        result.addProperty("total_buy_price", buy);
        result.addProperty("total_packaging_cost", packing);
        result.addProperty("total_shipping_cost", shipping);
        result.addProperty("total_cost", buy + packing + shipping);
        result.addProperty("total_profit", sale - buy);
        JsonArray saleStats = new JsonArray();
        JsonArray profitStats = new JsonArray();
        for (Map.Entry<String, long[]> month : months.entrySet()) {
            saleStats.add(titleValue(month.getKey(), month.getValue()[0]));
            profitStats.add(titleValue(month.getKey(), month.getValue()[1]));
        }
        JsonObject stats = new JsonObject();
        stats.add("sale", saleStats);
        stats.add("profit", profitStats);
        result.add("stats", stats);
        return result;
    }

    // ---- helpers ----

    /** The lowest price a customer pays for one of the product's models. */
    static long price(JsonObject product) {
        long lowest = Long.MAX_VALUE;
        JsonElement models = at(product, "product_models");
        if (models != null) {
            for (JsonElement model : models.getAsJsonArray()) {
                long discounted = num(model.getAsJsonObject(), "after_discount_price"); // 0: no discount
                lowest = Math.min(lowest, discounted != 0 ? discounted : num(model.getAsJsonObject(), "original_price"));
            }
        }
        return lowest == Long.MAX_VALUE ? 0 : lowest;
    }

    /** IN_STOCK when a model is unlimited or has stock left, else OUT_OF_STOCK. */
    static int stockStatus(JsonObject product) {
        JsonElement models = at(product, "product_models");
        if (models != null) {
            for (JsonElement model : models.getAsJsonArray()) {
                JsonObject row = model.getAsJsonObject();
                if (!bool(row, "is_limited") || (at(row, "stock") != null && at(row, "stock").getAsDouble() > 0)) {
                    return IN_STOCK;
                }
            }
        }
        return OUT_OF_STOCK;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (keep.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean matches(String query, String... fields) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        for (String field : fields) {
            if (field != null && field.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameId(Map<String, List<String>> p, String param, JsonObject item, String key) {
        String id = value(p, param);
        return id == null || id.equals(str(item, key, "id"));
    }

    private static boolean inRange(JsonObject invoice, int from, int to) {
        if (from == 0 && to == 0) {
            return true;
        }
        int issued = date(str(invoice, "issuance_date", "jalali_issuance_at"));
        return issued != 0 && (from == 0 || issued >= from) && (to == 0 || issued <= to);
    }

    /** "d/m/y", "y/m/d" or "y-m-d" (a time after a space is dropped) as y*10000+m*100+d; 0 for none. */
    static int date(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        String[] parts = text.trim().split(" ")[0].split("[/-]");
        int first = Integer.parseInt(parts[0]);
        int middle = Integer.parseInt(parts[1]);
        int last = Integer.parseInt(parts[2]);
        return first > 31 ? first * 10000 + middle * 100 + last : last * 10000 + middle * 100 + first;
    }

    private static List<JsonObject> sort(List<JsonObject> items, String key, ToLongFunction<JsonObject> price) {
        Comparator<JsonObject> order;
        if (key == null || key.equals("newest")) {
            order = byNum("id").reversed();
        } else if (key.equals("oldest")) {
            order = byNum("id");
        } else if (price != null && key.equals("cheapest")) {
            order = Comparator.comparingLong(price);
        } else if (price != null && key.equals("most_expensive")) {
            order = Comparator.comparingLong(price).reversed();
        } else {
            throw new StandInServer.ApiError(422, "Unknown sort " + key);
        }
        items.sort(order);
        return items;
    }

    private static JsonObject page(String key, List<JsonObject> items, Map<String, List<String>> p) {
        return StandInServer.page(key, items, Math.max(0, Integer.parseInt(StandInServer.required(p, "offset"))));
    }

    private static JsonObject titleValue(String title, long value) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("value", value);
        return row;
    }
}
