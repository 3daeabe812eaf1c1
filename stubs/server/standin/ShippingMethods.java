/*
 * Part of the stand-in server (see StandInServer): the store's shipping methods, kept in the store's
 * shipping_methods list (which my-store/show hands out too): list, show, create, update and remove. A method
 * needs a title, a price unless it is carriage forward, and either the whole country or cities of the geo
 * table (Customers' geo/cities) by their ids.
 */
package standin;

import static standin.StandInServer.holder;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShippingMethods {

    private ShippingMethods() {
    }

    static boolean handles(String path) {
        return path.startsWith("shipping-methods/");
    }

    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p, JsonObject store) {
        JsonArray methods = store.getAsJsonArray("shipping_methods");
        switch (path) {
            case "shipping-methods/list":
                return holder("shipping_methods", methods);
            case "shipping-methods/show":
                return holder("shipping_method", find(methods, required(p, "id")));
            case "shipping-methods/create": {
                JsonObject method = new JsonObject();
                method.addProperty("id", server.newId());
                fill(server, method, p);
                methods.add(method);
                return new JsonObject();
            }
            case "shipping-methods/update":
                fill(server, find(methods, required(p, "id")), p);
                return new JsonObject();
            case "shipping-methods/remove":
                methods.remove(find(methods, required(p, "id")));
                return new JsonObject();
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    private static void fill(StandInServer server, JsonObject method, Map<String, List<String>> p) {
        String title = required(p, "title").trim();
        if (title.isEmpty()) {
            throw new StandInServer.ApiError(422, "The title is required");
        }
        boolean carriageForward = Boolean.parseBoolean(required(p, "carriage_forward"));
        long price = Long.parseLong(required(p, "price"));
        if (price < 0 || (!carriageForward && price == 0)) {
            throw new StandInServer.ApiError(422, "The price is not valid");
        }
        boolean countrywide = Boolean.parseBoolean(required(p, "countrywide_support"));
        JsonArray cities = new JsonArray();
        if (!countrywide) {
            JsonArray known = Customers.route(server, "geo/cities", new HashMap<>(), null, null)
                    .getAsJsonObject().getAsJsonArray("cities");
            for (String id : p.getOrDefault("city_ids[]", List.of())) {
                JsonObject city = null;
                for (JsonElement row : known) {
                    if (id.equals(str(row.getAsJsonObject(), "id"))) {
                        city = row.getAsJsonObject();
                    }
                }
                if (city == null) {
                    throw new StandInServer.ApiError(422, "Unknown city " + id);
                }
                cities.add(city);
            }
            if (cities.isEmpty()) {
                throw new StandInServer.ApiError(422, "Choose the cities or the whole country");
            }
        }
        method.addProperty("title", title);
        method.addProperty("description", value(p, "description"));
        method.addProperty("price", carriageForward ? 0 : price);
        method.addProperty("countrywide_support", countrywide);
        method.addProperty("published", Boolean.parseBoolean(required(p, "published")));
        method.addProperty("carriage_forward", carriageForward);
        method.add("cities", cities);
    }

    private static JsonObject find(JsonArray methods, String id) {
        for (JsonElement method : methods) {
            if (id.equals(str(method.getAsJsonObject(), "id"))) {
                return method.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(404, "No such shipping method");
    }
}
