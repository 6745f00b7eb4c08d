/*
 * Album grid for one label, always four columns. fillParams sends labelId under labelKey, or under
 * "label" when no key has been set, and nothing when labelId is empty. Ids come from the setters,
 * or from readArguments.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import unnamed.ApiConfig;

public class SingleLabelSubjectAlbumFragment extends BaseVideoListFragment {

	public static final String LABEL_ID = "labelId";

	public String labelId;
	public String labelKey;

	@Override
	public void fillParams(HashMap<String, String> params) {
		if(!TextUtils.isEmpty(labelId)) {
			// Example: labelKey null and labelId "7" add label=7.
			params.put(labelKey == null ? "label" : labelKey, labelId);
		}
	}

	@Override
	public int getColumnCount() {
		return 4;
	}

	@Override
	public String getRequestPath() {
		return ApiConfig.getLabelAlbumListUrl();
	}

	@Deprecated
	public void readArguments() {
		Bundle args = getArguments();
		if(args == null) {
			return;
		}
		// A missing argument becomes "", which fillParams skips.
		this.labelId = args.getString(LABEL_ID, "");
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setLabelKey(String labelKey) {
		this.labelKey = labelKey;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_fragment_base_video_list;
	}

	@Override
	public void setupViews(View rootView) {
		// NO-OP.
	}
}
