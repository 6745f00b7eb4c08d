/*
 * Holds the fixed table of display languages and looks entries up by saved id or by position. A
 * caller turns a saved id into an entry in two steps: indexOf(id) gives the position, then
 * getLanguageAt(position, fallback) gives the entry. When the id is unknown, indexOf gives -1 and
 * getLanguageAt returns fallback.
 */
package unnamed;

import android.media.ViviTV.R;

import java.util.Locale;

/**
 * The languages the app can be shown in, in the order the language setting steps through them.
 * Each has the id saved as the language setting ("langID", also the id of the channel names'
 * language) and the locale the resources are chosen by; id 0 follows the system.
 */
public final class LanguageManager {
    /** One language: its id (the tag saved by the setting), its name and its locale. */
    public static final class LanguageItem {
        private final int tagId;
        private final int nameResId;
        private final Locale locale;

        LanguageItem(int tagId, int nameResId, Locale locale) {
            this.tagId = tagId;
            this.nameResId = nameResId;
            this.locale = locale;
        }

        public int getTagId() {
            return tagId;
        }

        public int getNameResId() {
            return nameResId;
        }

        /** The locale to show, or null to follow the system. */
        public Locale getLocale() {
            return locale;
        }
    }

    /**
     * Ids equal positions here, so indexOf(3) gives 3 (English); the positions also follow the
     * order of Languages.Language's constants. Adding an entry changes getCount and so how far the
     * setting steps.
     */
    private static final LanguageItem[] LANGUAGES = {
            new LanguageItem(0, R.string.language_follow_system, null),
            new LanguageItem(1, R.string.language_chs, Locale.SIMPLIFIED_CHINESE),
            new LanguageItem(2, R.string.language_cht, Locale.TRADITIONAL_CHINESE),
            new LanguageItem(3, R.string.language_english, Locale.ENGLISH),
            new LanguageItem(4, R.string.language_brazil, new Locale("pt", "BR")),
            new LanguageItem(5, R.string.language_khmer, new Locale("km")),
            new LanguageItem(6, R.string.language_korean, Locale.KOREAN),
            new LanguageItem(7, R.string.language_malay, new Locale("ms")),
            new LanguageItem(8, R.string.language_vietnamese, new Locale("vi")),
    };

    private LanguageManager() {
    }

    public static int getCount() {
        return LANGUAGES.length;
    }

    /** The position of the language with this id, or -1. */
    public static int indexOf(int tagId) {
        // A linear scan that returns the first entry with the id; an unknown id such as 9 gives
        // -1.
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].tagId == tagId) {
                return i;
            }
        }
        return -1;
    }

    /** The language at this position, or fallback when there is none. */
    public static LanguageItem getLanguageAt(int index, LanguageItem fallback) {
        // Both bounds are checked, so -1 from indexOf or a position past the last entry returns
        // fallback, which may itself be null.
        return index >= 0 && index < LANGUAGES.length ? LANGUAGES[index] : fallback;
    }
}
