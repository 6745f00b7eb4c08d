/*
 * Uses the platform's simple spinner layouts, which show each item's toString; AreaItem returns
 * its name there.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The area list of the user registration form's spinner, showing each area's name. */
public class AreaAdapter extends ArrayAdapter<AreaItem> {
    public AreaAdapter(Context context, List<AreaItem> areas) {
        super(context, android.R.layout.simple_spinner_item, areas);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
