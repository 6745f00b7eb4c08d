// Part of the local backend stand-in (see BackendServer): the match schedule — the matches of each
// day asked for, with the teams' names and logos (files/match/<team id>.png) and, for matches already
// played, their scores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

final class MatchApi {
    private MatchApi() {
    }

    static void register(BackendServer s) {
        s.route("/match_schedule", r -> {
            LocalDate first;
            try {
                first = LocalDate.parse(r.param("date", LocalDate.now().toString()));
            } catch (Exception e) {
                return BackendServer.envelope(1, "bad date " + r.param("date", ""), null);
            }
            int days = r.intParam("days", 7);
            return BackendServer.envelope(0, "ok", schedule(s, s.data("match"), LocalDate.now(), first, days));
        });
    }

    /**
     * One entry per day from first for days days: {"date", "matches"}, each match in the keys of the
     * app's LeagueMatchItem. A match's dayOffset counts from today; its time is local.
     */
    static JsonArray schedule(BackendServer s, JsonObject data, LocalDate today, LocalDate first, int days) {
        JsonObject teams = data.getAsJsonObject("teams");
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        for (int d = 0; d < days; d++) {
            LocalDate day = first.plusDays(d);
            JsonArray matches = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("matches")) {
                JsonObject m = e.getAsJsonObject();
                if (!today.plusDays(m.get("dayOffset").getAsInt()).equals(day)) {
                    continue;
                }
                long kickOff = day.atTime(LocalTime.parse(m.get("time").getAsString()))
                        .atZone(ZoneId.systemDefault()).toEpochSecond();
                boolean played = kickOff < now;
                JsonObject match = new JsonObject();
                match.addProperty("id", m.get("id").getAsLong());
                match.addProperty("kickOffTimeSecs", kickOff);
                match.addProperty("status", played ? "complete" : "scheduled");
                for (String side : new String[]{"home", "away"}) {
                    String teamId = m.get(side).getAsString();
                    match.addProperty(side + "Id", Long.parseLong(teamId));
                    match.addProperty(side + "Name", teams.getAsJsonObject(teamId).get("name").getAsString());
                    match.addProperty(side + "LogoUrl", s.address() + "files/match/" + teamId + ".png");
                    match.addProperty(side + "GoalCount", played ? m.get(side + "Goals").getAsInt() : 0);
                }
                matches.add(match);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", day.toString());
            entry.add("matches", matches);
            out.add(entry);
        }
        return out;
    }
}
