package android.media.ViviTV.activity;

import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import unnamed.ClassTagProvider;

/**
 * Landscape screen opened by startWithOptions in kids mode. It has no search or favorites
 * handling, and the search button gets no tag here.
 */
public class TypeDetailsActivityLandV2 extends TypeDetailsActivity {

    /* This TextView variable represents category title. */
    public TextView categoryTitle;

    /* This TextView variable represents page tip. */
    public TextView categoryPageTip;
    public TextView pageTip;

    /* This RelativeLayout variable represents right wrapper. */
    public RelativeLayout rightWrapper;

    /**
     * Unlike the landscape version, the margins are adjusted whether or not search is enabled.
     */
    private void adjustMargins() {
        RelativeLayout.LayoutParams params;

        /* Update params for typeName. */
        params = (RelativeLayout.LayoutParams) typeName.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelOffset( ClassTagProvider.isTitleBarVisible() ? R.dimen.dimen_24dp_sw_320_dp : R.dimen.dimen_8dp_sw_320_dp );
        typeName.setLayoutParams( params );
        
        /* Update params for rightWrapper. */
        params = (RelativeLayout.LayoutParams) rightWrapper.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelOffset( ClassTagProvider.isTitleBarVisible() ? R.dimen.dimen_24dp_sw_320_dp : R.dimen.dimen_8dp_sw_320_dp );
        rightWrapper.setLayoutParams( params );
    }

    /**
     * Show TitleBar depending on flag.
     *
     */
    private void showTitleBar() {
        View rootView = findViewById( R.id.rl_title_bar );

        /* Process only if rootView is not null. */
        if ( rootView != null ) {
            rootView.setVisibility( ClassTagProvider.isTitleBarVisible() ? View.VISIBLE : View.GONE );
        }
    }

    //================================================================
    //
    //    Implementation of PageListener
    //
    //================================================================

    @Override
    public void updatePage( int index, int total ) {
        // Page updates can arrive before initLayoutViews has found pageTip.
        if ( pageTip == null ) {
            return;
        }
        
        /* Declare a variable to store string. */
        String str;

        /* View receiving the final text. */
        TextView target = pageTip;
        
        // With valid numbers, index 3 of total 12 puts "3/12" in pageTip and " (3/12)" in
        // categoryPageTip. Otherwise only pageTip is cleared, and categoryPageTip keeps its last
        // text.
        if ( index > 0 && total > 0 ) {
            /* Set str to formatted string with index and total. */
            str = String.format( Locale.CHINA , "%d/%d", index, total );
            
            /* Update pageTip. */
            pageTip.setText( str );
            
            /* Set str to formatted string with index and total. */
            target = categoryPageTip;
            str = String.format( Locale.CHINA , " (%d/%d)", index, total );
        }
        else {
            str = "";
        }
        
        /* Update categoryPageTip, or clear pageTip. */
        target.setText( str );
    }

    /**
     * Builds "type > category" from typeName's current text. Empty names and names containing
     * "All" leave the title unchanged.
     */
    @Override
    public void updateCategoryTitle( String categoryName ) {
        /* Process only if categoryName is not null or empty. */
        if ( TextUtils.isEmpty( categoryName ) ) {
            return;
        }
        
        /* Do nothing if categoryName contains "All". */
        if ( categoryName.contains( "All" ) ) {
            return;
        }
        
        /* Update categoryTitle. */
        categoryTitle.setText( String.format( "%s > %s", typeName.getText().toString(), categoryName ) );
    }

    //================================================================
    //
    //    Implementation of abstract methods
    //
    //================================================================

    @Override
    public void initLayoutViews() {
        /* Set references. */
        categoryTitle = findViewById( R.id.tv_category );
        categoryPageTip = findViewById( R.id.tv_category_page_tip );
        // categoryPageTip is not hidden by pageTipEnabled; only pageTip is.
        pageTip = findViewById( R.id.tv_page_tip );
        
        /* Set visibility. */
        pageTip.setVisibility( MainApp.pageTipEnabled ? View.VISIBLE : View.GONE );

        rightWrapper = findViewById( R.id.rl_right_wrapper );

        showTitleBar();
        adjustMargins();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_type_details_land_v2;
    }

    @Override
    public void onExtraClick( View v ) {
        /* Default, do nothing. */
    }

    @Override
    public boolean isTopicListEnabled() {
        return true;
    }

    //================================================================
    //
    //    Activity Life Circle
    //
    //================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        super.onCreate(savedInstanceState);
    }
}
