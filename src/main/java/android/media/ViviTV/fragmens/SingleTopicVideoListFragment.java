/*
 * Video list for one topic, whose request depends on the base class's simpleMode. In simple mode
 * the topic id goes as submenuid to the category list URL. Otherwise it goes as themetype to the
 * topic list URL. A non-empty categoryId2 is sent as menuid in both modes.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import unnamed.ApiConfig;

public class SingleTopicVideoListFragment extends BaseVideoListFragment {

	public static final String TOPIC_ID = "topicId";

	public String topicId;
	public String categoryId2;

	@Override
	public void fillParams(HashMap<String, String> params) {
		if(!TextUtils.isEmpty(topicId)) {
			params.put(simpleMode ? "submenuid" : "themetype", topicId);
		}
		if(!TextUtils.isEmpty(categoryId2)) {
			params.put("menuid", categoryId2);
		}
	}

	@Override
	public int getColumnCount() {
		// The fixed four columns take precedence over both the simple-mode setting and the
		// resource setting.
		if(MainApp.useFixedTopicColumns) {
			return 4;
		}
		return simpleMode ? MainApp.videoListColumnCount : getResources().getInteger(R.integer.video_list_fragment_column_count);
	}

	@Override
	public String getRequestPath() {
		String requestPath;
		if(simpleMode) {
			requestPath = ApiConfig.getCategoryVideoListUrl();
		} else {
			requestPath = ApiConfig.getTopicVideoListUrl();
		}
		return requestPath;
	}

	public void setCategoryId2(String categoryId2) {
		this.categoryId2 = categoryId2;
	}

	@Deprecated
	public void readArguments() {
		Bundle args = getArguments();
		if(args == null) {
			return;
		}
		this.topicId = args.getString(TOPIC_ID, "");
		// categoryId2 is read from the "categoryId" argument key. A missing value becomes "", so
		// fillParams sends no menuid.
		this.categoryId2 = args.getString("categoryId", "");
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	@Override
	public void setupViews(View rootView) {
		// NO-OP.
	}
}
