/*
 * Holds one welcome message read from JSON, with its display window, text size, scroll speed and
 * colour string, and derives typed values from those strings on demand. The time getters parse
 * each string once and cache the Date, substituting a moment ten years before now when the string
 * is empty or unparseable. canPlayNow compares the current time against both dates. getItemId and
 * getTextColor also compute once and cache, so setters should run before the first getter call.
 */
package android.media.ViviTV.model;

import android.graphics.Color;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import com.alibaba.fastjson.annotation.JSONField;
import unnamed.Md5Utils;

public class WelcomeWordItem {

    /**
     * Shared by both time getters; a string must match this pattern exactly, otherwise parsing
     * fails and the fallback date is used.
     */
    private static SimpleDateFormat DATE_FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Splits an rgba string on brackets and commas: "rgba(255,0,0,0.5)" becomes ["rgba", "255",
     * "0", "0", "0.5"], because split drops the empty piece after ")".
     */
    private static Pattern PATTERN_COLOR = Pattern.compile("[\\(\\,]|[\\,\\)]");

    @JSONField(name = "WelcomeWord")
    private String content; // 内容

    @JSONField(name = "StartTime")
    private String startTimeStr; // 开始时间

    @JSONField(name = "EndTime")
    private String endTimeStr; // 结束时间

    @JSONField(name = "TextSize")
    private int textSize; // 字体尺寸

    @JSONField(name = "TextSpeed")
    private int textSpeed; // 滚动速度

    @JSONField(name = "Color")
    private String colorString;

    @JSONField(serialize = false, deserialize = false)
    private Date startTime;

    @JSONField(serialize = false, deserialize = false)
    private Date endTime;

    /**
     * Zero means not yet computed, so a parsed colour that is itself 0 (alpha 0, black) is
     * recomputed on each call.
     */
    @JSONField(serialize = false, deserialize = false)
    private int textColor = 0;

    @JSONField(serialize = false, deserialize = false)
    private String itemId;

    /**
     * Ten years back from now: as an end time it has already passed, and as a start time it was
     * reached long ago.
     */
    private Date getDateInvalid() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.add(Calendar.YEAR, -10);
        return calendar.getTime();
    }

    /**
     * True only while now is strictly after the start and strictly before the end; a time equal to
     * either bound counts as not playable.
     */
    public boolean canPlayNow() {
        boolean canPlay;
        do {
            if (getStartTime() == null) {
                canPlay = false;
                break;
            }

            if (getEndTime() == null) {
                canPlay = false;
                break;
            }
            final Date now = new Date();

            if (!now.after(getStartTime())) {
                canPlay = false;
                break;
            }

            if (!now.before(getEndTime())) {
                canPlay = false;
                break;
            }

            canPlay = true;
        } while (false);
        return canPlay;
    }

    public String getColorString() {
        return colorString;
    }

    public String getContent() {
        return content;
    }

    public Date getEndTime() {
        if (null != endTime) {
            return endTime;
        }

        if (!TextUtils.isEmpty(getEndTimeStr())) {
            try {
                endTime = DATE_FMT.parse(getEndTimeStr());
            } catch (Exception e) {
                e.printStackTrace();
                // A malformed EndTime yields the past fallback, so the item never plays.
                endTime = getDateInvalid();
            }
        } else {
            endTime = getDateInvalid();
        }
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getItemId() {
        if (null != itemId) {
            return itemId;
        }
        // The key joins start, end and content with underscores, and a null field is formatted as
        // "null"; the result is cached, so later setter calls leave the id unchanged.
        itemId = Md5Utils.md5(String.format(Locale.CHINA, "%s_%s_%s", getStartTimeStr(), getEndTimeStr(), getContent()));
        return itemId;
    }

    public Date getStartTime() {
        if (null != startTime) {
            return startTime;
        }

        if (!TextUtils.isEmpty(getStartTimeStr())) {
            try {
                startTime = DATE_FMT.parse(getStartTimeStr());
            } catch (Exception e) {
                e.printStackTrace();
                startTime = getDateInvalid();
            }
        } else {
            startTime = getDateInvalid();
        }
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public int getTextColor() {
        // This check comes before the cache, so clearing the colour string returns white even
        // after a colour was cached.
        if (TextUtils.isEmpty(getColorString())) {
            return Color.WHITE;
        }

        if (0 != textColor) {
            return textColor;
        }

        try {
            // Any other form goes to Color.parseColor, whose result is not cached.
            if (!getColorString().startsWith("rgba")) {
                return Color.parseColor(getColorString());
            }
            // Spaces are removed first, so "rgba(1, 2, 3, 0.5)" splits the same way as the form
            // without spaces.
            String[] arr = PATTERN_COLOR.split(getColorString().replace(" ", ""));
            // Index 4 is read below, so a three-value "rgba(1,2,3)" passes this check, throws on
            // arr[4] and ends in the catch, which also yields white.
            if (arr.length < 4) {
                return Color.WHITE;
            }
            int r = Integer.parseInt(arr[1]);
            int g = Integer.parseInt(arr[2]);
            int b = Integer.parseInt(arr[3]);
            float a = Float.parseFloat(arr[4]);
            // Alpha is a fraction, scaled to 0-255 and truncated: 0.5 gives 127.
            textColor = Color.argb((int) (255 * a), r, g, b);
            return textColor;
        } catch (Exception e) {
            // Because white is cached here, a bad rgba string is parsed only once.
            textColor = Color.WHITE;
            return Color.WHITE;
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextSpeed() {
        return textSpeed;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextSpeed(int textSpeed) {
        this.textSpeed = textSpeed;
    }
}
