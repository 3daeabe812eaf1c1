/*
 * Part of the stand-in server (see StandInServer): the store's options (colour, size, ...) with their values, and a
 * product's models built from chosen values (products/combinator: one model for each combination of one value of
 * each option, stored on the product), and a model's stock increased or made unlimited (products/increase-stock).
 */
package standin;

import static standin.StandInServer.holder;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class StoreOptions {

    private StoreOptions() {
    }

    static boolean handles(String path) {
        return path.startsWith("store-options/") || path.equals("products/combinator")
                || path.equals("products/increase-stock");
    }

    /** items gives the store's list of a kind: store_options, products, product_drafts. */
    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p,
            Function<String, List<JsonObject>> items) {
        switch (path) {
            case "store-options/list": {
                JsonArray options = new JsonArray();
                items.apply("store_options").forEach(options::add);
                return holder("store_options", options);
            }
            case "store-options/create-store-option-value": {
                JsonObject option = option(items, Long.parseLong(StandInServer.required(p, "store_option_id")));
                String title = StandInServer.value(p, "title");
                if (title == null || title.trim().isEmpty()) {
                    throw new StandInServer.ApiError(422, "The value needs a title");
                }
                JsonObject value = new JsonObject();
                value.addProperty("id", server.newId());
                value.addProperty("title", title.trim());
                String given = StandInServer.value(p, "value");
                if (given != null) {
                    value.addProperty("value", given);
                }
                option.getAsJsonArray("store_option_values").add(value);
                JsonObject result = holder("store_option", option);
                result.add("store_option_value", value);
                return result;
            }
            case "products/combinator":
                return combine(server, JsonParser.parseString(StandInServer.required(p, "json")).getAsJsonObject(), items);
            case "products/increase-stock":
                return increaseStock(items, Long.parseLong(StandInServer.required(p, "product_model_id")),
                        Boolean.parseBoolean(StandInServer.required(p, "is_limited")), StandInServer.value(p, "stock"));
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    private static JsonObject combine(StandInServer server, JsonObject sent, Function<String, List<JsonObject>> items) {
        JsonObject product = product(items, num(sent, "product_id"));
        JsonArray usedOptions = new JsonArray();
        List<List<JsonObject>> valueLists = new ArrayList<>();
        for (JsonElement part : sent.getAsJsonArray("options")) {
            JsonObject option = option(items, num(part.getAsJsonObject(), "store_option_id"));
            List<JsonObject> values = new ArrayList<>();
            for (JsonElement id : part.getAsJsonObject().getAsJsonArray("store_option_value_ids")) {
                values.add(value(option, id.getAsLong()));
            }
            if (!values.isEmpty()) {
                JsonObject used = option.deepCopy();
                JsonArray usedValues = new JsonArray();
                values.forEach(usedValues::add);
                used.add("store_option_values", usedValues);
                usedOptions.add(used);
                valueLists.add(values);
            }
        }
        if (valueLists.isEmpty()) {
            throw new StandInServer.ApiError(422, "Choose at least one option value");
        }
        List<List<JsonObject>> combinations = new ArrayList<>();
        combinations.add(new ArrayList<>());
        for (List<JsonObject> values : valueLists) {
            List<List<JsonObject>> longer = new ArrayList<>();
            for (List<JsonObject> start : combinations) {
                for (JsonObject value : values) {
                    List<JsonObject> next = new ArrayList<>(start);
                    next.add(value);
                    longer.add(next);
                }
            }
            combinations = longer;
        }
        JsonArray models = product.has("product_models") ? product.getAsJsonArray("product_models") : new JsonArray();
        product.add("product_models", models);
        product.addProperty("has_multiple_models", true);
        JsonArray added = new JsonArray();
        for (List<JsonObject> combination : combinations) {
            JsonObject model = new JsonObject();
            model.addProperty("id", server.newId());
            model.addProperty("product_id", num(product, "id"));
            List<String> titles = new ArrayList<>();
            JsonArray values = new JsonArray();
            JsonArray ids = new JsonArray();
            for (JsonObject value : combination) {
                titles.add(str(value, "title"));
                values.add(value);
                ids.add(String.valueOf(num(value, "id")));
            }
            model.addProperty("title", String.join(" / ", titles));
            model.add("original_price", sent.get("price"));
            model.add("purchase_price", sent.get("purchase_price"));
            long discounted = sent.has("after_discount_price") ? num(sent, "after_discount_price") : 0;
            model.addProperty("after_discount_price", discounted);
            model.addProperty("has_discount", discounted != 0);
            model.add("store_option_values", values);
            model.add("store_option_value_ids", ids);
            models.add(model);
            added.add(model);
        }
        JsonObject result = holder("store_options", usedOptions);
        result.add("product_models", added);
        return result;
    }

    /** A limited stock adds the given amount to the model's stock; an unlimited one takes no amount. */
    private static JsonObject increaseStock(Function<String, List<JsonObject>> items, long modelId, boolean limited, String stock) {
        JsonObject model = model(items, modelId);
        if (limited) {
            double amount;
            try {
                amount = Double.parseDouble(stock);
            } catch (RuntimeException e) {
                throw new StandInServer.ApiError(422, "The stock needs an amount");
            }
            if (amount <= 0) {
                throw new StandInServer.ApiError(422, "The stock needs an amount above zero");
            }
            double old = model.has("stock") && model.get("stock").isJsonPrimitive() ? model.get("stock").getAsDouble() : 0;
            model.addProperty("stock", (!model.has("is_limited") || model.get("is_limited").getAsBoolean() ? old : 0) + amount);
        }
        model.addProperty("is_limited", limited);
        return holder("product_model", model);
    }

    private static JsonObject model(Function<String, List<JsonObject>> items, long id) {
        for (String kind : new String[]{"products", "product_drafts"}) {
            for (JsonObject product : items.apply(kind)) {
                if (product.has("product_models")) {
                    for (JsonElement model : product.getAsJsonArray("product_models")) {
                        if (num(model.getAsJsonObject(), "id") == id) {
                            return model.getAsJsonObject();
                        }
                    }
                }
            }
        }
        throw new StandInServer.ApiError(404, "Unknown product model " + id);
    }

    private static JsonObject product(Function<String, List<JsonObject>> items, long id) {
        for (String kind : new String[]{"products", "product_drafts"}) {
            for (JsonObject product : items.apply(kind)) {
                if (num(product, "id") == id) {
                    return product;
                }
            }
        }
        throw new StandInServer.ApiError(404, "Unknown product " + id);
    }

    private static JsonObject option(Function<String, List<JsonObject>> items, long id) {
        for (JsonObject option : items.apply("store_options")) {
            if (num(option, "id") == id) {
                return option;
            }
        }
        throw new StandInServer.ApiError(422, "Unknown store option " + id);
    }

    private static JsonObject value(JsonObject option, long id) {
        for (JsonElement value : option.getAsJsonArray("store_option_values")) {
            if (num(value.getAsJsonObject(), "id") == id) {
                return value.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(422, "Unknown value " + id + " of " + str(option, "title"));
    }
}
