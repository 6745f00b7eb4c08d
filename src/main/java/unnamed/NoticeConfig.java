/*
 * Holds the notice board settings: a single text, an interval and an optional message list.
 */
package unnamed;

import java.util.List;

/** The home notice board: a single text, or a list of timed messages shown in turn every interval seconds. */
public class NoticeConfig {
    private String text;
    private int interval;
    private List<NoticeMessage> messages;

    public String getText() {
        // Null text becomes "", so callers can show it without a check.
        return text == null ? "" : text;
    }

    public int getInterval() {
        return interval;
    }

    public boolean hasMessageList() {
        // A null list and an empty list both count as no list.
        return messages != null && !messages.isEmpty();
    }

    public List<NoticeMessage> getMessages() {
        return messages;
    }
}
