/*
 * Part of the stand-in server (see StandInServer): the store's support tickets. tickets/create and
 * tickets/reply add a reply that stays pending until tickets/complete (which the app calls with the new
 * reply's id once it is sent); only completed replies are shown, and a ticket is listed once its first reply
 * is complete. tickets/show marks the ticket's replies read. A closed ticket takes no reply.
 */
package standin;

import static standin.StandInServer.PAGE_SIZE;
import static standin.StandInServer.bool;
import static standin.StandInServer.holder;
import static standin.StandInServer.num;
import static standin.StandInServer.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Tickets {

    private Tickets() {
    }

    static boolean handles(String path) {
        return path.startsWith("tickets/");
    }

    /** items gives the store's list of a kind: tickets, media (the media library's uploads). */
    static JsonElement route(StandInServer server, String path, Map<String, List<String>> p,
            Function<String, List<JsonObject>> items) {
        List<JsonObject> tickets = items.apply("tickets");
        switch (path) {
            case "tickets/list": {
                int offset = Math.max(0, Integer.parseInt(required(p, "offset")));
                List<JsonObject> listed = new ArrayList<>();
                for (int i = tickets.size() - 1; i >= 0; i--) { // newest first
                    if (!replies(tickets.get(i)).isEmpty()) {
                        listed.add(tickets.get(i));
                    }
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject ticket : listed) {
                    rows.add(shown(ticket, false));
                }
                JsonObject result = StandInServer.page("tickets", rows, offset);
                result.addProperty("remaining", Math.max(0, listed.size() - offset - PAGE_SIZE));
                return result;
            }
            case "tickets/create": {
                String subject = text(p, "subject", 3);
                JsonObject ticket = new JsonObject();
                ticket.addProperty("id", server.newId());
                ticket.addProperty("subject", subject);
                ticket.addProperty("ticket_code", 1000 + tickets.size() + 1);
                ticket.addProperty("jalali_created_at", now());
                ticket.addProperty("is_closed", false);
                ticket.addProperty("unread_ticket_replies_count", 0);
                ticket.add("ticket_replies", new JsonArray());
                tickets.add(ticket);
                return addReply(server, ticket, p, 15, items);
            }
            case "tickets/reply": {
                JsonObject ticket = find(tickets, Integer.parseInt(required(p, "ticket_id")));
                if (bool(ticket, "is_closed")) {
                    throw new StandInServer.ApiError(403, "This ticket is closed");
                }
                return addReply(server, ticket, p, 3, items);
            }
            case "tickets/complete": {
                int replyId = Integer.parseInt(required(p, "ticket_reply_id"));
                for (JsonObject ticket : tickets) {
                    for (JsonElement reply : ticket.getAsJsonArray("ticket_replies")) {
                        if (num(reply.getAsJsonObject(), "id") == replyId) {
                            reply.getAsJsonObject().addProperty("completed", true);
                            return holder("ticket", shown(ticket, false));
                        }
                    }
                }
                throw new StandInServer.ApiError(404, "No such ticket reply");
            }
            case "tickets/show": {
                JsonObject ticket = find(tickets, Integer.parseInt(required(p, "id")));
                JsonObject result = holder("ticket", shown(ticket, true));
                ticket.addProperty("unread_ticket_replies_count", 0);
                return result;
            }
            default:
                throw new StandInServer.ApiError(404, "Unknown path " + path);
        }
    }

    private static JsonObject addReply(StandInServer server, JsonObject ticket, Map<String, List<String>> p,
            int minLength, Function<String, List<JsonObject>> items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", server.newId());
        reply.addProperty("ticket_id", num(ticket, "id"));
        reply.addProperty("author", "user");
        reply.addProperty("text", text(p, "text", minLength));
        reply.addProperty("jalali_created_at", now());
        reply.addProperty("completed", false);
        JsonArray medias = new JsonArray();
        List<String> uuids = p.get("media_uuids[]");
        for (String uuid : uuids == null ? List.<String>of() : uuids) {
            medias.add(media(items, uuid));
        }
        reply.add("file_medias", medias);
        ticket.getAsJsonArray("ticket_replies").add(reply);
        JsonObject result = new JsonObject();
        result.addProperty("ticket_reply_id", num(reply, "id"));
        return result;
    }

    /** The ticket as the app reads it: completed replies only, its status worked out from is_closed. */
    private static JsonObject shown(JsonObject ticket, boolean withReplies) {
        JsonObject json = ticket.deepCopy();
        json.add("ticket_replies", withReplies ? replies(ticket) : new JsonArray());
        JsonObject status = new JsonObject();
        boolean closed = bool(ticket, "is_closed");
        status.addProperty("id", closed ? 2 : 1);
        status.addProperty("title", closed ? "Closed" : "Open");
        status.addProperty("color", closed ? "#757575" : "#2E7D32");
        json.add("ticket_status", status);
        return json;
    }

    private static JsonArray replies(JsonObject ticket) {
        JsonArray out = new JsonArray();
        for (JsonElement reply : ticket.getAsJsonArray("ticket_replies")) {
            if (bool(reply.getAsJsonObject(), "completed")) {
                out.add(reply);
            }
        }
        return out;
    }

    private static String text(Map<String, List<String>> p, String key, int minLength) {
        String text = required(p, key).trim();
        if (text.length() < minLength) {
            throw new StandInServer.ApiError(422, "The " + key + " needs at least " + minLength + " characters");
        }
        return text;
    }

    private static JsonObject find(List<JsonObject> tickets, int id) {
        for (JsonObject ticket : tickets) {
            if (num(ticket, "id") == id) {
                return ticket;
            }
        }
        throw new StandInServer.ApiError(404, "No such ticket");
    }

    private static JsonObject media(Function<String, List<JsonObject>> items, String uuid) {
        for (JsonObject media : items.apply("media")) {
            if (uuid.equals(StandInServer.str(media, "uuid"))) {
                return media;
            }
        }
        throw new StandInServer.ApiError(422, "Unknown media " + uuid);
    }

    /** The stand-in writes the creation time as y/m/d h:m of this machine's calendar. */
    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"));
    }
}
