/*
 * Gives typed access to the views of the operation window layout: a SeekBar, four Buttons, a
 * HorizontalRecyclerView, nine ImageButtons, seven TextViews, LinearLayout and RelativeLayout
 * containers, a RatioImageView, and ten ImageView fields numbered voice1 to voice10. A caller gets
 * a binding from an inflate overload, which inflates the layout and passes the root to bind, or
 * calls bind on a root inflated elsewhere. bind runs forty-one id lookups as nested null checks
 * and builds the binding only when all of them succeed. Otherwise it throws a NullPointerException
 * naming the first id not found. The root must be a RelativeLayout and is stored as both rootView
 * and rootLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

/**
 * All forty-three fields are final and set only by the constructor, so a binding never changes
 * after bind returns it.
 */
public final class LayoutVodOperationWindowBinding implements ViewBinding{

    /**
     * The root handed to bind; getRoot and getRootRelativeLayout both return it, and rootLayout
     * points at the same view.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed only as View, so bind accepts a view of any class under this id. Callers must cast to
     * use anything beyond View methods.
     */
    @NonNull
    public final View anchor;

    /**
     * One of four Button fields; bind finds them in the order btn_quality, btn_scale_mode,
     * btn_speed, btn_subtitle.
     */
    @NonNull
    public final Button btnQuality;

    @NonNull
    public final Button btnScaleMode;

    @NonNull
    public final Button btnSpeed;

    @NonNull
    public final Button btnSubtitle;

    /**
     * HorizontalRecyclerView is a class from this app's widget package. bind requires the view
     * under hrv_bottom to be that class or a subclass.
     */
    @NonNull
    public final HorizontalRecyclerView hrvBottom;

    /**
     * Declared as ImageView, unlike the ImageButton fields around it. An ImageButton in the layout
     * still satisfies it, since ImageButton extends ImageView, but callers get only ImageView
     * methods without a cast.
     */
    @NonNull
    public final ImageView ibFullScreen;

    /**
     * ibNextEpisode and ibNextEpisodeYtb are distinct views with distinct ids, and bind requires
     * both to be present.
     */
    @NonNull
    public final ImageButton ibNextEpisode;

    @NonNull
    public final ImageButton ibNextEpisodeYtb;

    @NonNull
    public final ImageButton ibPlay;

    @NonNull
    public final ImageButton ibPlayYtb;

    @NonNull
    public final ImageButton ibPrevEpisode;

    @NonNull
    public final ImageButton ibPrevEpisodeYtb;

    @NonNull
    public final ImageButton ibVoiceLeft;

    @NonNull
    public final ImageButton ibVoiceRight;

    /**
     * RatioImageView comes from the imported ratiolayout library; the view under iv_ad must be
     * that class or a subclass.
     */
    @NonNull
    public final RatioImageView ivAd;

    @NonNull
    public final ImageView ivYoutubeLabel;

    /**
     * llAdWrapper and llVoice are the two LinearLayout fields, and bind requires both.
     */
    @NonNull
    public final LinearLayout llAdWrapper;

    @NonNull
    public final LinearLayout llVoice;

    /**
     * rlButtonWrapper, rlButtonWrapperYoutube and rlSeekBarWrapper are found by id, while
     * rootLayout, also a RelativeLayout, is the root itself.
     */
    @NonNull
    public final RelativeLayout rlButtonWrapper;

    @NonNull
    public final RelativeLayout rlButtonWrapperYoutube;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it is
     * never a child view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlSeekBarWrapper;

    /**
     * A platform SeekBar; this class only exposes it and sets no listener or range on it.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * Typed as ImageButton, so it has no setText; code that expects a TextView here will not
     * compile.
     */
    @NonNull
    public final ImageButton tvBack;

    /**
     * tvCurrentTime and tvCurrentTimeYtb are separate TextViews, and bind requires both ids in the
     * layout.
     */
    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvCurrentTimeYtb;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDurationYtb;

    /**
     * A TextView that bind requires like the others; this class reads and writes nothing on it.
     */
    @NonNull
    public final TextView tvOccupy;

    @NonNull
    public final TextView tvSpeedUpPlayFlag;

