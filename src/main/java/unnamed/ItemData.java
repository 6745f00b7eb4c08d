package unnamed;

/** One entry of a home section's list: its id, title and image. */
public class ItemData implements java.io.Serializable {
    public long id;
    public String title;
    public String imageUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
