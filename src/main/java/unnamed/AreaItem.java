/*
 * An immutable pair of a name and an id.
 */
package unnamed;

/** One area of the user registration form: its name and the id sent as AreaID. */
public class AreaItem {
    private final String name;
    private final String id;

    public AreaItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // The spinner adapter shows this text, so each row displays the area's name.
        return name;
    }
}
