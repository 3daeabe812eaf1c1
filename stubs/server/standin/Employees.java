/*
 * Part of the stand-in server (see StandInServer): the store owner's employees. Adding one takes an SMS code
 * sent to the employee's phone (get-sms, verify-code, then create with the same code); the owner lists, shows,
 * edits (name and permissions), moves to a new phone (again by code), suspends and removes them, and ends
 * their sessions (devices). Permissions are picked from initialize's "permissions" table by their type.
 * Only an owner may manage employees.
 */
package standin;

import static standin.StandInServer.holder;
import static standin.StandInServer.num;
import static standin.StandInServer.required;
import static standin.StandInServer.str;
import static standin.StandInServer.value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Employees {

    private Employees() {
    }

    static boolean handles(String path) {
        return path.startsWith("employees/");
    }

    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p, JsonObject owner,
                             int storeId) {
        if (!StandInServer.bool(owner, "is_owner")) {
            throw new StandInServer.ApiError(403, "Only the store owner manages employees");
        }
        switch (path) {
            case "employees/list": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject user : server.users().values()) {
                    if (!StandInServer.bool(user, "is_owner") && num(user, "store_id") == storeId) {
                        all.add(user);
                    }
                }
                int offset = value(p, "offset") == null ? 0 : Integer.parseInt(value(p, "offset"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject user : all) {
                    rows.add(json(server, user));
                }
                return StandInServer.page("employees", rows, offset);
            }
            case "employees/get-sms":
                Profile.freePhone(server, required(p, "phone"));
                return server.sendCode(p);
            case "employees/verify-code": {
                if (server.userOrNull(required(p, "phone")) != null) {
                    StandInServer.ApiError error = new StandInServer.ApiError(422, "This phone was registered meanwhile");
                    error.viewType = "dialog"; // the app ends the adding once this is read
                    throw error;
                }
                server.checkCode(required(p, "phone"), required(p, "code"), false);
                return new JsonObject();
            }
            case "employees/create": {
                String phone = required(p, "phone");
                String name = name(p);
                JsonArray permissions = permissions(server, p);
                server.checkCode(phone, required(p, "code"), true);
                JsonObject employee = server.addUser(phone, false);
                employee.addProperty("full_name", name);
                employee.addProperty("store_id", storeId);
                employee.add("permissions", permissions);
                return holder("employee", json(server, employee));
            }
            case "employees/show":
                return holder("employee", json(server, find(server, p, storeId)));
            case "employees/update": {
                JsonObject employee = find(server, p, storeId);
                String name = name(p);
                employee.add("permissions", permissions(server, p));
                employee.addProperty("full_name", name);
                return holder("employee", json(server, employee));
            }
            case "employees/update-phone": {
                JsonObject employee = find(server, p, storeId);
                String phone = required(p, "phone");
                Profile.freePhone(server, phone);
                server.checkCode(phone, required(p, "code"), true);
                employee.addProperty("phone", phone);
                return holder("employee", json(server, employee));
            }
            case "employees/update-suspend": {
                JsonObject employee = find(server, p, storeId);
                employee.addProperty("is_suspended", "1".equals(required(p, "suspend")));
                return holder("employee", json(server, employee));
            }
            case "employees/remove": {
                JsonObject employee = find(server, p, storeId);
                Profile.remove(server, employee, null, null);
                server.users().remove((int) num(employee, "id"));
                return new JsonObject();
            }
            case "employees/sessions/list":
                return holder("devices", Profile.devices(server, find(server, p, storeId), null));
            case "employees/sessions/remove":
                Profile.remove(server, find(server, p, storeId), required(p, "token"), null);
                return new JsonObject();
            case "employees/sessions/remove-all":
                Profile.remove(server, find(server, p, storeId), null, null);
                return new JsonObject();
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    private static String name(Map<String, List<String>> p) {
        String name = required(p, "full_name").trim();
        if (name.isEmpty()) {
            throw new StandInServer.ApiError(422, "The name is required");
        }
        return name;
    }

    /** The permissions of the types sent (at least one, each in the table). */
    private static JsonArray permissions(StandInServer server, Map<String, List<String>> p) {
        List<String> types = p.getOrDefault("permissions[]", List.of());
        JsonArray permissions = permissions(server, types);
        int known = 0;
        for (JsonElement permission : permissions) {
            known += StandInServer.bool(permission.getAsJsonObject(), "active") ? 1 : 0;
        }
        if (types.isEmpty() || known < types.size()) {
            throw new StandInServer.ApiError(422, "Pick the employee's permissions");
        }
        return permissions;
    }

    /** The permissions table, each marked active when its type is one of the types. */
    private static JsonArray permissions(StandInServer server, List<String> types) {
        JsonArray permissions = new JsonArray();
        for (JsonElement element : server.table("permissions")) {
            JsonObject permission = element.getAsJsonObject().deepCopy();
            permission.addProperty("active", types.contains(str(permission, "type")));
            permissions.add(permission);
        }
        return permissions;
    }

    private static JsonObject find(StandInServer server, Map<String, List<String>> p, int storeId) {
        JsonObject user = server.users().get(Integer.parseInt(required(p, "id")));
        if (user == null || StandInServer.bool(user, "is_owner") || num(user, "store_id") != storeId) {
            throw new StandInServer.ApiError(404, "No such employee");
        }
        return user;
    }

    /** The employee with their stats (my-stats) and whether a session of theirs was used lately. */
    private static JsonObject json(StandInServer server, JsonObject employee) {
        JsonObject json = employee.deepCopy();
        json.remove("store_id");
        JsonObject stats = server.stats(employee);
        for (String key : stats.keySet()) {
            json.add(key, stats.get(key));
        }
        boolean online = false;
        long last = 0;
        for (JsonElement device : Profile.devices(server, employee, null)) {
            online |= device.getAsJsonObject().get("is_online").getAsBoolean();
        }
        for (JsonObject session : server.sessions().values()) {
            if (num(session, "user_id") == num(employee, "id")) {
                last = Math.max(last, num(session, "used_at"));
            }
        }
        List<String> active = new ArrayList<>();
        for (JsonElement permission : employee.getAsJsonArray("permissions")) {
            if (StandInServer.bool(permission.getAsJsonObject(), "active")) {
                active.add(str(permission.getAsJsonObject(), "type"));
            }
        }
        json.add("permissions", permissions(server, active));
        json.addProperty("is_online", online);
        json.addProperty("activity", last == 0 ? "No activity yet" : online ? "Online" : "Offline");
        return json;
    }
}
