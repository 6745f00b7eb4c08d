/*
 * Groups a home screen's data: a flat list of pages, an optional tab list, and a map from string
 * key to page lists, plus a custom background, name and top-left URL. getPageItemListBy fetches
 * one key's pages from the map, and hasNoEnoughMultiTabPageData reports whether either the tab
 * list or the map lacks data.
 */
package android.media.ViviTV.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * homepage ----data--- tabs
 */
public class HomePageInfo implements Serializable
{
    /**
     * Starts as an empty list, but setItemList can replace it with null.
     */
    private List<HomePageItemInfo> itemList = new ArrayList<>();
    private List<HomeTabItemInfo> tabItemList;
    private HashMap<String, List<HomePageItemInfo>> pageDataMap;

    // Custom background image url.
    private String customBgImageUrl;
    // Custom name.
    private String customName;
    // Home Left Top Url.
    private String homeLeftTopUrl;

    public HomePageInfo()
    {
        // empty.
    }

    public String getCustomBgImageUrl()
    {
        return customBgImageUrl;
    }

    public String getCustomName()
    {
        return customName;
    }

    public int getCustomizedTabCount()
    {
        return null == tabItemList ? 0 : tabItemList.size();
    }

    public String getHomeLeftTopUrl()
    {
        // Null becomes an empty string, so callers need no null check; a stored empty string is
        // returned as is.
        return null == homeLeftTopUrl ? "" : homeLeftTopUrl;
    }

    public List<HomePageItemInfo> getItemList()
    {
        return itemList;
    }

    public HashMap<String, List<HomePageItemInfo>> getPageDataMap()
    {
        return pageDataMap;
    }

    public List<HomePageItemInfo> getPageItemListBy(String key)
    {
        // Returns null for a missing map or a null or empty key, and HashMap.get also returns null
        // for an absent key, so callers must check the result.
        if (null == pageDataMap || TextUtils.isEmpty(key))
        {
            return null;
        }
        return pageDataMap.get(key);
    }

    public List<HomeTabItemInfo> getTabItemList()
    {
        return tabItemList;
    }

    public boolean hasNoEnoughMultiTabPageData()
    {
        // True when the tabs or the map is null or empty. It does not check that each tab has a
        // map entry, so two tabs with a one-entry map give false.
        return null == tabItemList || tabItemList.isEmpty() || null == pageDataMap
                || pageDataMap.isEmpty();
    }

    public void setCustomBgImageUrl(String customBgImageUrl)
    {
        this.customBgImageUrl = customBgImageUrl;
    }

    public void setCustomName(String customName)
    {
        this.customName = customName;
    }

    public void setHomeLeftTopUrl(String homeLeftTopUrl)
    {
        this.homeLeftTopUrl = homeLeftTopUrl;
    }

    public void setItemList(List<HomePageItemInfo> itemList)
    {
        this.itemList = itemList;
    }

    public void setPageDataMap(HashMap<String, List<HomePageItemInfo>> pageDataMap)
    {
        this.pageDataMap = pageDataMap;
    }

    public void setTabItemList(List<HomeTabItemInfo> tabItemList)
    {
        this.tabItemList = tabItemList;
    }
}