    @NonNull
    public final TextView tvTitle;

    /**
     * voice1 through voice10 are ten separate fields rather than an array, so code that walks them
     * in order has to list each one.
     */
    @NonNull
    public final ImageView voice1;

    @NonNull
    public final ImageView voice2;

    @NonNull
    public final ImageView voice3;

    @NonNull
    public final ImageView voice4;

    @NonNull
    public final ImageView voice5;

    @NonNull
    public final ImageView voice6;

    @NonNull
    public final ImageView voice7;

    @NonNull
    public final ImageView voice8;

    @NonNull
    public final ImageView voice9;

    /**
     * Declared last, but in the constructor's parameter list it comes second among the voice
     * views, directly after voice1.
     */
    @NonNull
    public final ImageView voice10;

    /**
     * Parameter order differs from field order. voice10 sits right after voice1 and before voice2
     * to voice9, the same order in which bind finds them, so positional callers must follow it.
     * rootLayout is also a parameter even though it is the root.
     */
    public LayoutVodOperationWindowBinding(@NonNull RelativeLayout rootView, @NonNull View anchor,
        @NonNull Button btnQuality, @NonNull Button btnScaleMode, @NonNull Button btnSpeed,
        @NonNull Button btnSubtitle, @NonNull HorizontalRecyclerView hrvBottom,
        @NonNull ImageView ibFullScreen, @NonNull ImageButton ibNextEpisode,
        @NonNull ImageButton ibNextEpisodeYtb, @NonNull ImageButton ibPlay,
        @NonNull ImageButton ibPlayYtb, @NonNull ImageButton ibPrevEpisode,
        @NonNull ImageButton ibPrevEpisodeYtb, @NonNull ImageButton ibVoiceLeft,
        @NonNull ImageButton ibVoiceRight, @NonNull RatioImageView ivAd,
        @NonNull ImageView ivYoutubeLabel, @NonNull LinearLayout llAdWrapper,
        @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlButtonWrapper,
        @NonNull RelativeLayout rlButtonWrapperYoutube, @NonNull RelativeLayout rootLayout,
        @NonNull RelativeLayout rlSeekBarWrapper, @NonNull SeekBar seekBar,
        @NonNull ImageButton tvBack, @NonNull TextView tvCurrentTime,
        @NonNull TextView tvCurrentTimeYtb, @NonNull TextView tvDuration,
        @NonNull TextView tvDurationYtb, @NonNull TextView tvOccupy,
        @NonNull TextView tvSpeedUpPlayFlag, @NonNull TextView tvTitle, @NonNull ImageView voice1,
        @NonNull ImageView voice10, @NonNull ImageView voice2, @NonNull ImageView voice3,
        @NonNull ImageView voice4, @NonNull ImageView voice5, @NonNull ImageView voice6,
        @NonNull ImageView voice7, @NonNull ImageView voice8, @NonNull ImageView voice9) {
        // Only stores references and checks nothing, so a caller building a binding directly must
        // supply non-null views that match the layout.
        this.rootView = rootView;
        this.anchor = anchor;
        // Each assignment copies the reference only, so the binding and the view tree share the
        // same view objects.
        this.btnQuality = btnQuality;
        this.btnScaleMode = btnScaleMode;
        this.btnSpeed = btnSpeed;
        this.btnSubtitle = btnSubtitle;
        this.hrvBottom = hrvBottom;
        this.ibFullScreen = ibFullScreen;
        this.ibNextEpisode = ibNextEpisode;
        this.ibNextEpisodeYtb = ibNextEpisodeYtb;
        // ibPlay and ibPlayYtb are assigned from separate parameters, and nothing here ties their
        // states together.
        this.ibPlay = ibPlay;
        this.ibPlayYtb = ibPlayYtb;
        this.ibPrevEpisode = ibPrevEpisode;
        this.ibPrevEpisodeYtb = ibPrevEpisodeYtb;
        this.ibVoiceLeft = ibVoiceLeft;
        this.ibVoiceRight = ibVoiceRight;
        this.ivAd = ivAd;
        this.ivYoutubeLabel = ivYoutubeLabel;
        this.llAdWrapper = llAdWrapper;
        this.llVoice = llVoice;
        this.rlButtonWrapper = rlButtonWrapper;
        this.rlButtonWrapperYoutube = rlButtonWrapperYoutube;
        // Receives the same object that bind passes for rootView, so the two fields refer to one
        // view when built by bind.
        this.rootLayout = rootLayout;
        this.rlSeekBarWrapper = rlSeekBarWrapper;
        this.seekBar = seekBar;
        this.tvBack = tvBack;
        this.tvCurrentTime = tvCurrentTime;
        this.tvCurrentTimeYtb = tvCurrentTimeYtb;
        this.tvDuration = tvDuration;
        this.tvDurationYtb = tvDurationYtb;
        this.tvOccupy = tvOccupy;
        this.tvSpeedUpPlayFlag = tvSpeedUpPlayFlag;
        this.tvTitle = tvTitle;
        // Fields are assigned by parameter name, so voice1 to voice10 land in numeric order here
        // even though voice10 arrives second. Reordering these lines has no effect, but reordering
        // the parameters means updating the call in bind.
        this.voice1 = voice1;
        this.voice2 = voice2;
        this.voice3 = voice3;
        this.voice4 = voice4;
        this.voice5 = voice5;
        this.voice6 = voice6;
        this.voice7 = voice7;
        this.voice8 = voice8;
        this.voice9 = voice9;
        // The last assignment; every field has a matching parameter, so none is left unset.
        this.voice10 = voice10;
    }

