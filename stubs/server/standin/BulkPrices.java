/*
 * Part of the stand-in server (see StandInServer): the history of the store's group price edits, kept
 * as the store's "bulk_price_histories" ({id, title, jalali_created_at, summary, items: [{title, old_price,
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

import java.util.List;
import java.util.Map;

final class BulkPrices {

    private BulkPrices() {
    }

    static boolean handles(String path) {
        return path.startsWith("bulk-prices/");
    }

    static JsonElement route(String path, Map<String, List<String>> p, List<JsonObject> histories) {
        switch (path) {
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
}
