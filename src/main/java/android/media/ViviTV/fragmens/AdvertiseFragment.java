/*
 * Shows one advertisement inside a fragment. newInstance puts the ad into the arguments,
 * onCreateView reads it back and hands it to onAdStart, and onAdStart routes it to the binding's
 * ad view. Text ads are played as a one-item play list with this fragment passed as the view's
 * item adapter, so createItem and destroyItem add and remove the inflated text layouts. Other ad
 * types go straight to showContent, and hiding the fragment stops playback.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.PriorityAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.databinding.FragmentAdvertiseBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AdItem;
import unnamed.AdStateListener;

public class AdvertiseFragment extends Fragment implements AdStateListener, PictureVideoAdView.ItemAdapter {

    public static final String AD_INFO_KEY = "AD_INFO ";
    public PriorityAdInfo adInfo;
    public FragmentAdvertiseBinding binding;

    /**
     * A missing bundle leaves adInfo unchanged, while a missing key or a value of another type
     * sets it to null, which onAdStart then ignores.
     */
    private void loadAdInfo() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        Serializable adInfo = bundle.getSerializable(AD_INFO_KEY);
        if (adInfo instanceof PriorityAdInfo) {
            this.adInfo = (PriorityAdInfo) adInfo;
        } else {
            this.adInfo = null;
        }
    }

    /**
     * Stores the ad under AD_INFO_KEY in the fragment arguments, and loadAdInfo must read it back
     * with the same key.
     */
    public static AdvertiseFragment newInstance(PriorityAdInfo adInfo) {
        AdvertiseFragment adf = new AdvertiseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AD_INFO_KEY, adInfo);
        adf.setArguments(bundle);
        return adf;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAdvertiseBinding.inflateAndAttach(inflater, null, false);
        inflater.inflate(R.layout.fragment_advertise, container, false);

        // The binding has to exist before onAdStart runs, and loadAdInfo has to come first,
        // because onAdStart returns early on a null binding or a non-PriorityAdInfo item.
        binding.adView.setCountDownViewEnabled(false);
        binding.adView.setImageAdScaleType(ImageView.ScaleType.CENTER_CROP);
        loadAdInfo();
        onAdStart(adInfo);
        return binding.root;
    }

    @Override
    public void onPlayEnded() {

    }

    @Override
    public Object createItem(ViewGroup container, int position, PictureVideoAdView.PlayItem item) {
        View view;
        // Each play item gets its own text layout, which is added to the container here and
        // removed again in destroyItem through the returned view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_insert_text_ad, null);
        container.addView(view);
        TextView contentView = view.findViewById(R.id.tv_content);

        contentView.setText(item.getTextAdItemContent());
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int positon, Object view) {
        container.removeView((View) view);
    }

    @Override
    public void onAdStart(AdItem item) {
        if (!(item instanceof PriorityAdInfo)) {
            return;
        }
        if (binding == null) {
            return;
        }
        PriorityAdInfo adInfo = (PriorityAdInfo) item;

        // Only TEXT ads take the play-list path, and the ad item itself supplies the play
        // duration.
        if (PriorityAdInfo.Type.TEXT != adInfo.getTypeEnum()) {
            binding.adView.showContent(adInfo.getContent());
        } else {
            PictureVideoAdView.PlayData advertiseData = new PictureVideoAdView.PlayData();
            ArrayList<PictureVideoAdView.PlayItem> playList = new ArrayList<>();
            playList.add(adInfo);
            advertiseData.items = playList;
            advertiseData.durationSeconds = item.getDurationSeconds();
            binding.adView.play(advertiseData, this);
        }
    }


    @Override
    public void onAdFinished(AdItem item) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && binding != null) {
            binding.adView.stop();
        }
    }
}
