/*
 * Shows the live types and, for the shown type, its channels, both read from LiveDataHelper. A
 * type click goes through chooseType, which asks for the type's password when the type is locked
 * and not yet passed. showType then swaps the channel list and tells the listener which type it
 * left and which it entered. A channel click hands that channel to the listener. The player
 * reports the playing channel through updatePlayingChannel, whose id is kept in playingChannelId
 * so every later showType scrolls to it.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutFragmentChannelListBinding;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveDataHelper;

/**
 * The type and channel lists under the portrait live player: choosing a type shows its channels
 * (a locked type asks for its password first), choosing a channel plays it.
 */
public class ChannelListFragment extends Fragment {
    /** What the player hears from the lists. */
    public interface ChannelListListener {
        /** The password of the locked type was given already. */
        boolean hasPassedType(LiveTypeInfo liveTypeInfo);

        void onChannelSelected(LiveChannelInfo liveChannelInfo);

        /** The lists leave lastPlayingType for another type. */
        void onTypeExited(LiveTypeInfo lastPlayingType);

        void onTypeSelected(LiveTypeInfo liveTypeInfo);
    }

    public LayoutFragmentChannelListBinding binding;
    /**
     * Optional; with none set, every type with a password asks for it and no selection is
     * reported.
     */
    public ChannelListListener channelListListener;
    public List<LiveTypeInfo> types = new ArrayList<>();
    /**
     * The channels of shownType; positions in the channel list index into it.
     */
    public List<LiveChannelInfo> channels = new ArrayList<>();
    /**
     * Null until a type is shown; showType compares against it by reference to report the type
     * that was left.
     */
    public LiveTypeInfo shownType;
    /**
     * Kept even while no view exists, so the next showType can scroll to the playing channel.
     */
    public int playingChannelId = 0;

    public void setChannelListListener(ChannelListListener listener) {
        this.channelListListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutFragmentChannelListBinding.inflate(inflater, container, false);
        types = LiveDataHelper.getInstance(getActivity()).getTypes(getActivity());
        List<String> names = new ArrayList<>();
        for (LiveTypeInfo type : types) {
            names.add(type.getTname());
        }
        binding.lvChannelCategoryList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.layout_live_panel_item, R.id.tv_live_panel_item, names));
        // Positions in the type list match types, because the names were added in the same order.
        binding.lvChannelCategoryList.setOnItemClickListener((parent, view, position, id) -> chooseType(types.get(position)));
        binding.lvChannelList.setOnItemClickListener((parent, view, position, id) -> {
            if (channelListListener != null) {
                channelListListener.onChannelSelected(channels.get(position));
            }
        });
        // The lists open on the type whose channel plays; without one, on the first open type with channels.
        LiveTypeInfo playing = getActivity() instanceof LivePlayer ? ((LivePlayer) getActivity()).currentType : null;
        for (LiveTypeInfo type : types) {
            // With a playing type, the match is by type id. Without one, the ternary's else branch
            // is the whole password-and-channels test, so a type with a password or with no
            // channels is passed over. When no type matches, no channel list is shown and
            // shownType stays null.
            if (playing != null ? TextUtils.equals(type.gettId(), playing.gettId()) : TextUtils.isEmpty(type.getPassword())
                    && !LiveDataHelper.getInstance(getActivity()).getChannels(type.gettId()).isEmpty()) {
                showType(type);
                break;
            }
        }
        return binding.getRoot();
    }

    /** Shows type, after its password when it is locked and not passed yet. */
    public void chooseType(LiveTypeInfo type) {
        // A type with an empty password is never locked; a type with a password counts as open
        // only when the listener says it was passed.
        boolean locked = !TextUtils.isEmpty(type.getPassword())
                && (channelListListener == null || !channelListListener.hasPassedType(type));
        if (!locked) {
            showType(type);
            return;
        }
        // The type is shown only from the callback given to the password page, so the lists stay
        // on the current type until that callback runs.
        LivePlayer.showPasswordVerify(getActivity(), type, verifyFragment -> showType(type));
    }

    public void showType(LiveTypeInfo type) {
        // Choosing the already shown type again reports no exit; only a move away from a
        // different, earlier type does.
        if (shownType != null && shownType != type && channelListListener != null) {
            channelListListener.onTypeExited(shownType);
        }
        shownType = type;
        channels = LiveDataHelper.getInstance(getActivity()).getChannels(type.gettId());
        binding.tvCurrentChannelCategory.setText(type.getTname());
        binding.rlNoCollection.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        binding.lvChannelList.setAdapter(new LivePlayer.ChannelNamesAdapter(channels));
        // Scrolls to the playing channel when it belongs to the new type.
        selectPlayingChannel(null, playingChannelId);
        if (channelListListener != null) {
            // Called after channels and the list are replaced, so the listener can already read
            // the new type's channels.
            channelListListener.onTypeSelected(type);
        }
    }

    /** Marks the channel vid as the playing one in the list. */
    public void updatePlayingChannel(String name, int vid) {
        // Stored first, so a call made before the view exists still takes effect at the next
        // showType.
        playingChannelId = vid;
        if (binding == null) {
            return;
        }
        int index = indexOf(vid);
        // The old check is cleared even when the new channel is not in the shown type, which
        // leaves nothing checked.
        binding.lvChannelList.clearChoices();
        if (index >= 0) {
            binding.lvChannelList.setItemChecked(index, true);
        }
    }

    /** Scrolls the list to the channel vid when the shown type has it. */
    public void selectPlayingChannel(String name, int vid) {
        if (binding == null) {
            return;
        }
        int index = indexOf(vid);
        if (index >= 0) {
            // setSelection only scrolls to the row; the checked mark comes from
            // updatePlayingChannel.
            binding.lvChannelList.setSelection(index);
        }
    }

    /**
     * Position of the first channel with id vid among the shown channels, or -1 when there is
     * none.
     */
    private int indexOf(int vid) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getvId() == vid) {
                return i;
            }
        }
        return -1;
    }
}
