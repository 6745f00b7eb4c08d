/*
 * Holds global ad settings: a content-enabled flag that only its setter changes, and a list of
 * subtitle ads that assignFromJSON builds from the object's subtitle array, with each element
 * parsed by SubtitleAdInfo.assignFromJson.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.ad.model.SubtitleAdInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GlobalAdInfo {
    private boolean isContentEnabled;

    private List<SubtitleAdInfo> subtitleAdList;

    public void assignFromJSON(JSONObject jsonObject){
        try {
            JSONArray jsonArraySubtitle;
            // Without a subtitle key, the current list, possibly null, is kept as is.
            if(jsonObject.has("subtitle") ){
                jsonArraySubtitle = jsonObject.getJSONArray("subtitle");
                List<SubtitleAdInfo> listSubtitle = new ArrayList<>();
                // The list is installed before it is filled, so if one element fails to parse, the
                // exception is caught and the list keeps the items parsed before it.
                setSubtitleAdList(listSubtitle);
                for (int i = 0; i < jsonArraySubtitle.length(); i++) {
                    JSONObject item = jsonArraySubtitle.getJSONObject(i);
                    SubtitleAdInfo iterator = new SubtitleAdInfo();
                    iterator.assignFromJson(item);
                    listSubtitle.add(iterator);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SubtitleAdInfo> getSubtitleAdList() {
        return subtitleAdList;
    }

    public final boolean hasSubtitleAd(){
        // False for both a null and an empty list.
        return subtitleAdList != null && subtitleAdList.size() > 0;
    }

    public boolean isIsContentEnabled() {
        return isContentEnabled;
    }

    public void setIsContentEnabled(boolean _isContentEnabled) {
        this.isContentEnabled = _isContentEnabled;
    }

    public void setSubtitleAdList(List<SubtitleAdInfo> subtitleAdList) {
        this.subtitleAdList = subtitleAdList;
    }
}
