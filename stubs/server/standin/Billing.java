/*
 * Part of the stand-in server (see StandInServer): plans, SMS credit and the licence. A licence is always
 * refused; a billing payment (service plan, SMS credit) is recorded unpaid, with the address the app opens
 * for it. Plans come from putContent("service_plans", ...) (each with its numeric price and
 * days), coupons from putContent("coupons", ...) (codes, or {code, percent} with a discount).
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
                // The plan's price after the coupon, as the app's ServicePlanCoupon reads it; an unknown coupon is refused.
                JsonObject plan = plan(server, p);
                long percent = percent(server, required(p, "coupon_code"));
                if (percent < 0) {
                    throw new StandInServer.ApiError(422, "The coupon is not valid");
                }
                JsonObject result = StandInServer.holder("service_plan", plan);
                result.addProperty("valid_coupon", true);
                result.addProperty("final_price", String.valueOf(num(plan, "price") * (100 - percent) / 100));
                result.addProperty("final_old_price", String.valueOf(num(plan, "price")));
                result.addProperty("discount_title", percent + "% off");
                result.addProperty("final_price_title", str(plan, "invoice_final_price_title"));
                return result;
            }
            case "payments/service-plans/generate-url": {
                // An empty coupon is none; an unknown one is not applied, and the answer says so (valid_coupon).
                JsonObject plan = plan(server, p);
                String coupon = value(p, "coupon_code");
                coupon = coupon == null || coupon.isEmpty() ? null : coupon;
                long percent = coupon == null ? 0 : Math.max(0, percent(server, coupon));
                JsonObject payment = payment(server, user, "service_plan", num(plan, "price") * (100 - percent) / 100);
                payment.addProperty("plan_id", plan.get("id").getAsInt());
                payment.addProperty("coupon_code", coupon);
                payment.addProperty("days", at(plan, "days") == null ? 30 : num(plan, "days"));
                JsonObject result = url(server, payment);
                if (coupon != null) {
                    result.addProperty("valid_coupon", percent(server, coupon) >= 0);
                }
                return result;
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

    /** The coupon's discount in percent (a coupon is a code, or {code, percent}), -1 for an unknown code. */
    private static long percent(StandInServer server, String code) {
        for (JsonElement coupon : server.content("coupons", new JsonArray()).getAsJsonArray()) {
            if (coupon.isJsonPrimitive() ? coupon.getAsString().equals(code) : code.equals(str(coupon.getAsJsonObject(), "code"))) {
                return coupon.isJsonPrimitive() ? 0 : num(coupon.getAsJsonObject(), "percent");
            }
        }
        return -1;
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
