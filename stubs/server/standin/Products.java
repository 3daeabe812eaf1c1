/*
 * Part of the stand-in server (see StandInServer): one product or service (create a draft, show, update,
 * remove, its images), the media library's uploads and the store's product categories. A product made by
 * products/create is a draft, kept apart from the list, until its first products/update.
 */
package standin;

import static standin.StandInServer.at;
import static standin.StandInServer.holder;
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
import java.util.UUID;
import java.util.function.Function;

final class Products {

    private Products() {
    }

    static boolean handles(String path) {
        return (path.startsWith("products/") && !path.equals("products/list"))
                || path.startsWith("product-categories/") || path.equals("media-library/upload");
    }

    /** items gives the store's list of a kind: products, product_drafts, product_categories, media. */
    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p,
            Function<String, List<JsonObject>> items) {
        switch (path) {
            case "products/create": {
                String type = required(p, "type");
                if (!type.equals("PRODUCT") && !type.equals("SERVICE")) {
                    throw new StandInServer.ApiError(422, "Unknown product type " + type);
                }
                JsonObject product = new JsonObject();
                product.addProperty("id", server.newId());
                product.addProperty("type", type);
                product.addProperty("title", "");
                product.addProperty("description", "");
                product.addProperty("has_multiple_models", false);
                product.addProperty("is_visible_in_website", true);
                product.add("product_models", new JsonArray());
                product.add("product_categories", new JsonArray());
                product.add("gallery_medias", new JsonArray());
                items.apply("product_drafts").add(product);
                return options(product, items);
            }
            case "products/show":
                return options(find(items, Integer.parseInt(required(p, "id")), true), items);
            case "products/update":
                return options(update(server, JsonParser.parseString(required(p, "json")).getAsJsonObject(), items),
                        items);
            case "products/remove": {
                JsonObject product = find(items, Integer.parseInt(required(p, "id")), false);
                items.apply("products").remove(product);
                return holder("product", product);
            }
            case "products/update-media": {
                JsonObject product = find(items, Integer.parseInt(required(p, "id")), true);
                JsonArray gallery = new JsonArray();
                List<String> uuids = p.get("gallery_uuids[]");
                if (uuids != null) {
                    for (String uuid : uuids) {
                        gallery.add(media(items, uuid));
                    }
                }
                String cover = value(p, "cover_uuid");
                product.add("gallery_medias", gallery);
                product.add("cover_media", cover == null ? null : media(items, cover));
                return holder("product", product);
            }
            case "media-library/upload": {
                // The multipart body is not read: the stand-in keeps a record of the upload, not the file.
                JsonObject media = new JsonObject();
                String uuid = UUID.randomUUID().toString();
                String url = server.baseUrl() + "media/" + uuid;
                media.addProperty("id", server.newId());
                media.addProperty("uuid", uuid);
                media.addProperty("url", url);
                media.addProperty("optimized_url", url);
                media.addProperty("thumb_250_url", url);
                media.addProperty("thumb_500_url", url);
                media.addProperty("file_name", uuid);
                items.apply("media").add(media);
                return holder("media", media);
            }
            case "product-categories/list": {
                JsonArray list = new JsonArray();
                for (JsonObject category : items.apply("product_categories")) {
                    int count = 0;
                    for (JsonObject product : items.apply("products")) {
                        count += inCategory(product, num(category, "id")) ? 1 : 0;
                    }
                    category.addProperty("products_count", count);
                    list.add(category);
                }
                return holder("product_categories", list);
            }
            case "product-categories/create": {
                String title = required(p, "title").trim();
                if (title.isEmpty()) {
                    throw new StandInServer.ApiError(422, "The title is required");
                }
                JsonObject category = new JsonObject();
                category.addProperty("id", server.newId());
                category.addProperty("title", title);
                category.addProperty("published", "1".equals(value(p, "published")));
                category.addProperty("products_count", 0);
                items.apply("product_categories").add(category);
                return holder("product_category", category);
            }
            case "product-categories/update": {
                // By the website's category screens: a new title and whether the website shows it.
                JsonObject category = category(items, Long.parseLong(required(p, "id")));
                String title = required(p, "title").trim();
                if (title.isEmpty()) {
                    throw new StandInServer.ApiError(422, "The title is required");
                }
                category.addProperty("title", title);
                category.addProperty("published", "1".equals(value(p, "published")));
                return holder("product_category", category);
            }
            case "product-categories/remove": {
                JsonObject category = category(items, Long.parseLong(required(p, "id")));
                items.apply("product_categories").remove(category);
                for (JsonObject product : items.apply("products")) {
                    JsonElement categories = at(product, "product_categories");
                    if (categories != null) {
                        categories.getAsJsonArray().remove(category);
                    }
                }
                return holder("product_category", category);
            }
            case "product-categories/reorder":
                Website.reorder(items.apply("product_categories"), p.getOrDefault("product_category_ids[]", List.of()));
                return route(server, "product-categories/list", p, items);
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    /** Checks and stores what the app sent (the Product's JSON); a draft joins the list. */
    private static JsonObject update(StandInServer server, JsonObject sent, Function<String, List<JsonObject>> items) {
        JsonObject product = find(items, (int) num(sent, "id"), true);
        String title = str(sent, "title") == null ? "" : str(sent, "title").trim();
        if (title.isEmpty()) {
            throw new StandInServer.ApiError(422, "The title is required");
        }
        JsonElement models = at(sent, "product_models");
        if (models == null || models.getAsJsonArray().isEmpty()) {
            throw new StandInServer.ApiError(422, "A product needs at least one model");
        }
        for (String key : new String[]{"title", "type", "description", "necessary_information",
                "has_multiple_models", "is_visible_in_website", "exists_in_special_sale", "is_favourite_in_website"}) {
            if (sent.has(key)) {
                product.add(key, sent.get(key));
            }
        }
        product.addProperty("title", title);
        JsonArray stored = new JsonArray();
        for (JsonElement element : models.getAsJsonArray()) {
            JsonObject model = element.getAsJsonObject().deepCopy();
            // A model the product holds keeps what the app does not send (its title, the combinator's values).
            JsonElement held = at(product, "product_models");
            for (JsonElement old : held == null ? new JsonArray() : held.getAsJsonArray()) {
                if (num(model, "id") != 0 && num(old.getAsJsonObject(), "id") == num(model, "id")) {
                    JsonObject merged = old.getAsJsonObject().deepCopy();
                    model.entrySet().forEach(sentField -> merged.add(sentField.getKey(), sentField.getValue()));
                    model = merged;
                }
            }
            // As the app sends it: after_discount_price is 0 when the model has no discount.
            long price = num(model, "original_price");
            long discounted = num(model, "after_discount_price");
            if (price <= 0 || discounted < 0 || discounted >= price && discounted != 0) {
                throw new StandInServer.ApiError(422, "A model's price is not valid");
            }
            if (num(model, "id") == 0) {
                model.addProperty("id", server.newId());
            }
            model.addProperty("product_id", num(product, "id"));
            model.addProperty("has_discount", discounted != 0);
            stored.add(model);
        }
        product.add("product_models", stored);
        product.addProperty("product_models_count", stored.size());
        if (sent.has("unit_id") && !sent.get("unit_id").isJsonNull()) {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", num(sent, "unit_id"));
            product.add("unit", unit);
        }
        JsonArray categories = new JsonArray();
        JsonElement ids = at(sent, "product_category_ids");
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                categories.add(category(items, id.getAsLong()));
            }
        }
        product.add("product_categories", categories);
        product.addProperty("code", "P" + num(product, "id"));
        JsonObject link = new JsonObject();
        link.addProperty("title", title);
        link.addProperty("link", server.baseUrl() + "p/" + num(product, "id"));
        product.add("website_link", link);
        if (items.apply("product_drafts").remove(product)) {
            items.apply("products").add(product);
        }
        return product;
    }

    private static JsonObject options(JsonObject product, Function<String, List<JsonObject>> items) {
        JsonObject result = holder("product", product);
        JsonArray options = new JsonArray();
        items.apply("store_options").forEach(options::add);
        result.add("store_options", options);
        return result;
    }

    private static JsonObject find(Function<String, List<JsonObject>> items, int id, boolean drafts) {
        for (String kind : drafts ? new String[]{"products", "product_drafts"} : new String[]{"products"}) {
            for (JsonObject product : items.apply(kind)) {
                if (num(product, "id") == id) {
                    return product;
                }
            }
        }
        throw new StandInServer.ApiError(404, "No such product");
    }

    private static JsonObject media(Function<String, List<JsonObject>> items, String uuid) {
        for (JsonObject media : items.apply("media")) {
            if (uuid.equals(str(media, "uuid"))) {
                return media;
            }
        }
        throw new StandInServer.ApiError(422, "Unknown media " + uuid);
    }

    private static JsonObject category(Function<String, List<JsonObject>> items, long id) {
        for (JsonObject category : items.apply("product_categories")) {
            if (num(category, "id") == id) {
                return category;
            }
        }
        throw new StandInServer.ApiError(422, "Unknown product category " + id);
    }

    private static boolean inCategory(JsonObject product, long categoryId) {
        JsonElement categories = at(product, "product_categories");
        if (categories != null) {
            for (JsonElement category : categories.getAsJsonArray()) {
                if (num(category.getAsJsonObject(), "id") == categoryId) {
                    return true;
                }
            }
        }
        return false;
    }
}
