/*
 * Adds the detail fields to a list entry's fields, and Gson fills these public fields by name from
 * the detail response that ShoppingRepository reads.
 */
package unnamed;

import java.util.List;

/** The details of a goods entry: its pictures, description and the QR code that leads to buying it. */
public class ShoppingDetail extends ShoppingItem {
    public String description;
    public List<String> images;
    public String qrCodeUrl;

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
