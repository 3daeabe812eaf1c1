/*
 * Part of the stand-in server (see StandInServer): the app's version change logs, held as
 * putContent("change_logs", [{version, description}, ...]) in the order they are listed. A page is PAGE_SIZE
 * logs from the "page" parameter, which the app sends as the count it already lists; "end" tells the app
 * that no log follows.
 */
package standin;

import static standin.StandInServer.required;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class ChangeLogs {

    private ChangeLogs() {
    }

    static JsonObject list(JsonArray logs, Map<String, List<String>> p) {
        int offset = Integer.parseInt(required(p, "page"));
        if (offset < 0) {
            throw new StandInServer.ApiError(422, "The page is not valid");
        }
        return StandInServer.page("change_logs", logs.asList(), offset);
    }
}
