/*
 * Binds live channels to the rows of an EpisodeSelector list and keeps each row's view binding in
 * a view tag for reuse. setData swaps the list and refreshes it. getItemView fills the number,
 * name, quality, marks and logo, and highlights the row at the selector's playing position. The
 * focused-row background follows the MainApp.showPressedBackground flag.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LiveChannelListItemHomeBinding;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The channel list of the home live section: number, name, logo, quality and the favourite, VIP
 * and playing marks of each channel.
 */
public class ChannelAdapter extends EpisodeSelector {
    private final Context context;
    private final int layoutRes;
    private List<LiveChannelInfo> channels;

    public ChannelAdapter(Context context, List<LiveChannelInfo> channels, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        // A null list is replaced by an empty one, so getCount and getItem never meet null.
        this.channels = channels == null ? new ArrayList<>() : channels;
    }

    public void setData(List<LiveChannelInfo> channels) {
        // Same null rule as the constructor, then notifyDataSetChanged makes the list rebind every
        // visible row.
        this.channels = channels == null ? new ArrayList<>() : channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public LiveChannelInfo getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        LiveChannelListItemHomeBinding row;
        // The binding is stored under the name-text id as a tag key. The instanceof check rejects
        // a recycled view with no tag or another tag, and such a view is not reused: a fresh row
        // is inflated instead.
        if (convertView != null && convertView.getTag(R.id.live_channellist_item_name_txt) instanceof LiveChannelListItemHomeBinding) {
            row = (LiveChannelListItemHomeBinding) convertView.getTag(R.id.live_channellist_item_name_txt);
        } else {
            row = LiveChannelListItemHomeBinding.bind(LayoutInflater.from(context).inflate(layoutRes, parent, false));
            row.getRoot().setTag(R.id.live_channellist_item_name_txt, row);
        }
        LiveChannelInfo channel = channels.get(position);
        // The number is zero-padded to three digits with a fixed locale: 7 becomes "007" and 42
        // becomes "042", while 1234 stays "1234".
        row.numberText.setText(String.format(Locale.US, "%03d", channel.getNum()));
        row.nameText.setText(channel.getName());
        row.qualityText.setText(channel.getQuality());
        // The quality label and the sharp icon share one condition, so both show or both hide; an
        // empty or null quality hides both.
        row.qualityText.setVisibility(TextUtils.isEmpty(channel.getQuality()) ? View.GONE : View.VISIBLE);
        row.sharpIcon.setVisibility(TextUtils.isEmpty(channel.getQuality()) ? View.GONE : View.VISIBLE);
        row.favIcon.setVisibility(channel.isFavorite() ? View.VISIBLE : View.GONE);
        row.vipMark.setVisibility(channel.getVipType() > 0 ? View.VISIBLE : View.GONE);
        // getPlayingPosition comes from EpisodeSelector. Only the row at that position counts as
        // playing.
        boolean playing = position == getPlayingPosition();
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // a row is playing. MainApp.showPlayingIcon can suppress the icon altogether.
        row.playingIcon.setVisibility(playing && MainApp.showPlayingIcon ? View.VISIBLE : View.INVISIBLE);
        // The selected state marks the playing channel's name even when the icon is suppressed.
        row.nameText.setSelected(playing);
        // Without a logo URL the image view is hidden. Otherwise Picasso loads the URL into it
        // asynchronously.
        if (TextUtils.isEmpty(channel.getStationLogo())) {
            row.channelLogo.setVisibility(View.GONE);
        } else {
            row.channelLogo.setVisibility(View.VISIBLE);
            Picasso.with(context).load(channel.getStationLogo()).into(row.channelLogo);
        }
        return row.getRoot();
    }

    @Override
    public int getNormalBackground() {
        return R.drawable.empty;
    }

    @Override
    public int getFocusedBackground() {
        return MainApp.showPressedBackground ? R.drawable.drawable_category_channel_item_pressed : R.drawable.empty;
    }

    @Override
    public void onItemFocusChanged(View view, boolean hasFocus) {
    }
}
