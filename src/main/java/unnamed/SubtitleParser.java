/*
 * Gets the subtitle tracks for a video and parses SRT text. fetchSubtitles sends the video URL to
 * the subtitle list endpoint and maps each JSON item to a DataSourceTask with its language, name
 * and url. parseSrt splits the text into blocks separated by blank lines and reads the first time
 * line of each block. The rest of the block becomes that entry's text.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/** Subtitles of a video: the tracks the server has for it, and the entries of an SRT file. */
public final class SubtitleParser {
    /**
     * Matches "h:mm:ss,mmm --> h:mm:ss,mmm", with ',' or '.' before the milliseconds and any
     * spaces around the arrow. Groups 1 to 4 hold the start, and groups 5 to 8 hold the end.
     */
    private static final Pattern TIME = Pattern.compile(
            "(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})");

    private SubtitleParser() {
    }

    /** Asks the server which subtitle tracks it has for the video playing from vodUrl (blocking). */
    public static ArrayList<DataSourceTask> fetchSubtitles(String vodUrl) throws Exception {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("url", vodUrl));
        HttpResponse response = HttpClient.request(ApiConfig.getSubtitleListUrl(), params);
        ArrayList<DataSourceTask> tracks = new ArrayList<>();
        // An absent or failed response gives an empty list, while malformed JSON data throws to
        // the caller.
        if (response == null || !response.isSuccess()) {
            return tracks;
        }
        JSONArray array = new JSONArray(response.getData("[]"));
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            DataSourceTask track = new DataSourceTask();
            // optString with "" as the default leaves a missing field empty instead of failing the
            // whole list.
            track.languageCode = item.optString("lang", "");
            track.name = item.optString("name", "");
            track.url = item.optString("url", "");
            tracks.add(track);
        }
        return tracks;
    }

    /** The entries of an SRT text by start time; blocks without a valid time line are skipped. */
    public static Map<Integer, SrtEntry> parseSrt(String text) {
        Map<Integer, SrtEntry> entries = new TreeMap<>();
        if (text == null) {
            return entries;
        }
        // Removing '\r' first lets CRLF text split too, and a separating blank line may contain
        // spaces.
        for (String block : text.replace("\r", "").split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            // Lines before the time line, such as the cue number, are skipped, and only the first
            // time line of a block counts.
            for (int i = 0; i < lines.length; i++) {
                Matcher m = TIME.matcher(lines[i]);
                if (!m.find()) {
                    continue;
                }
                int start = millis(m, 1);
                int end = millis(m, 5);
                StringBuilder body = new StringBuilder();
                // All following lines form the text, joined with '\n'; a time line with nothing
                // after it gives empty text.
                for (int j = i + 1; j < lines.length; j++) {
                    if (body.length() > 0) {
                        body.append('\n');
                    }
                    body.append(lines[j]);
                }
                // The TreeMap keyed by start keeps entries in time order, and a later block with
                // the same start replaces the earlier one.
                entries.put(start, new SrtEntry(start, end, body.toString()));
                break;
            }
        }
        return entries;
    }

    /**
     * Reads four groups from the given one as hours, minutes, seconds and milliseconds; for
     * example, "01:02:03,456" gives ((1*60+2)*60+3)*1000+456 = 3723456.
     */
    private static int millis(Matcher m, int group) {
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }
}