    /**
     * Returns the root with its RelativeLayout type, so callers don't need the cast that getRoot's
     * View return type would require.
     */
    @NonNull
    public RelativeLayout getRootRelativeLayout() {
        // rootView is final, so this returns the same view for the life of the binding.
        return rootView;
    }

    /**
     * The ViewBinding interface method; it returns the same object as getRootRelativeLayout, typed
     * only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // A caller holding only the ViewBinding interface reaches the root through this method.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and the result is attached nowhere.
     */
    @NonNull
    public static LayoutVodOperationWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attach set to false, so a null parent never reaches addView on this path.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LayoutVodOperationWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent, if any, only supplies layout params for the root. inflate is told not to
        // attach, and attaching is done by the addView below when requested.
        View view = inflater.inflate(R.layout.layout_vod_operation_window, root, false);
        // With attachToRoot true, root must be non-null, because addView is called on it directly;
        // null with true throws NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after any attach, so when attachToRoot is true and a lookup fails, the view
        // has already been added to root before the exception is thrown.
        return bind(view);
    }
    
    /**
     * Precondition: rootView is a RelativeLayout containing every id looked up below. There is no
     * partial result: either all forty-one views are found or an exception is thrown.
     */
    @NonNull
    public static LayoutVodOperationWindowBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a null check fails it still holds the id that was
        // being searched.
        int id;
        // The lookups nest inside this block. A failed null check skips everything after it in the
        // block, and control reaches the throw below.
        missingId:
        {
            id = R.id.anchor;
            // findChildViewById returns null when no view under rootView has this id. Each later
            // lookup sits inside the previous non-null check, so the first null ends the chain and
            // later ids are never searched.
            final View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor != null) {
                id = R.id.btn_quality;
                // findChildViewById is generic, so the cast to Button happens on this assignment.
                // A view with this id that is not a Button fails with ClassCastException, not with
                // the missing-view message.
                final Button btnQuality = ViewBindings.findChildViewById(rootView, id);
                if (btnQuality != null) {
                    id = R.id.btn_scale_mode;
                    // btn_scale_mode is searched only if btn_quality was found. Each variable is
                    // final and scoped to its own if, so it is visible to the return deep inside.
                    final Button btnScaleMode = ViewBindings.findChildViewById(rootView, id);
                    if (btnScaleMode != null) {
                        id = R.id.btn_speed;
                        // The Buttons are looked up in this fixed order. If both btn_speed and
                        // btn_subtitle are missing, only btn_speed is reported, because the chain
                        // stops there.
                        final Button btnSpeed = ViewBindings.findChildViewById(rootView, id);
                        if (btnSpeed != null) {
                            id = R.id.btn_subtitle;
                            // The fifth lookup and the last of the four Buttons.
                            final Button btnSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (btnSubtitle != null) {
                                id = R.id.hrv_bottom;
                                // The sixth lookup. Each level adds one enclosing if, and the
                                // matching closing braces after the return unwind all of them when
                                // any check fails.
                                final HorizontalRecyclerView hrvBottom = ViewBindings.findChildViewById(rootView, id);
                                if (hrvBottom != null) {
                                    id = R.id.ib_full_screen;
                                    // Found as ImageView, so any ImageView subclass under
                                    // ib_full_screen passes, including an ImageButton.
                                    final ImageView ibFullScreen = ViewBindings.findChildViewById(rootView, id);
                                    if (ibFullScreen != null) {
                                        id = R.id.ib_next_episode;
                                        final ImageButton ibNextEpisode = ViewBindings.findChildViewById(rootView, id);
                                        if (ibNextEpisode != null) {
                                            id = R.id.ib_next_episode_ytb;
                                            // Each Ytb lookup follows its plain counterpart, so if
                                            // ib_next_episode is missing, the Ytb variant is never
                                            // searched.
                                            final ImageButton ibNextEpisodeYtb = ViewBindings.findChildViewById(rootView, id);
                                            if (ibNextEpisodeYtb != null) {
                                                id = R.id.ib_play;
                                                // ib_play is searched after both next-episode ids;
                                                // the cast to ImageButton happens on assignment,
                                                // like every other lookup here.
                                                final ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
                                                if (ibPlay != null) {
                                                    id = R.id.ib_play_ytb;
                                                    final ImageButton ibPlayYtb = ViewBindings.findChildViewById(rootView, id);
                                                    if (ibPlayYtb != null) {
                                                        id = R.id.ib_prev_episode;
                                                        // A missing ib_prev_episode stops the chain before
                                                        // ib_voice_left and ib_voice_right are searched.
                                                        final ImageButton ibPrevEpisode = ViewBindings.findChildViewById(rootView, id);
                                                        if (ibPrevEpisode != null) {
                                                            id = R.id.ib_prev_episode_ytb;
                                                            final ImageButton ibPrevEpisodeYtb = ViewBindings.findChildViewById(rootView, id);
                                                            if (ibPrevEpisodeYtb != null) {
                                                                id = R.id.ib_voice_left;
                                                                // ib_voice_left and ib_voice_right are ImageButtons
                                                                // separate from the ten voice ImageViews. A missing
                                                                // one stops the chain before ll_voice and the voice
                                                                // views are reached.
                                                                final ImageButton ibVoiceLeft = ViewBindings.findChildViewById(rootView, id);
                                                                if (ibVoiceLeft != null) {
                                                                    id = R.id.ib_voice_right;
                                                                    final ImageButton ibVoiceRight = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ibVoiceRight != null) {
                                                                        id = R.id.iv_ad;
                                                                        // The view under iv_ad must be a RatioImageView. A
                                                                        // plain ImageView there would pass the id search but
                                                                        // fail the cast on this assignment.
                                                                        final RatioImageView ivAd = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivAd != null) {
                                                                            id = R.id.iv_youtube_label;
                                                                            // A plain ImageView lookup; only the view's type is
                                                                            // checked, not its image content.
                                                                            final ImageView ivYoutubeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivYoutubeLabel != null) {
                                                                                id = R.id.ll_ad_wrapper;
                                                                                final LinearLayout llAdWrapper = ViewBindings.findChildViewById(rootView, id);
                                                                                if (llAdWrapper != null) {
                                                                                    id = R.id.ll_voice;
                                                                                    // ll_voice is looked up as a LinearLayout only. The
                                                                                    // ten voice ImageViews are searched later by their
                                                                                    // own ids, whatever their parent is.
                                                                                    final LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llVoice != null) {
                                                                                        id = R.id.rl_button_wrapper;
                                                                                        // The twentieth lookup. rl_button_wrapper is checked
                                                                                        // before rl_button_wrapper_youtube, so if both are
                                                                                        // missing the message names rl_button_wrapper.
                                                                                        final RelativeLayout rlButtonWrapper = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rlButtonWrapper != null) {
                                                                                            id = R.id.rl_button_wrapper_youtube;
                                                                                            // The twenty-first lookup; once it succeeds, the
                                                                                            // root itself is cast next.
                                                                                            final RelativeLayout rlButtonWrapperYoutube = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rlButtonWrapperYoutube != null) {
                                                                                                // The root becomes rootLayout by a cast, not a
                                                                                                // search. Because the cast runs after twenty-one
                                                                                                // successful lookups, a root that is not a
                                                                                                // RelativeLayout gets past them and fails here with
                                                                                                // ClassCastException.
                                                                                                final RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                id = R.id.rl_seek_bar_wrapper;
                                                                                                // The first lookup after the root cast; from here
                                                                                                // on, a missing view is reported only if the root is
                                                                                                // already a RelativeLayout.
                                                                                                final RelativeLayout rlSeekBarWrapper = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rlSeekBarWrapper != null) {
                                                                                                    id = R.id.seek_bar;
                                                                                                    // Looked up as SeekBar, so a different ProgressBar
                                                                                                    // subclass with this id would fail the cast on this
                                                                                                    // assignment.
                                                                                                    final SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (seekBar != null) {
                                                                                                        id = R.id.tv_back;
                                                                                                        // tv_back is fetched as an ImageButton, so the
                                                                                                        // layout must declare an ImageButton or a subclass
                                                                                                        // under this id.
                                                                                                        final ImageButton tvBack = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvBack != null) {
                                                                                                            id = R.id.tv_current_time;
                                                                                                            final TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvCurrentTime != null) {
                                                                                                                id = R.id.tv_current_time_ytb;
                                                                                                                // The time and duration TextViews are checked in
                                                                                                                // pairs, each plain id before its ytb id.
                                                                                                                final TextView tvCurrentTimeYtb = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvCurrentTimeYtb != null) {
                                                                                                                    id = R.id.tv_duration;
                                                                                                                    // If tv_duration is missing, the ytb duration view
                                                                                                                    // below is never searched.
                                                                                                                    final TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvDuration != null) {
                                                                                                                        id = R.id.tv_duration_ytb;
                                                                                                                        final TextView tvDurationYtb = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvDurationYtb != null) {
                                                                                                                            id = R.id.tv_occupy;
                                                                                                                            // tv_occupy follows tv_duration_ytb; the chain is
                                                                                                                            // now twenty-nine levels deep.
                                                                                                                            final TextView tvOccupy = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvOccupy != null) {
                                                                                                                                id = R.id.tv_speed_up_play_flag;
                                                                                                                                // If tv_speed_up_play_flag and tv_title are both
                                                                                                                                // missing, the message names tv_speed_up_play_flag,
                                                                                                                                // the first of the two in this chain.
                                                                                                                                final TextView tvSpeedUpPlayFlag = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvSpeedUpPlayFlag != null) {
                                                                                                                                    id = R.id.tv_title;
                                                                                                                                    // The last non-voice lookup; after it only the ten
                                                                                                                                    // voice ImageViews remain.
                                                                                                                                    final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvTitle != null) {
                                                                                                                                        id = R.id.voice_1;
                                                                                                                                        // The first of the ten voice lookups. They run as
                                                                                                                                        // voice_1, voice_10, then voice_2 up to voice_9, so
                                                                                                                                        // the failure message follows that order.
                                                                                                                                        final ImageView voice1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (voice1 != null) {
                                                                                                                                            id = R.id.voice_10;
                                                                                                                                            // voice_10 is searched second. Example: with voice_2
                                                                                                                                            // and voice_10 both missing, the chain stops here
                                                                                                                                            // and the message names voice_10, not voice_2.
                                                                                                                                            final ImageView voice10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (voice10 != null) {
                                                                                                                                                id = R.id.voice_2;
                                                                                                                                                final ImageView voice2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (voice2 != null) {
                                                                                                                                                    id = R.id.voice_3;
                                                                                                                                                    // The remaining voice lookups run from voice_3 up to
                                                                                                                                                    // voice_9 in numeric order, each nested one level
                                                                                                                                                    // deeper.
                                                                                                                                                    final ImageView voice3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (voice3 != null) {
                                                                                                                                                        id = R.id.voice_4;
                                                                                                                                                        final ImageView voice4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (voice4 != null) {
                                                                                                                                                            id = R.id.voice_5;
                                                                                                                                                            final ImageView voice5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (voice5 != null) {
                                                                                                                                                                id = R.id.voice_6;
                                                                                                                                                                final ImageView voice6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (voice6 != null) {
                                                                                                                                                                    id = R.id.voice_7;
                                                                                                                                                                    final ImageView voice7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    // Any ImageView subclass under voice_7 passes, as
                                                                                                                                                                    // for the other voice ids.
                                                                                                                                                                    if (voice7 != null) {
                                                                                                                                                                        id = R.id.voice_8;
                                                                                                                                                                        final ImageView voice8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        // voice_8 and voice_9 are the last two searches. A
                                                                                                                                                                        // missing voice_9 still discards all forty views
                                                                                                                                                                        // found before it, since nothing is returned until
                                                                                                                                                                        // every check passes.
                                                                                                                                                                        if (voice8 != null) {
                                                                                                                                                                            id = R.id.voice_9;
                                                                                                                                                                            final ImageView voice9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            // The forty-first and last lookup; only when it
                                                                                                                                                                            // succeeds does bind build a binding.
                                                                                                                                                                            if (voice9 != null) {
                                                                                                                                                                                // Passes rootLayout in the rootView slot. Both are
                                                                                                                                                                                // the cast root, so the two fields share one view.
                                                                                                                                                                                // The voice arguments follow the constructor's
                                                                                                                                                                                // order, with voice10 right after voice1.
                                                                                                                                                                                return new LayoutVodOperationWindowBinding(
                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                    anchor,
                                                                                                                                                                                    btnQuality,
                                                                                                                                                                                    btnScaleMode,
                                                                                                                                                                                    btnSpeed,
                                                                                                                                                                                    btnSubtitle,
                                                                                                                                                                                    hrvBottom,
                                                                                                                                                                                    ibFullScreen,
                                                                                                                                                                                    ibNextEpisode,
                                                                                                                                                                                    ibNextEpisodeYtb,
                                                                                                                                                                                    ibPlay,
                                                                                                                                                                                    ibPlayYtb,
                                                                                                                                                                                    ibPrevEpisode,
                                                                                                                                                                                    ibPrevEpisodeYtb,
                                                                                                                                                                                    ibVoiceLeft,
                                                                                                                                                                                    ibVoiceRight,
                                                                                                                                                                                    ivAd,
                                                                                                                                                                                    ivYoutubeLabel,
                                                                                                                                                                                    llAdWrapper,
                                                                                                                                                                                    llVoice,
                                                                                                                                                                                    rlButtonWrapper,
                                                                                                                                                                                    rlButtonWrapperYoutube,
                                                                                                                                                                                    rootLayout,
                                                                                                                                                                                    rlSeekBarWrapper,
                                                                                                                                                                                    seekBar,
                                                                                                                                                                                    tvBack,
                                                                                                                                                                                    tvCurrentTime,
                                                                                                                                                                                    tvCurrentTimeYtb,
                                                                                                                                                                                    tvDuration,
                                                                                                                                                                                    tvDurationYtb,
                                                                                                                                                                                    tvOccupy,
                                                                                                                                                                                    tvSpeedUpPlayFlag,
                                                                                                                                                                                    tvTitle,
                                                                                                                                                                                    voice1,
                                                                                                                                                                                    voice10,
                                                                                                                                                                                    voice2,
                                                                                                                                                                                    voice3,
                                                                                                                                                                                    voice4,
                                                                                                                                                                                    voice5,
                                                                                                                                                                                    voice6,
                                                                                                                                                                                    voice7,
                                                                                                                                                                                    voice8,
                                                                                                                                                                                    voice9);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null check fails, with id holding the first missing id. Example: if
        // tv_title is absent, id equals R.id.tv_title as the nested ifs unwind, and
        // getResourceName gives its full name in the form package:id/tv_title.
        final String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and both inflate overloads are not
        // forced to catch it. Keeping the layout and these lookups in step is what avoids it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
