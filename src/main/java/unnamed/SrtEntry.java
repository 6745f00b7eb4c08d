/*
 * Immutable timing and text of one subtitle as parseSrt builds it, and that parser's map keys each
 * entry by its start value.
 */
package unnamed;

/** One subtitle of an SRT file: from start to end (ms) the text shows. */
public class SrtEntry {
    public final int start;
    public final int end;
    public final String text;

    public SrtEntry(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }
}
