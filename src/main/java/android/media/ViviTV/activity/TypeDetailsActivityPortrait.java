/*
 * Portrait version of the type details screen. It adds no views or clicks of its own and disables
 * topic preselection, so renderCategories always opens the first tab. After the base setup it sets
 * the screen title from the type's name, or a default string when the name is missing.
 */
package android.media.ViviTV.activity;

import android.content.pm.ActivityInfo;
import android.media.ViviTV.R;
import android.media.ViviTV.model.VideoTypeInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

public class TypeDetailsActivityPortrait extends TypeDetailsActivity {

    //================================================================
    //
    //    Implementation of TypeDetailsActivity's abstract methods
    //
    //================================================================

    @Override
    public void initLayoutViews() {
        /* No extra work is needed here. */
    }

    @Override
    public int getLayoutResId() {
        return R.layout.type_details;
    }

    @Override
    public void updateCategoryTitle(String categoryName) {
        /* Default, do nothing. */
    }

    @Override
    public void onExtraClick(View v) {
        /* Default, do nothing. */
    }

    /**
     * false makes renderCategories ignore the requested theme type.
     */
    @Override
    public boolean isTopicListEnabled() {
        /* Topic list is disabled in portrait mode. */
        return false;
    }

    //================================================================
    //
    //    Activity Life Circle
    //
    //================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        super.onCreate(savedInstanceState);
        VideoTypeInfo type = videoType;
        // The type may be null when the intent carried none; that case and an empty name both use
        // the default title string.
        String title = type != null && !TextUtils.isEmpty( type.getName() ) ? type.getName() : getString( R.string.title_type_details_default );
        setTitleText( title );
    }
}
