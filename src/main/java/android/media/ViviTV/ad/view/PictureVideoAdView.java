/*
 * Stacks three children in a FrameLayout: the video view, the image view over it, and the
 * countdown text at the top right. Because of this order, later children draw over earlier ones.
 * play always resets first, then uses MainApp.isImageUrl to choose between loading the image with
 * Picasso and showing and starting the video view. The caller drives the countdown through
 * setCountDownText, and playing keeps the last URL for getPlayingUrl.
 */
package android.media.ViviTV.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * The ad area over the player: an image ad (loaded with Picasso) or a video ad (played in its own
 * video view), with the seconds left shown in a corner.
 */
public class PictureVideoAdView extends FrameLayout {
    public final ImageView imageView;
    public final TordarelVideoView videoView;
    public final TextView countDownView;
    public String playing;

    public PictureVideoAdView(Context context) {
        this(context, null);
    }

    public PictureVideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The video view starts hidden; only play's video branch makes it visible.
        videoView = new TordarelVideoView(context, false);
        videoView.setVisibility(View.GONE);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image view is not hidden by reset, only emptied. play's video branch hides it so the
        // video shows through.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countDownView = new TextView(context);
        countDownView.setTextColor(Color.WHITE);
        // A translucent dark background keeps the white countdown readable over any ad.
        countDownView.setBackgroundColor(0x99000000);
        addView(countDownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    /** Shows the ad at url: an image URL as an image, anything else as a video played from its start. */
    public void play(String url) {
        // Stops any earlier ad before the new one starts. An empty url leaves the view cleared
        // with playing null.
        reset();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        playing = url;
        if (MainApp.isImageUrl(url)) {
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(url).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // A value starting with "/" is treated as a local file path, for example
            // "/data/ad.mp4" becomes a file URI; anything else is parsed as a URI as given.
            videoView.setVideoURI(url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url));
            videoView.start();
        }
    }

    /** What play was last given, null after reset. */
    public String getPlayingUrl() {
        return playing;
    }

    /** Stops and clears the ad shown. */
    public void reset() {
        playing = null;
        videoView.stopPlayback();
        videoView.setVisibility(View.GONE);
        imageView.setImageDrawable(null);
        // The countdown is blanked as well, so a new ad does not show the old ad's remaining
        // seconds.
        countDownView.setText("");
    }

    /** Lays the ad out again for a new player size. */
    public void refreshLayout() {
        requestLayout();
    }

    public void setCountDownText(String text) {
        countDownView.setText(text);
    }
}
