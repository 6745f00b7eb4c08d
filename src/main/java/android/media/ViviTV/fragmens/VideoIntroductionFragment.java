/*
 * Shows a video's introduction panel: a VIP mark, a score line, one button per episode or tag, and
 * like/dislike buttons backed by the server. The base class supplies `vod` and calls initViews and
 * then onDataBound, which fill the views found here. `praiseValue` holds the last vote state read
 * from the server. It starts at Integer.MIN_VALUE, meaning not yet loaded, and submitPraise
 * refuses to vote until refreshPraiseStatus has replaced it. Both network calls disable the two
 * buttons while a request is pending and enable them again in the callback.
 */
package android.media.ViviTV.fragmens;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutFragmentVideoIntroductionBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.ContentType;
import unnamed.CustomToast;
import unnamed.EpisodeSource;
import unnamed.JsonRequest;
import unnamed.ResourceTextHelper;
import unnamed.ShareLauncher;

public class VideoIntroductionFragment extends BaseVideoIntroductionFragment implements View.OnClickListener {
    
    // 点赞值
    public int praiseValue = Integer.MIN_VALUE;
    
    public LayoutFragmentVideoIntroductionBinding binding;
    
    public TextView scoreView;
    
    public LinearLayout tagContainer;
    
    public TextView noTagTip;
    
    public Button firstTagButton;
    
    public TextView vipMark;
    
    
    public VideoIntroductionFragment() {
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
    }
    
    /**
     * Focuses the first episode button if onDataBound made one, otherwise the like button.
     */
    @Override
    public void requestDefaultFocus() {
        if (firstTagButton == null) {
            binding.likeButton.requestFocus();
        } else {
            firstTagButton.requestFocus();
        }
    }
    
