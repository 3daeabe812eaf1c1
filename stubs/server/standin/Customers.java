/*
 * Part of the stand-in server (see StandInServer): one customer (create, show, update, find by phone), its
 * addresses, and the provinces and cities the address form picks from. Customers live in the same store list
 * that the customers tab pages (Tabs.customers); show adds the counts and sums of the customer's invoices.
 * The geo table is a small built-in look-up table (provinces, and cities by province).
 */
package standin;

import static standin.StandInServer.bool;
import static standin.StandInServer.holder;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Customers {

    private static final String[][] PROVINCES = {{"1", "Tehran"}, {"2", "Isfahan"}, {"3", "Fars"}};
    private static final String[][] CITIES = {{"11", "Tehran", "1"}, {"12", "Shemiran", "1"}, {"21", "Isfahan", "2"},
            {"22", "Kashan", "2"}, {"31", "Shiraz", "3"}};

    private Customers() {
    }

    static boolean handles(String path) {
        return (path.startsWith("customers/") && !path.equals("customers/list")) || path.startsWith("geo/");
    }

    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p,
                             List<JsonObject> customers, List<JsonObject> invoices) {
        switch (path) {
            case "customers/create": {
                JsonObject customer = new JsonObject();
                customer.addProperty("id", server.newId());
                customer.addProperty("register_date", new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(new Date()));
                customer.add("addresses", new JsonArray());
                fill(customer, p, customers);
                customers.add(customer);
                return holder("customer", customer);
            }
            case "customers/update": {
                JsonObject customer = find(customers, required(p, "id"));
                fill(customer, p, customers);
                return holder("customer", customer);
            }
            case "customers/show":
                return holder("customer", show(find(customers, required(p, "id")), invoices));
            case "customers/find": {
                String phone = required(p, "phone");
                for (JsonObject customer : customers) {
                    if (phone.equals(str(customer, "phone"))) {
                        return holder("customer", customer);
                    }
                }
                throw new StandInServer.ApiError(404, "No customer with this phone");
            }
            case "customers/add-address": {
                JsonObject address = new JsonObject();
                address.addProperty("id", server.newId());
                fillAddress(address, p);
                JsonObject customer = find(customers, required(p, "customer_id"));
                if (!customer.has("addresses")) {
                    customer.add("addresses", new JsonArray());
                }
                customer.getAsJsonArray("addresses").add(address);
                return new JsonObject();
            }
            case "customers/update-address": {
                String id = required(p, "customer_address_id");
                JsonElement addresses = StandInServer.at(find(customers, required(p, "customer_id")), "addresses");
                for (JsonElement address : addresses == null ? new JsonArray() : addresses.getAsJsonArray()) {
                    if (id.equals(str(address.getAsJsonObject(), "id"))) {
                        fillAddress(address.getAsJsonObject(), p);
                        return new JsonObject();
                    }
                }
                throw new StandInServer.ApiError(404, "No such address");
            }
            case "geo/provinces": {
                JsonArray provinces = new JsonArray();
                for (String[] province : PROVINCES) {
                    provinces.add(province(province));
                }
                return holder("provinces", provinces);
            }
            case "geo/cities": {
                String provinceId = value(p, "province_id");
                JsonArray cities = new JsonArray();
                for (String[] city : CITIES) {
                    if (provinceId == null || provinceId.equals(city[2])) {
                        cities.add(city(city));
                    }
                }
                return holder("cities", cities);
            }
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    /** Name and phone: both required, the phone a mobile number that no other customer of the store has. */
    private static void fill(JsonObject customer, Map<String, List<String>> p, List<JsonObject> customers) {
        String name = required(p, "name").trim();
        String phone = required(p, "phone").trim();
        if (name.isEmpty()) {
            throw new StandInServer.ApiError(422, "The name is required");
        }
        if (!phone.matches("09[0-9]{9}")) {
            throw new StandInServer.ApiError(422, "The phone number is not valid");
        }
        for (JsonObject other : customers) {
            if (other != customer && phone.equals(str(other, "phone"))) {
                throw new StandInServer.ApiError(422, "A customer with this phone already exists");
            }
        }
        customer.addProperty("name", name);
        customer.addProperty("phone", phone);
    }

    private static void fillAddress(JsonObject address, Map<String, List<String>> p) {
        String[] city = null;
        for (String[] row : CITIES) {
            if (row[0].equals(value(p, "city_id"))) {
                city = row;
            }
        }
        if (city == null) {
            throw new StandInServer.ApiError(422, "Choose a city");
        }
        for (String key : new String[]{"receiver_name", "receiver_phone", "address"}) {
            if (required(p, key).trim().isEmpty()) {
                throw new StandInServer.ApiError(422, key + " is required");
            }
        }
        for (String key : new String[]{"title", "receiver_name", "receiver_phone", "receiver_tel", "postal_code",
                "address", "description"}) {
            address.addProperty(key, value(p, key));
        }
        address.add("city", city(city));
    }

    /** The customer with its invoices' count and totals: profit.title = the amount sold, profit.value = profit. */
    private static JsonObject show(JsonObject customer, List<JsonObject> invoices) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject invoice : invoices) {
            if (str(customer, "id").equals(str(invoice, "customer", "id")) && !bool(invoice, "is_removed")) {
                own.add(invoice);
            }
        }
        JsonObject totals = Tabs.accounting(own, null, null, null);
        JsonObject shown = customer.deepCopy();
        shown.addProperty("invoices_count", own.size());
        JsonObject profit = new JsonObject();
        profit.addProperty("title", totals.get("total_sale_price").getAsString());
        profit.addProperty("value", totals.get("total_profit").getAsLong());
        shown.add("profit", profit);
        return shown;
    }

    private static JsonObject find(List<JsonObject> customers, String id) {
        for (JsonObject customer : customers) {
            if (id.equals(str(customer, "id"))) {
                return customer;
            }
        }
        throw new StandInServer.ApiError(404, "No such customer");
    }

    private static JsonObject province(String[] row) {
        JsonObject province = new JsonObject();
        province.addProperty("id", Integer.parseInt(row[0]));
        province.addProperty("name", row[1]);
        return province;
    }

    /** The geo table's city with this id (invoices/update-address), or 422. */
    static JsonObject city(String id) {
        for (String[] row : CITIES) {
            if (row[0].equals(id)) {
                return city(row);
            }
        }
        throw new StandInServer.ApiError(422, "Choose a city");
    }

    private static JsonObject city(String[] row) {
        JsonObject city = new JsonObject();
        city.addProperty("id", Integer.parseInt(row[0]));
        city.addProperty("name", row[1]);
        city.addProperty("province_id", Integer.parseInt(row[2]));
        for (String[] province : PROVINCES) {
            if (province[0].equals(row[2])) {
                city.add("province", province(province));
            }
        }
        return city;
    }
}
