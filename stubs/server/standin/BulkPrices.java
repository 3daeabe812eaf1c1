/*
 * Part of the stand-in server (see StandInServer): group price edits of the store's product models. The models
 * are listed for picking (bulk-prices/products: a page from "offset", titles matching "search"). A preview
 * (bulk-prices/preview, the app's PriceUpdateRequest as JSON) works out each model's new price and keeps the
 * accepted changes under an id; bulk-prices/apply writes them into the products and adds an entry to the
 * store's "bulk_price_histories" ({id, title, jalali_created_at, summary, items: [{title, old_price,
 * new_price}]}), newest last. The history is listed newest first, a page from the "page" parameter (the
 * count the app already lists); changes_count is worked out from the entry's items.
 */
package standin;

import static standin.StandInServer.PAGE_SIZE;
import static standin.StandInServer.holder;
import static standin.StandInServer.num;
import static standin.StandInServer.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class BulkPrices {

    private BulkPrices() {
    }

    static boolean handles(String path) {
        return path.startsWith("bulk-prices/");
    }

    /** items gives the store's list of a kind: products, bulk_price_histories, bulk_price_previews. */
    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p,
            Function<String, List<JsonObject>> items) {
        List<JsonObject> histories = items.apply("bulk_price_histories");
        switch (path) {
            case "bulk-prices/products": {
                int offset = Math.max(0, Integer.parseInt(required(p, "offset")));
                String search = StandInServer.value(p, "search") == null ? "" : StandInServer.value(p, "search").toLowerCase();
                JsonArray matching = new JsonArray();
                for (JsonObject product : items.apply("products")) {
                    JsonArray models = product.getAsJsonArray("product_models");
                    for (JsonElement model : models) {
                        String title = modelTitle(product, model.getAsJsonObject(), models.size());
                        if (title.toLowerCase().contains(search)) {
                            JsonObject item = new JsonObject();
                            item.addProperty("id", num(model.getAsJsonObject(), "id"));
                            item.addProperty("title", title);
                            item.addProperty("original_price", num(model.getAsJsonObject(), "original_price"));
                            matching.add(item);
                        }
                    }
                }
                return StandInServer.page("product_models", matching.asList(), offset);
            }
            case "bulk-prices/preview":
                return preview(server, JsonParser.parseString(required(p, "json")).getAsJsonObject(), items);
            case "bulk-prices/apply": {
                int id = Integer.parseInt(required(p, "id"));
                for (JsonObject preview : items.apply("bulk_price_previews")) {
                    if (num(preview, "id") == id) {
                        items.apply("bulk_price_previews").remove(preview);
                        return apply(server, preview, items.apply("products"), histories);
                    }
                }
                throw new StandInServer.ApiError(404, "No such price change preview");
            }
            case "bulk-prices/history": {
                int offset = Math.max(0, Integer.parseInt(required(p, "page")));
                JsonArray page = new JsonArray();
                for (int i = histories.size() - 1 - offset; i >= Math.max(0, histories.size() - offset - PAGE_SIZE); i--) {
                    JsonObject history = histories.get(i).deepCopy();
                    history.addProperty("changes_count", history.has("items") ? history.getAsJsonArray("items").size() : 0);
                    history.remove("items");
                    page.add(history);
                }
                JsonObject result = holder("histories", page);
                result.addProperty("end", offset + PAGE_SIZE >= histories.size());
                return result;
            }
            case "bulk-prices/history/show": {
                int id = Integer.parseInt(required(p, "id"));
                for (JsonObject history : histories) {
                    if (num(history, "id") == id) {
                        JsonObject result = new JsonObject();
                        result.add("summary", history.get("summary"));
                        result.add("items", history.has("items") ? history.get("items") : new JsonArray());
                        return result;
                    }
                }
                throw new StandInServer.ApiError(404, "No such price change");
            }
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }
    private static JsonObject preview(StandInServer server, JsonObject request, Function<String, List<JsonObject>> items) {
        String applyOn = String.valueOf(StandInServer.str(request, "apply_on"));
        String method = String.valueOf(StandInServer.str(request, "change_method"));
        boolean percent = "percent".equals(StandInServer.str(request, "unit"));
        if (!List.of("original_price", "after_discount_price", "purchase_price").contains(applyOn)
                || !List.of("increase", "decrease", "insert").contains(method)) {
            throw new StandInServer.ApiError(422, "The price change is not valid");
        }
        if (!request.has("price") || request.get("price").isJsonNull()) {
            throw new StandInServer.ApiError(422, "price is required");
        }
        double value = Double.parseDouble(request.get("price").getAsString());
        JsonElement ids = StandInServer.at(request, "product_model_ids");
        boolean all = !"selected".equals(StandInServer.str(request, "scope"));
        JsonArray accepted = new JsonArray();
        JsonArray rejected = new JsonArray();
        for (JsonObject product : items.apply("products")) {
            JsonArray models = product.getAsJsonArray("product_models");
            for (JsonElement element : models) {
                JsonObject model = element.getAsJsonObject();
                if (!all && (ids == null || !ids.getAsJsonArray().contains(model.get("id")))) {
                    continue;
                }
                long old = num(model, applyOn);
                long price = method.equals("insert") ? Math.round(percent ? num(model, "original_price") * value / 100 : value)
                        : Math.round(percent ? old * (100 + (method.equals("increase") ? value : -value)) / 100
                        : old + (method.equals("increase") ? value : -value));
                String reason = null;
                if (old == 0 && !method.equals("insert")) {
                    reason = "This model has no such price";
                } else if (price <= 0) {
                    reason = "The new price is not above zero";
                } else if (applyOn.equals("after_discount_price") && price >= num(model, "original_price")) {
                    reason = "An after-discount price must be below the product price";
                } else if (applyOn.equals("original_price") && num(model, "after_discount_price") != 0
                        && price <= num(model, "after_discount_price")) {
                    reason = "The product price must be above its after-discount price";
                }
                JsonObject change = new JsonObject();
                change.addProperty("title", modelTitle(product, model, models.size()));
                change.addProperty("old_price", old);
                if (reason == null) {
                    change.addProperty("new_price", price);
                    change.addProperty("product_model_id", num(model, "id"));
                    accepted.add(change);
                } else {
                    change.addProperty("message", reason);
                    rejected.add(change);
                }
            }
        }
        JsonObject preview = new JsonObject();
        preview.addProperty("id", server.newId());
        preview.addProperty("title", (method.equals("insert") ? "Set " : method.equals("increase") ? "Increase " : "Decrease ")
                + applyOn.replace('_', ' ') + (method.equals("insert") ? " to " : " by ")
                + request.get("price").getAsString() + (percent ? "%" : ""));
        preview.addProperty("apply_on", applyOn);
        preview.addProperty("summary", accepted.size() + " of " + (accepted.size() + rejected.size()) + " product prices change");
        preview.add("accepted_changes", accepted);
        preview.add("rejected_changes", rejected);
        preview.addProperty("confirm_required", accepted.isEmpty());
        if (accepted.isEmpty()) {
            JsonObject dialog = new JsonObject();
            dialog.addProperty("message", "No product price can change this way");
            dialog.addProperty("positive_text", "OK");
            dialog.addProperty("negative_text", "Back");
            preview.add("dialog", dialog);
        }
        items.apply("bulk_price_previews").add(preview);
        return preview;
    }

    /** A product's title, with the model's own title after it when the product has several models. */
    private static String modelTitle(JsonObject product, JsonObject model, int models) {
        String title = StandInServer.str(model, "title");
        return StandInServer.str(product, "title") + (models > 1 && title != null ? " - " + title : "");
    }

    private static JsonElement apply(StandInServer server, JsonObject preview, List<JsonObject> products,
            List<JsonObject> histories) {
        String applyOn = preview.get("apply_on").getAsString();
        JsonArray changed = new JsonArray();
        for (JsonElement element : preview.getAsJsonArray("accepted_changes")) {
            JsonObject change = element.getAsJsonObject();
            for (JsonObject product : products) {
                for (JsonElement model : product.getAsJsonArray("product_models")) {
                    if (num(model.getAsJsonObject(), "id") == num(change, "product_model_id")) {
                        model.getAsJsonObject().addProperty(applyOn, num(change, "new_price"));
                        model.getAsJsonObject().addProperty("has_discount", num(model.getAsJsonObject(), "after_discount_price") != 0);
                        JsonObject item = new JsonObject();
                        item.addProperty("title", StandInServer.str(change, "title"));
                        item.addProperty("old_price", num(change, "old_price"));
                        item.addProperty("new_price", num(change, "new_price"));
                        changed.add(item);
                    }
                }
            }
        }
        JsonObject history = new JsonObject();
        history.addProperty("id", server.newId());
        history.addProperty("title", preview.get("title").getAsString());
        history.addProperty("jalali_created_at", LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
        history.addProperty("summary", changed.size() + " product prices changed");
        history.add("items", changed);
        histories.add(history);
        return holder("history", history);
    }
}
