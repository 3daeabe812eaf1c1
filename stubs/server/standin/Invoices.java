/*
 * Part of the stand-in server (see StandInServer): one invoice (show, accept, remove to the archive and restore,
 * tracking status with its postage code), answered as the app's
 * CheckoutResult {invoice, current_timestamp}. Invoices live in the same store list that the invoices tab
 * pages (Tabs.invoices). Status ids follow the app: 2 = waiting for the store's answer, 1 = accepted; an
 * accepted invoice gets status 1 as the invoice_statuses look-up table (putTable) holds it; a tracking status
 * comes from the tracking_statuses table the same way.
 */
package standin;

import static standin.StandInServer.bool;
import static standin.StandInServer.num;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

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

    private static JsonObject checkout(JsonObject invoice) {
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
