/*
 * Holds one tab's title, image URL and association key, set through the constructor or the
 * setters.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class HomeTabItemInfo implements Serializable
{
    private String associateKey;
    private String title;
    private String imgUrl;

    public HomeTabItemInfo()
    {
        // empty.
    }

    /**
     * Arguments come as title, associateKey, imgUrl, not in field order; all three are strings, so
     * passing them in another order still compiles.
     */
    public HomeTabItemInfo(String title, String associateKey, String imgUrl)
    {
        this.title = title;
        this.associateKey = associateKey;
        this.imgUrl = imgUrl;
    }

    public String getAssociateKey()
    {
        return associateKey;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public void setAssociateKey(String associateKey)
    {
        this.associateKey = associateKey;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