    @Override
    public void onDataBound() {
        
        if (vod.getVipLevel() == 3) {
            vipMark.setVisibility(View.VISIBLE);
        } else {
            vipMark.setVisibility(View.GONE);
        }
        
        // This second check decides the final state: level 3 shows the mark with its layout text,
        // level 2 shows it as "VVIP", and any other level hides it but keeps its space
        // (INVISIBLE).
        if (vod.getVipLevel() != 3) {
            if (vod.getVipLevel() != 2) {
                vipMark.setVisibility(View.INVISIBLE);
            } else {
                vipMark.setText("VVIP");
                vipMark.setVisibility(View.VISIBLE);
            }
        } else {
            vipMark.setVisibility(View.VISIBLE);
        }
        
        // A non-empty score text from the server wins. Otherwise the localized score label is
        // joined with the numeric score, e.g. label "Score:" and score 8.5 give "Score:8.5".
        scoreView.setText(
                TextUtils.isEmpty(vod.getScoreText())
                        ? ResourceTextHelper.getText(this, R.string.score) + vod.getScore()
                        : vod.getScoreText()
        );
        gradeView.setVisibility(View.INVISIBLE);
        
        gradeLabelView.setVisibility(View.INVISIBLE);
        
        // 所有分集或者标签列表的点击监听器
        View.OnClickListener tagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EpisodeSource.Episode episode =
                        v.getTag() instanceof EpisodeSource.Episode ?
                                (EpisodeSource.Episode) v.getTag() :
                                null;
                
                if (episode == null) {
                    return;
                }
                
                // The episode id goes to ShareLauncher as a string, with the false flag and the
                // ALBUM content type.
                ShareLauncher shareLauncher = new ShareLauncher(
                        getActivity(),
                        String.valueOf(episode.getId()),
                        false,
                        ContentType.ALBUM
                );
                shareLauncher.launch();
            }
        };
        
        if (vod.episodes != null && vod.episodes.size() > 0) {
            noTagTip.setVisibility(View.GONE);
            
            // Inflates one button per episode in list order. Passing a null parent means the
            // layout params are built here, with a right-margin gap between buttons.
            for (EpisodeSource.Episode episode : vod.episodes) {
                Button b = (Button) LayoutInflater.from(getActivity()).
                        inflate(R.layout.layout_video_tag_button, null);
                
                b.setText(episode.getName());
                
                b.setTag(episode);
                
                b.setOnClickListener(tagClickListener);
                
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp);
                
                tagContainer.addView(b, params);
                
                // Only the first button becomes the default focus target and gets leftKeyListener,
                // so left-key handling starts from the leftmost button.
                if (firstTagButton == null) {
                    firstTagButton = b;
                    b.setOnKeyListener(leftKeyListener);
                }
            }
        } else {
            // With no episodes, the tip shows the server notice when there is one. Otherwise it
            // keeps the text from its layout.
            if (!TextUtils.isEmpty(vod.notice)) {
                noTagTip.setText(vod.getNotice());
            }
            
            noTagTip.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void initViews(View contentView) {
        // The view binding gives the like, dislike and praise-group views. The other views are
        // looked up by id.
        binding = LayoutFragmentVideoIntroductionBinding.bind(contentView);
        
        scoreView = contentView.findViewById(R.id.tv_set_count_layout_fragment_video_introduction);
        tagContainer = contentView.findViewById(R.id.ll_tag_container_layout_fragment_video_introduction);
        noTagTip = contentView.findViewById(R.id.tv_no_tag_tip_layout_fragment_video_introduction);
        vipMark = (TextView) contentView.findViewById(R.id.tv_vip_mark_layout_fragment_video_introduction);
        
        binding.likeButton.setOnClickListener(this);
        binding.dislikeButton.setOnClickListener(this);
        binding.likeButton.setOnKeyListener(leftKeyListener);
        
        // When praise is disabled, the group is INVISIBLE, so it keeps its layout space, and
        // refreshPraiseStatus returns at once.
        binding.praiseGroup.setVisibility(MainApp.praiseEnabled ? View.VISIBLE : View.INVISIBLE);
        
        initLikeIcon(false);
        initDislikeIcon(false);
        refreshPraiseStatus();
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_video_introduction;
    }
    
    /**
     * Reads the vote state and counts for this device and movie. Both buttons stay disabled until
     * the reply arrives. If the activity is gone by then, the callback returns first and the
     * buttons stay disabled.
     */
    public final void refreshPraiseStatus() {
        if (!MainApp.praiseEnabled) {
            return;
        }
        
        binding.likeButton.setEnabled(false);
        binding.dislikeButton.setEnabled(false);
        
        // 通过服务器获取点赞状态
        JsonRequest jsonRequest = new JsonRequest() {
            @Override
            public void onResult(Exception exception, String jsonResult) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                
                binding.likeButton.setEnabled(true);
                binding.dislikeButton.setEnabled(true);
                
                // Any parse failure, for example an empty or non-JSON reply, lands in the catch
                // block and shows the same failure toast. praiseValue then keeps its previous
                // value.
                try {
                    JSONObject json = new JSONObject(jsonResult);
                    
                    if (1 != json.getInt("Code")) {
                        CustomToast.makeText(context, R.string.query_like_status_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    
                    // A missing PraiseValue throws a JSONException and goes to the catch block,
                    // but missing vote counts just default to 0.
                    praiseValue = json.getInt("PraiseValue");
                    
                    int upNum = json.has(UP_VOTE_NUM_KEY) ? json.getInt(UP_VOTE_NUM_KEY) : 0;
                    int downNum = json.has(DOWN_VOTE_NUM_KEY) ? json.getInt(DOWN_VOTE_NUM_KEY) : 0;
                    
                    // Each label shows the vote state and then the count, e.g. PraiseValue 1 with
                    // UpVoteNum 12 gives the "added like" text followed by "(12)".
                    binding.likeButton.setText(praiseValue == PRAISE_UP_VALUE ? R.string.added_like : R.string.add_like);
                    binding.likeButton.append(String.format(Locale.CHINA, "(%d)", upNum));
                    
                    binding.dislikeButton.setText(praiseValue == PRAISE_DOWN_VALUE ? R.string.added_dislike : R.string.add_dislike);
                    binding.dislikeButton.append(String.format(Locale.CHINA, "(%d)", downNum));
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.makeText(context, R.string.query_like_status_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        
        jsonRequest.execute(
                String.format(
                        Locale.CHINA,
                        "%sGetMoviePraise.aspx?deviceid=%s&movieid=%s",
                        ApiConfig.getBaseUrl(),
                        MainApp.getDeviceCode(),
                        vod.getVodId()
                ),
                getActivity()
        );
    }
    
    public static final String UP_VOTE_NUM_KEY = "UpVoteNum";
    
    public static final String DOWN_VOTE_NUM_KEY = "DownVoteNum";
    
    public static final int PRAISE_UP_VALUE = 1;
    
    public static final int PRAISE_DOWN_VALUE = -1;
    
    // 提交点赞或踩，成功后刷新点赞状态
    public final void submitPraise(int praiseValue, final int successHint, final int failHint) {
        if (this.praiseValue == Integer.MIN_VALUE) {
            CustomToast.makeText(getActivity(), R.string.is_refresh_like_status, Toast.LENGTH_SHORT).show();
            refreshPraiseStatus();
            return;
        }
        
        if (praiseValue == this.praiseValue) {
            if (this.praiseValue == PRAISE_UP_VALUE) {
                CustomToast.makeText(getActivity(), R.string.has_added_like, Toast.LENGTH_SHORT).show();
            } else if (this.praiseValue == PRAISE_DOWN_VALUE) {
                CustomToast.makeText(getActivity(), R.string.has_add_dislike, Toast.LENGTH_SHORT).show();
            }
            
            return;
            
        }
        
        // Sends the requested vote together with the device code, the movie id and the user name.
        String requestUrl =
                String.format(
                        Locale.CHINA,
                        "%sSetMoviePraise.aspx?praise=%d&deviceid=%s&movieid=%s&username=%s",
                        ApiConfig.getBaseUrl(),
                        praiseValue,
                        MainApp.getDeviceCode(),
                        vod.getVodId(),
                        MainApp.getUserName()
                );
        
        // 执行网络请求
        JsonRequest jsonRequest = new JsonRequest() {
            @Override
            public void onResult(Exception exception, String jsonResult) {
                // Here the buttons are enabled again before the activity check, unlike
                // refreshPraiseStatus, so a reply after the activity finishes still unlocks them.
                binding.likeButton.setEnabled(true);
                binding.dislikeButton.setEnabled(true);
                
                if (getActivity() == null || getActivity().isFinishing()) return;
                
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    
                    if (1 == jsonObject.getInt("Code")) {
                        CustomToast.makeText(context, successHint, Toast.LENGTH_SHORT).show();
                        // After a successful vote the status is read again, so both labels and
                        // counts come from the server rather than being changed locally.
                        refreshPraiseStatus();
                    } else {
                        CustomToast.makeText(context, failHint, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors are only logged: no toast is shown, and the buttons are already
                    // enabled again.
                    e.printStackTrace();
                }
            }
        };
        jsonRequest.execute(
                requestUrl,
                getActivity()
        );
        
        // The buttons are disabled after execute is called. This relies on the callback arriving
        // later, or the buttons would stay disabled.
        binding.likeButton.setEnabled(false);
        binding.dislikeButton.setEnabled(false);
    }
    
    // 初始化不喜欢图标
    public final void initDislikeIcon(boolean useYellow) {
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to a
        // square of the 20dp dimension before attaching.
        Drawable drawable = new BitmapDrawable(
                BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.ic_like_not_hand
                )
        );
        
        int pixelOffset = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        
        drawable.setBounds(
                0,
                0,
                pixelOffset,
                pixelOffset
        );
        
        binding.dislikeButton.setCompoundDrawables(drawable, null, null, null);
    }
    
    // 初始化喜欢图标
    public final void initLikeIcon(boolean useYellow) {
        // Same sizing as the dislike icon, so both buttons get icons of equal size.
        Drawable drawable = new BitmapDrawable(
                BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.ic_like_hand
                )
        );
        
        int pixelOffset = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        
        drawable.setBounds(
                0,
                0,
                pixelOffset,
                pixelOffset
        );
        
        binding.likeButton.setCompoundDrawables(drawable, null, null, null);
    }
    
    @Override
    public void onClick(View v) {
        int successHint;
        int failHint;
        int value;
        
        // Maps the clicked button to its vote value and toast strings. Clicks from any other view
        // are ignored.
        if (v == binding.likeButton) {
            successHint = R.string.add_like_succeed;
            failHint = R.string.add_like_failed;
            value = PRAISE_UP_VALUE;
        } else if (v == binding.dislikeButton) {
            successHint = R.string.dislike_succeed;
            failHint = R.string.dislike_failed;
            value = PRAISE_DOWN_VALUE;
        } else {
            return;
        }
        
        submitPraise(value, successHint, failHint);
    }
    
}
