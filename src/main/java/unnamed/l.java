package unnamed;

/** Holder of the language enum of model/LanguageItem. */
public final class l {
    private l() {
    }

    /** The app's display languages, in LanguageManager's order; FOLLOW_SYSTEM follows the system. */
    public enum a {
        FOLLOW_SYSTEM, CHS, CHT, ENGLISH, BRAZIL, KHMER, KOREAN, MALAY, VIETNAMESE
    }
}
