/*
 * Part of the stand-in server (see StandInServer): the store's payment methods, kept in the store's
 * payment_methods list ({is_active, card_meta, online_meta, payment_method{type, ...}}), which my-store/show
 * hands out. update-card writes the card-to-card details (bank from initialize's banks table) and the switch,
 * update-on-delivery the cash-on-delivery switch, update-online the chosen gateway's merchant key and the switch.
 * A method the store has no entry for gets one from initialize's payment_methods table, else it is unknown.
 */
package standin;

import static standin.StandInServer.holder;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class PaymentMethods {

    private PaymentMethods() {
    }

    static boolean handles(String path) {
        return path.startsWith("payment-methods/");
    }

    static JsonElement route(String path, Map<String, List<String>> p, JsonObject store, Function<String, JsonArray> tables) {
        switch (path) {
            case "payment-methods/update-card": {
                JsonObject entry = entry(store, "CARD", tables);
                JsonObject bank = null;
                for (JsonElement row : tables.apply("banks")) {
                    if (row.getAsJsonObject().get("id").getAsString().equals(required(p, "bank_id"))) {
                        bank = row.getAsJsonObject();
                    }
                }
                if (bank == null) {
                    throw new StandInServer.ApiError(422, "Choose a bank");
                }
                if (!required(p, "card_number").matches("[0-9]{16}")) {
                    throw new StandInServer.ApiError(422, "The card number must have 16 digits");
                }
                if (required(p, "card_owner").trim().isEmpty()) {
                    throw new StandInServer.ApiError(422, "The card owner is required");
                }
                String sheba = value(p, "sheba_number");
                if (sheba != null && !sheba.isEmpty() && sheba.length() != 24) {
                    throw new StandInServer.ApiError(422, "The sheba number must have 24 characters");
                }
                JsonObject card = new JsonObject();
                card.add("bank", bank);
                for (String key : new String[]{"card_number", "card_owner", "account_number", "sheba_number"}) {
                    card.addProperty(key, value(p, key));
                }
                entry.add("card_meta", card);
                entry.addProperty("is_active", active(p));
                break;
            }
            case "payment-methods/update-on-delivery":
                entry(store, "ON_DELIVERY", tables).addProperty("is_active", active(p));
                break;
            case "payment-methods/update-online": {
                JsonObject entry = entry(store, "ONLINE", tables);
                String name = required(p, "merchant_name");
                String key = required(p, "merchant_key").trim();
                if (key.isEmpty()) {
                    throw new StandInServer.ApiError(422, "The merchant key is required");
                }
                JsonObject chosen = null;
                JsonElement merchants = entry.get("online_meta");
                for (JsonElement merchant : merchants == null || !merchants.isJsonArray() ? new JsonArray() : merchants.getAsJsonArray()) {
                    if (name.equals(str(merchant.getAsJsonObject(), "merchant_name"))) {
                        chosen = merchant.getAsJsonObject();
                    }
                }
                if (chosen == null) {
                    throw new StandInServer.ApiError(422, "Choose one of the gateways");
                }
                for (JsonElement merchant : merchants.getAsJsonArray()) {
                    merchant.getAsJsonObject().addProperty("is_active", merchant == chosen);
                }
                chosen.addProperty("merchant_key", key);
                entry.addProperty("is_active", active(p));
                break;
            }
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
        return holder("store", store);
    }

    private static boolean active(Map<String, List<String>> p) {
        return Boolean.parseBoolean(required(p, "is_active"));
    }

    /** The store's entry of the method type, made from initialize's payment_methods table when it has none yet. */
    private static JsonObject entry(JsonObject store, String type, Function<String, JsonArray> tables) {
        JsonArray entries = store.getAsJsonArray("payment_methods");
        for (JsonElement entry : entries) {
            if (type.equals(str(entry.getAsJsonObject(), "payment_method", "type"))) {
                return entry.getAsJsonObject();
            }
        }
        for (JsonElement method : tables.apply("payment_methods")) {
            if (type.equals(str(method.getAsJsonObject(), "type"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("is_active", false);
                entry.add("payment_method", method);
                entries.add(entry);
                return entry;
            }
        }
        throw new StandInServer.ApiError(404, "This store has no " + type + " payment method");
    }
}
