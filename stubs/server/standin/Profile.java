/*
 * Part of the stand-in server (see StandInServer): the signed-in user's own profile (full name, phone change
 * by SMS code) and sessions (devices): the list, removing one and removing all but this one. An employee's
 * sessions (employees/sessions/...) use the same device view (Employees). A device is a session: its
 * token here is its own id, never the session's login token.
 */
package standin;

import static standin.StandInServer.holder;
import static standin.StandInServer.num;
import static standin.StandInServer.required;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Profile {

    private Profile() {
    }

    static boolean handles(String path) {
        return path.startsWith("my-profile/") || path.startsWith("sessions/");
    }

    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p, JsonObject user,
                             String token) {
        switch (path) {
            case "my-profile/update-full-name": {
                String name = required(p, "full_name").trim();
                if (name.isEmpty()) {
                    throw new StandInServer.ApiError(422, "The name is required");
                }
                user.addProperty("full_name", name);
                return holder("user", server.publicUser(user));
            }
            case "my-profile/get-sms-change-phone":
                freePhone(server, required(p, "phone"));
                return server.sendCode(p);
            case "my-profile/verify-code-change-phone": {
                String phone = required(p, "phone");
                freePhone(server, phone);
                server.checkCode(phone, required(p, "code"), true);
                user.addProperty("phone", phone);
                return holder("user", server.publicUser(user));
            }
            case "sessions/list": {
                JsonObject result = new JsonObject();
                JsonObject manager = new JsonObject();
                manager.addProperty("title", device(server, token, server.sessions().get(token)).get("name").getAsString());
                result.add("manager", manager);
                result.add("devices", devices(server, user, token));
                return result;
            }
            case "sessions/remove":
                remove(server, user, required(p, "token"), token);
                return new JsonObject();
            case "sessions/remove-all":
                remove(server, user, null, token);
                return new JsonObject();
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    /** A phone that no user has yet. */
    static void freePhone(StandInServer server, String phone) {
        if (server.userOrNull(phone) != null) {
            throw new StandInServer.ApiError(422, "This phone is already registered");
        }
    }

    /** The user's sessions as devices, leaving out the session with the token kept (null: none). */
    static JsonArray devices(StandInServer server, JsonObject user, String kept) {
        JsonArray devices = new JsonArray();
        for (Map.Entry<String, JsonObject> session : server.sessions().entrySet()) {
            if (num(session.getValue(), "user_id") == num(user, "id") && !session.getKey().equals(kept)) {
                devices.add(device(server, session.getKey(), session.getValue()));
            }
        }
        return devices;
    }

    /** Ends the user's session of the device (deviceId null: every session but the kept one). */
    static void remove(StandInServer server, JsonObject user, String deviceId, String kept) {
        boolean found = false;
        for (Iterator<Map.Entry<String, JsonObject>> it = server.sessions().entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JsonObject> session = it.next();
            if (num(session.getValue(), "user_id") != num(user, "id") || session.getKey().equals(kept)) {
                continue;
            }
            if (deviceId == null || deviceId.equals(device(server, session.getKey(), session.getValue()).get("token").getAsString())) {
                it.remove();
                found = true;
            }
        }
        if (deviceId != null && !found) {
            throw new StandInServer.ApiError(404, "No such device");
        }
    }

    private static JsonObject device(StandInServer server, String token, JsonObject session) {
        if (!session.has("device_id")) {
            session.addProperty("device_id", UUID.randomUUID().toString());
        }
        int number = 0;
        for (String other : server.sessions().keySet()) {
            if (num(server.sessions().get(other), "user_id") == num(session, "user_id")) {
                number++;
            }
            if (other.equals(token)) {
                break;
            }
        }
        long used = num(session, "used_at");
        JsonObject device = new JsonObject();
        device.addProperty("token", session.get("device_id").getAsString());
        device.addProperty("name", str(session, "session_id") != null ? str(session, "session_id") : "Device " + number);
        device.addProperty("activity", used == 0 ? "Not used yet"
                : "Last used " + new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ROOT).format(new Date(used)));
        device.addProperty("is_online", used > System.currentTimeMillis() - 5 * 60_000);
        return device;
    }
}
