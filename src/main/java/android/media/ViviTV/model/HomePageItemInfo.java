/*
 * Describes one home page: its items, which can include HomeItemInfo since that class extends
 * HomeListItem, plus background, name, id, type and tab image fields. It is Serializable, and all
 * state goes through plain accessors.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.HomeListItem;

/**
 * HomePage Entity.
 */
public class HomePageItemInfo implements Serializable
{
    /**
     * Starts empty, so getItemList is non-null until setItemList stores null; the getter returns
     * the live list, so callers can add items in place.
     */
    private ArrayList<HomeListItem> itemList = new ArrayList<>();
    private String backgroundUrl;
    private int pageType;
    private int pageId;
    private String pageName;
    private String itemImgUrl;
    /**
     * Defaults to 1 unless set, while pageType and pageId default to 0.
     */
    private int tabType = 1;
    private String tabImg;

    public HomePageItemInfo()
    {
        // nothing.
    }

    public String getBackgroundUrl()
    {
        return backgroundUrl;
    }

    public String getItemImgUrl()
    {
        return itemImgUrl;
    }

    public ArrayList<HomeListItem> getItemList()
    {
        return itemList;
    }

    public int getPageId()
    {
        return pageId;
    }

    public String getPageName()
    {
        return pageName;
    }

    public int getPageType()
    {
        return pageType;
    }

    public String getTabImg()
    {
        return tabImg;
    }

    public int getTabType()
    {
        return tabType;
    }

    public void setBackgroundUrl(String backgroundUrl)
    {
        this.backgroundUrl = backgroundUrl;
    }

    public void setItemImgUrl(String itemImgUrl)
    {
        this.itemImgUrl = itemImgUrl;
    }

    public void setItemList(ArrayList<HomeListItem> itemList)
    {
        this.itemList = itemList;
    }

    public void setPageId(int pageId)
    {
        this.pageId = pageId;
    }

    public void setPageName(String pageName)
    {
        this.pageName = pageName;
    }

    public void setPageType(int pageType)
    {
        this.pageType = pageType;
    }

    public void setTabImg(String tabImg)
    {
        this.tabImg = tabImg;
    }

    public void setTabType(int tabType)
    {
        this.tabType = tabType;
    }
}
