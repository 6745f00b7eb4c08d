/*
 * Adds the price text to a list entry, and Gson fills it by name.
 */
package unnamed;

/** A goods entry of the shopping section's list, with its price. */
public class ShoppingItem extends ItemData {
    public String price;

    public String getPrice() {
        return price;
    }
}
