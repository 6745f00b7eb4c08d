/*
 * Landscape version of the type details screen. It forces landscape orientation before the base
 * onCreate and adds a favorites button, a page counter and search handling. It tags the search
 * button 999 so the base key listener recognises it, sets top margins from title-bar visibility,
 * and reroutes D-pad focus around the favorites button when it is hidden. The topic list is
 * enabled, so the requested topic is preselected.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.ClassTagProvider;

public class TypeDetailsActivityLand extends TypeDetailsActivity {

    public TextView favButton;
    public TextView pageTip;
    public RelativeLayout rightWrapper;

    //================================================================
    //
    //    Implementation of PageListener
    //
    //================================================================

    @Override
    public void updatePage(int index, int total) {
        // Returns early only when the page tip view was never found; it still receives text while
        // hidden.
        if (null == pageTip) {
            return;
        }
        String text;
        if (index > 0 && total > 0) {
            // For example, index 3 and total 12 give "3/12"; a zero or negative value in either
            // clears the text.
            text = String.format(Locale.CHINA, "%d/%d", index, total);
        } else {
            text = "";
        }
        pageTip.setText(text);
    }

    @Override
    public void updateCategoryTitle(String categoryName) {
        /* Default, do nothing. */
    }

    //================================================================
    //
    //    Implementation of TypeDetailsActivity's abstract methods
    //
    //================================================================

    @Override
    public void initLayoutViews() {
        /* Set references. */
        favButton = findViewById( R.id.tv_fav_layout_type_details );

        /* Set listeners. */
        favButton.setOnClickListener( this );

        /* Show or hide favButton based on feature switch. */
        favButton.setVisibility( MainApp.favoritesEnabled ? View.VISIBLE : View.GONE );

        /* Bind listeners. */
        searchButton.setOnClickListener( this );
        // The key listener is set again here; the click listener routes search clicks to
        // onExtraClick.
        searchButton.setOnKeyListener( searchKeyListener );
        searchButton.setOnFocusChangeListener( focusChangeListener );

        /* Set id. */
        searchButton.setTag( 999 );

        /* Set references. */
        pageTip = findViewById(R.id.tv_page_tip);
        pageTip.setVisibility(MainApp.pageTipEnabled ? View.VISIBLE : View.GONE);

        rightWrapper = findViewById( R.id.rl_right_wrapper );

        // Runs after the references above are set because adjustMargins reads favButton,
        // searchButton, typeName and rightWrapper.
        showTitleBar();
        adjustMargins();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.type_details_land;
    }

    @Override
    public void onExtraClick(View v) {
        /* Check which view is clicked. */
        if ( v == favButton ) {
            /* Launch FavVideoActivity by intent. */
            Intent intent = new Intent( this, FavVideoActivity.class );

            // The favorites screen is opened with favType 1.
            intent.putExtra( "favType", 1 );

            startActivity( intent );
        }
        else if ( v == searchButton ) {
            SearchActivityV3.launch( this );
        }
    }

    @Override
    public boolean isTopicListEnabled() {
        return true;
    }

    /**
     * Adjust margins of view related for top menu layout.
     *
     */
    public final void adjustMargins() {
        // With search disabled the button is hidden and the method returns, so the margin changes
        // and focus rerouting below are skipped.
        if ( !MainApp.searchEnabled ) {
            searchButton.setVisibility( View.GONE );

            return;
        }

        RelativeLayout.LayoutParams params;

        /* Update params for typeName. */
        params = (RelativeLayout.LayoutParams) typeName.getLayoutParams();
        // The larger top margin is used when the title bar is visible, the smaller one when it is
        // hidden.
        params.topMargin = getResources().getDimensionPixelOffset( ClassTagProvider.isTitleBarVisible() ? R.dimen.dimen_24dp_sw_320_dp : R.dimen.dimen_8dp_sw_320_dp );
        typeName.setLayoutParams( params );

        /* Update params for rightWrapper. */
        params = (RelativeLayout.LayoutParams) rightWrapper.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelOffset( ClassTagProvider.isTitleBarVisible() ? R.dimen.dimen_24dp_sw_320_dp : R.dimen.dimen_8dp_sw_320_dp );
        rightWrapper.setLayoutParams( params );

        /* If favorites are disabled, change focus settings. */
        if ( !MainApp.favoritesEnabled ) {
            // With favorites hidden, search's down target and the "all" button's up target take
            // over the favorites button's targets, so D-pad moves skip the gone view.
            searchButton.setNextFocusDownId( favButton.getNextFocusDownId() );
            allButton.setNextFocusUpId( favButton.getNextFocusUpId() );
        }
    }

    /**
     * Show TitleBar depending on flag.
     *
     */
    public final void showTitleBar() {
        View rootView = findViewById( R.id.rl_title_bar );

        /* Process only if rootView is not null. */
        if ( rootView != null ) {
            rootView.setVisibility( ClassTagProvider.isTitleBarVisible() ? View.VISIBLE : View.GONE );
        }
    }

    //================================================================
    //
    //    Activity Life Circle
    //
    //================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, which sets the layout and starts
        // loading.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        super.onCreate(savedInstanceState);
    }
}
