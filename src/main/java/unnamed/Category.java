/*
 * Gson model of one home-page category, mapping the JSON keys "id" and "name" straight onto public
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** A video category of the home API. */
public class Category {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
