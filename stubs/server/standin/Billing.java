/*
 * Part of the stand-in server (see StandInServer): plans, SMS credit and the licence. A licence is always
 * refused; a billing payment (service plan, SMS credit) gets a payment page that stays unpaid until a test
 * calls StandInServer.markPaid. Plans come from putContent("service_plans", ...), coupons (codes) from
 * putContent("coupons", ...).
 */
package standin;

import static standin.StandInServer.at;
import static standin.StandInServer.num;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

final class Billing {

    private Billing() {
    }

    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p, JsonObject user) {
        switch (path) {
            case "service-plans/list":
                return StandInServer.holder("service_plans", server.content("service_plans", new JsonArray()));
            case "service-plans/apply-coupon": {
                JsonObject result = StandInServer.holder("service_plan", plan(server, p));
                result.addProperty("valid_coupon", validCoupon(server, value(p, "coupon_code")));
                return result;
            }
            case "payments/service-plans/generate-url": {
                JsonObject plan = plan(server, p);
                String coupon = value(p, "coupon_code");
                if (coupon != null && !validCoupon(server, coupon)) {
                    throw new StandInServer.ApiError(422, "The coupon is not valid");
                }
                JsonObject payment = payment(server, user, "service_plan", num(plan, "price"));
                payment.addProperty("plan_id", plan.get("id").getAsInt());
                payment.addProperty("coupon_code", coupon);
                payment.addProperty("days", at(plan, "days") == null ? 30 : num(plan, "days"));
                return url(server, payment);
            }
            case "payments/sms-credit/generate-url": {
                long credit = Long.parseLong(required(p, "sms_credit"));
                if (credit <= 0) {
                    throw new StandInServer.ApiError(422, "The SMS credit must be more than zero");
                }
                return url(server, payment(server, user, "sms_credit", credit));
            }
            case "payments/license-plans/generate-url":
                throw new StandInServer.ApiError(403, "A licence can't be bought here");
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    private static JsonObject plan(StandInServer server, Map<String, List<String>> p) {
        String id = required(p, "service_plan_id");
        for (JsonElement plan : server.content("service_plans", new JsonArray()).getAsJsonArray()) {
            if (id.equals(str(plan.getAsJsonObject(), "id"))) {
                return plan.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(404, "No such plan");
    }

    private static boolean validCoupon(StandInServer server, String code) {
        return code != null && server.content("coupons", new JsonArray()).getAsJsonArray().contains(new JsonPrimitive(code));
    }

    private static JsonObject payment(StandInServer server, JsonObject user, String kind, long amount) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", server.newId());
        payment.addProperty("kind", kind);
        payment.addProperty("amount", amount);
        payment.addProperty("paid", false);
        payment.addProperty("store_id", server.storeOf(user));
        server.addPayment(payment);
        return payment;
    }

    private static JsonObject url(StandInServer server, JsonObject payment) {
        JsonObject result = new JsonObject();
        result.addProperty("url", server.baseUrl() + "pay/" + payment.get("id").getAsInt());
        return result;
    }
}
