/*
 * Fills a video introduction screen from the inherited videoInfo. onCreateView inflates the
 * subclass layout, looks up the shared views and hides the cast views when the app-wide flag asks
 * for it. It then lets the subclass prepare its own views through initViews and binds the data,
 * with bindData ending in onDataBound. Long introductions are cut to two lines after layout and
 * end in a clickable link that opens the summary screen with the same videoInfo.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoSummaryActivity;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.BuilderHelper;
import unnamed.ConcatHelper;

public abstract class BaseVideoIntroductionFragment extends VideoSlaveFragment {
    public TextView areaView;
    public TextView actorsView;
    public TextView directorView;
    public TextView introduceView;
    public ImageView posterView;
    public TextView nameView;
    public TextView yearView;
    public RecyclerView starsView;
    public TextView playHeatView;
    public TextView gradeLabelView;
    public TextView gradeView;
    public Button moreButton;
    public LinearLayout starsContainer;
    public TextView starLabelView;
    public View view;

    /**
     * Subclasses return true to leave the poster view untouched during binding.
     */
    public boolean shouldHidePoster() {
        return false;
    }

    public abstract void onDataBound();

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout from getLayoutResId must contain these ids. bindData uses these views without
        // null checks, except directorView, and hideCastViewsIfNeeded uses all four cast views
        // when its flag is set.
        this.view = inflater.inflate(getLayoutResId(), null);
        posterView = (ImageView) view.findViewById(R.id.iv_poster_layout_fragment_video_introduction);
        nameView = (TextView) view.findViewById(R.id.tv_name_layout_fragment_video_introduction);
        yearView = (TextView) view.findViewById(R.id.tv_year_layout_fragment_video_introduction);
        areaView = (TextView) view.findViewById(R.id.tv_area_layout_fragment_video_introduction);
        directorView = (TextView) view.findViewById(R.id.tv_director_layout_fragment_video_introduction);
        actorsView = (TextView) view.findViewById(R.id.tv_actors_layout_fragment_video_introduction);
        introduceView = (TextView) view.findViewById(R.id.tv_introduce_layout_fragment_video_introduction);
        playHeatView = (TextView) view.findViewById(R.id.tv_play_heat);
        gradeView = (TextView) view.findViewById(R.id.tv_grade_layout_fragment_video_introduction);
        gradeLabelView = (TextView) view.findViewById(R.id.tv_grade_label_layout_fragment_video_introduction);
        starLabelView = (TextView) view.findViewById(R.id.tv_lbl_star);
        starsView = (RecyclerView) view.findViewById(R.id.rv_stars);
        moreButton = (Button) view.findViewById(R.id.btn_more);
        // Cast views are hidden before binding, and initViews runs before bindData so subclass
        // views are ready when onDataBound is called.
        hideCastViewsIfNeeded();
        initViews(view);
        bindData();
        return view;
    }

    public final void hideCastViewsIfNeeded() {
        if (MainApp.hideCastInfo) {
            directorView.setVisibility(View.GONE);
            actorsView.setVisibility(View.GONE);
            starLabelView.setVisibility(View.GONE);
            starsView.setVisibility(View.GONE);
        }
    }

    public abstract void initViews(View view);

    public abstract int getLayoutResId();

    public final void bindData() {
        // Without videoInfo nothing is bound and onDataBound is not called.
        if (videoInfo == null) {
            return;
        }
        if (!shouldHidePoster()) {
            RequestCreator requestCreator;
            // A null or empty poster URL shows the bundled default image. Otherwise the image is
            // resized to the two dimension resources and shows that default image while it loads.
            if (TextUtils.isEmpty(videoInfo.posterUrl)) {
                requestCreator = Picasso.with(getActivity()).load(R.drawable.default_film_img);
            } else {
                int width = getResources().getDimensionPixelOffset(R.dimen.dimen_101dp_sw_320_dp);
                int height = getResources().getDimensionPixelOffset(R.dimen.dimen_140dp_sw_320_dp);
                requestCreator = Picasso.with(getActivity())
                        .load(videoInfo.posterUrl)
                        .resize(width, height)
                        .placeholder(R.drawable.default_film_img);
            }
            requestCreator.into(posterView);
        }

        nameView.setText(videoInfo.name);
        // The year is set only when the value is longer than four characters, and then only its
        // first four are shown. A ten-character value shows its first four characters, while a
        // four-character value leaves the year view as it was.
        if (videoInfo.releaseDate != null && videoInfo.releaseDate.length() > 4) {
            yearView.setText(videoInfo.releaseDate.substring(0, 4));
        }
        areaView.setText(BuilderHelper.newBuilder("").append(videoInfo.area).toString());
        String directorName = TextUtils.isEmpty(videoInfo.director) ?
                getString(R.string.details_no_info) : videoInfo.director;

        if (directorView != null)
            directorView.setText(directorName);
        String actorsName = TextUtils.isEmpty(videoInfo.getActors()) ? getString(R.string.details_no_info) :
                videoInfo.getActors();
        actorsView.setText(actorsName);
        final String introduction = TextUtils.isEmpty(videoInfo.introduction) ? getString(R.string.details_no_info) :
                videoInfo.introduction.trim();
        introduceView.setText(introduction);
        // Once laid out, cut the introduction after two lines and append a clickable "more" link
        introduceView.post(new Runnable() {
            @Override
            public void run() {
                // The layout can still be null here, and in that case the text is left uncut.
                final Layout layout = introduceView.getLayout();
                int lineCount = introduceView.getLineCount();
                if (lineCount > 2 && layout != null) {
                    introduceView.setEllipsize(TextUtils.TruncateAt.END);
                    // getLineEnd(1) is the character offset where the second line ends, and ten
                    // characters are dropped before it to make room for the seven-character
                    // suffix. If the second line ends at offset 80, shortStr is the first 70
                    // characters and the full text is 77 characters long.
                    int lineEnd = layout.getLineEnd(1);
                    final String shortStr = introduction.substring(0, lineEnd - 10);
                    final String expandTxt = "...Mais";
                    String fullText = ConcatHelper.concat(shortStr, expandTxt);
                    final SpannableString ellipsizedText = new SpannableString(fullText);
                    // The span covers only the appended suffix, from shortStr.length() to the end,
                    // so in that example offsets 70 up to 77 respond to clicks.
                    ellipsizedText.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            openSummary();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(getResources().getColor(R.color.white));
                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }, shortStr.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A ClickableSpan only receives clicks when the TextView uses
                    // LinkMovementMethod.
                    introduceView.setMovementMethod(LinkMovementMethod.getInstance());
                    introduceView.setText(ellipsizedText);
                    introduceView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            // On focus, the last four characters (the word after the dots) are
                            // recoloured with the highlight colour, and copying the current text
                            // keeps the clickable span. Losing focus restores the unhighlighted
                            // text.
                            if (hasFocus) {
                                SpannableString hoverText = new SpannableString(
                                        introduceView.getText());
                                hoverText.setSpan(
                                        new ForegroundColorSpan(
                                                getResources().getColor(R.color.theme_highlight)),
                                        hoverText.length() - 4,
                                        hoverText.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                introduceView.setText(hoverText);
                            } else {
                                introduceView.setText(ellipsizedText);
                            }
                        }
                    });
                }
            }
        });
        // The play count is shown only when the app flag is set; otherwise the view keeps the
        // visibility set in its layout.
        if (MainApp.showPlayVolume) {
            playHeatView.setVisibility(View.VISIBLE);
            playHeatView.setText(getString(R.string.playback_volume)
                    + videoInfo.getPlayCount());
        }
        if (!TextUtils.isEmpty(videoInfo.getGrade())) {
            gradeView.setText(videoInfo.getGrade());
        } else {
            gradeView.setText(getString(R.string.details_no_info));
        }
        // Called last so that subclasses see every shared view already filled.
        onDataBound();
    }

    /**
     * Passes the same videoInfo to the summary screen under the videoInfo extra key.
     */
    public void openSummary() {
        Intent intent = new Intent();
        intent.putExtra("videoInfo", videoInfo);
        intent.setClass(getActivity(), VideoSummaryActivity.class);
        startActivity(intent);
    }
}
