package unnamed;

/** Hash step of a value class: adds the string's hash to the hash so far and multiplies for the next field. */
public final class HashCodes {
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
