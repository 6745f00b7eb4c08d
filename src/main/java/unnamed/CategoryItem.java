/*
 * Serializable holder for one category entry; getCode falls back to the id, so a server answer
 * without a code still yields a usable topic code.
 */
package unnamed;

import java.io.Serializable;

/** One entry of a video type's category lists (a topic, a sub-category, an area ...): id, code, name and image. */
public class CategoryItem implements Serializable {
    public String id;
    public String code;
    public String name;
    public String imageUrl;

    /** The code that a requested topic names; the id when the server sent no code. */
    public String getCode() {
        return code != null ? code : id;
    }
}
