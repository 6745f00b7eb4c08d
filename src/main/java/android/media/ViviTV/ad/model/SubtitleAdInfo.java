/*
 * Extends the base JSON reading with marquee settings. The colour is parsed by Color.parseColor;
 * speed and typeface are opt reads that keep their defaults, 1 and an empty string.
 */
package android.media.ViviTV.ad.model;

import android.graphics.Color;

import org.json.JSONObject;

/** A text ad that scrolls in the marquee line: its text, colour, speed and typeface name. */
public class SubtitleAdInfo extends BaseAdInfo {
    public int textColor = Color.WHITE;
    public int textSpeed = 1;
    public String typeface = "";

    /** Also reads "color" (#RRGGBB), "speed" and "typeface"; a colour that does not parse keeps white. */
    @Override
    public void assignFromJson(JSONObject json) {
        // The base fields are read first; a null json returns here after the base has also ignored
        // it.
        super.assignFromJson(json);
        if (json == null) {
            return;
        }
        try {
            // A missing color key falls back to "#FFFFFF", so it yields white rather than the
            // previous textColor.
            textColor = Color.parseColor(json.optString("color", "#FFFFFF"));
        } catch (IllegalArgumentException e) {
            textColor = Color.WHITE;
        }
        textSpeed = json.optInt("speed", textSpeed);
        typeface = json.optString("typeface", typeface);
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSpeed() {
        return textSpeed;
    }

    public String getTypeface() {
        return typeface;
    }
}
