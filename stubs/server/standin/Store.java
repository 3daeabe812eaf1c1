/*
 * Part of the stand-in server (see StandInServer): the store's own settings. my-store/update writes the shop
 * information (texts, and the logo, signature, stamp and licence images by the uuids of media the store holds)
 * into store_setting (the uploads that media-library/upload kept count too), marks the required fields completed
 * (name, first phone, address) and answers the whole store, as my-store/show does. my-store/update-general-settings
 * writes general_setting (invoice unit and currencies looked up by id in initialize's tables, packing price, notes,
 * expiration "unlimited" or "days/hours/minutes").
 * my-store/update-sms-settings writes the five SMS notification switches into sms_setting.
 */
package standin;

import static standin.StandInServer.holder;
import static standin.StandInServer.required;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Store {

    private static final String[] SMS_SWITCHES = {"send_invoice_accepted_sms", "send_product_packing_sms",
            "send_product_sent_sms", "send_customer_completed_invoice_sms", "send_low_credit_sms"};

    private static final String[] TEXTS = {"name", "phone_one", "phone_two", "address", "website", "instagram", "telegram"};

    private Store() {
    }

    static boolean handles(String path) {
        return path.equals("my-store/update") || path.equals("my-store/update-general-settings")
                || path.equals("my-store/update-sms-settings");
    }

    static JsonElement route(String path, Map<String, List<String>> p, JsonObject store, Function<String, JsonArray> tables,
            List<JsonObject> uploaded) {
        if (path.equals("my-store/update-general-settings")) {
            return generalSettings(p, store, tables);
        }
        if (path.equals("my-store/update-sms-settings")) {
            return smsSettings(p, store);
        }
        JsonObject setting = store.getAsJsonObject("store_setting");
        if (required(p, "name").trim().isEmpty()) {
            throw new StandInServer.ApiError(422, "The store name is required");
        }
        List<JsonObject> known = media(setting);
        known.addAll(uploaded);
        JsonObject logo = find(known, value(p, "logo_uuid"));
        JsonObject signature = find(known, value(p, "signature_uuid"));
        JsonObject stamp = find(known, value(p, "stamp_uuid"));
        JsonArray licenses = new JsonArray();
        for (String uuid : p.getOrDefault("license_uuids[]", List.of())) {
            licenses.add(find(known, uuid));
        }
        for (String key : TEXTS) {
            setting.addProperty(key, value(p, key));
        }
        setting.add("logo_media", logo);
        setting.add("signature_media", signature);
        setting.add("stamp_media", stamp);
        setting.add("license_medias", licenses);
        // The shop information counts as complete once the name, a phone and the address are given.
        setting.addProperty("does_required_fields_completed", filled(p, "phone_one") && filled(p, "address"));
        return holder("store", store);
    }

    /** The invoice unit and the currencies by their ids in initialize's tables (units, currencies). */
    private static JsonElement generalSettings(Map<String, List<String>> p, JsonObject store, Function<String, JsonArray> tables) {
        JsonObject unit = byId(tables.apply("units"), required(p, "invoice_unit_id"), "unit");
        JsonObject currency = byId(tables.apply("currencies"), required(p, "currency_id"), "currency");
        JsonObject websiteCurrency = byId(tables.apply("currencies"), required(p, "website_currency_id"), "website currency");
        String expiration = required(p, "invoice_expiration");
        if (!expiration.equals("unlimited") && !expiration.matches("\\d+/\\d+/\\d+")) {
            throw new StandInServer.ApiError(422, "The invoice expiration is not valid");
        }
        JsonObject setting = store.getAsJsonObject("general_setting");
        setting.add("invoice_unit", unit);
        setting.add("currency", currency);
        setting.add("website_currency", websiteCurrency);
        setting.addProperty("invoice_packing_price", Long.parseLong(required(p, "invoice_packing_price")));
        setting.addProperty("invoice_notes", value(p, "invoice_notes"));
        setting.addProperty("invoice_expiration", expiration);
        return holder("store", store);
    }

    /** The five SMS notification switches; at_least_one_sms_setting_activated follows them. */
    private static JsonElement smsSettings(Map<String, List<String>> p, JsonObject store) {
        JsonObject sms = store.getAsJsonObject("sms_setting");
        boolean any = false;
        for (String key : SMS_SWITCHES) {
            boolean on = Boolean.parseBoolean(required(p, key));
            sms.addProperty(key, on);
            any |= on;
        }
        sms.addProperty("at_least_one_sms_setting_activated", any);
        return holder("store", store);
    }

    private static JsonObject byId(JsonArray table, String id, String what) {
        for (JsonElement row : table) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) return row.getAsJsonObject();
        }
        throw new StandInServer.ApiError(422, "Choose a " + what);
    }

    /** The media the store holds: its current images and those uploaded to it (uploaded_medias). */
    private static List<JsonObject> media(JsonObject setting) {
        List<JsonObject> all = new ArrayList<>();
        for (String key : new String[]{"logo_media", "signature_media", "stamp_media"}) {
            if (setting.has(key) && setting.get(key).isJsonObject()) all.add(setting.getAsJsonObject(key));
        }
        for (String key : new String[]{"license_medias", "uploaded_medias"}) {
            if (setting.has(key) && setting.get(key).isJsonArray()) {
                setting.getAsJsonArray(key).forEach(m -> all.add(m.getAsJsonObject()));
            }
        }
        return all;
    }

    private static boolean filled(Map<String, List<String>> p, String key) {
        return value(p, key) != null && !value(p, key).trim().isEmpty();
    }

    private static JsonObject find(List<JsonObject> media, String uuid) {
        if (uuid == null) return null;
        for (JsonObject m : media) {
            if (m.has("uuid") && uuid.equals(m.get("uuid").getAsString())) return m;
        }
        throw new StandInServer.ApiError(422, "Unknown media " + uuid);
    }
}
