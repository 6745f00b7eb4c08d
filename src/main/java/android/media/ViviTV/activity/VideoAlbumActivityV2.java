/*
 * Supplies VideoAlbumActivityVideoAlbumActivityBase with this page's layout and its phone or TV
 * mode, and fills two views from album. The tags line gets album.typeName. The no-recommendation
 * notice is visible exactly when album.recommends is null or empty, and gone otherwise.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.view.View;
import android.widget.TextView;

/**
 * The album page: the base page's embedded player, episode and season lists, with the album's
 * tags and its recommendation area below the player.
 */
public class VideoAlbumActivityV2 extends VideoAlbumActivityBase {
    @Override
    public int getLayoutResId() {
        return R.layout.layout_activity_video_album;
    }

    /** The tags line shows the album's type; without recommended albums their notice shows. */
    @Override
    public void initViews() {
        TextView tags = findViewById(R.id.tv_tags_layout_activity_video_album);
        // Each view is looked up and skipped when the layout lacks it, so a layout without the
        // tags line or the notice still works.
        if (tags != null) {
            tags.setText(album.typeName);
        }
        TextView noRecommend = findViewById(R.id.tv_no_recommend_album_layout_activity_video_album);
        if (noRecommend != null) {
            noRecommend.setVisibility(album.recommends == null || album.recommends.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isPhoneMode() {
        // Phone mode holds exactly when MainApp.isTvDevice is false.
        return !MainApp.isTvDevice;
    }
}
