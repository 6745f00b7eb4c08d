/*
 * Only wraps the Language enum; the holder has a private constructor, so it cannot be created from
 * outside.
 */
package unnamed;

/** Holder of the language enum of model/LanguageItem. */
public final class Languages {
    private Languages() {
    }

    /** The app's display languages, in LanguageManager's order; FOLLOW_SYSTEM follows the system. */
    public enum Language {
        FOLLOW_SYSTEM, CHS, CHT, ENGLISH, BRAZIL, KHMER, KOREAN, MALAY, VIETNAMESE
    }
}
