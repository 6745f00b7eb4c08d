/*
 * Holds one home-screen item that a JSON mapper or Java serialization can fill, with three nested
 * value types for its banners, detail block and news entries. Most accessors are plain, but a few
 * getters derive and cache values on first call. getLabelsArray splits labels, getNewsTitleList
 * collects news briefs, and getItemId invents an id when infoId is 0. These caches are filled
 * once, so a later setLabels shows only after setLabelsArray(null), and newsTitleList, which has
 * no setter, never changes once built. getBannerList rewires each banner's weak back-reference to
 * this item every time it is called.
 */
package android.media.ViviTV.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.JsonSkipped;
import unnamed.HomeListItem;

/**
 * Extends HomeListItem, so instances can be stored in HomePageItemInfo's item list; getItemId
 * overrides that parent's method.
 */
public class HomeItemInfo extends HomeListItem implements Serializable
{
    // The static duration when on Carousel View page.
    private static final int CAROUSEL_PERIOD = 3000;

    /**
     * Starts at 1 and changes only through setViewType or deserialization; nothing else in this
     * class reads it.
     */
    private int viewType = 1;

    /**
     * 0 means unset: getItemId replaces it with a random value on first call, which getInfoId then
     * also returns.
     */
    private long infoId;

    private String title;
    private String content;
    private String description;
    private String brief;
    private String labels;
    private String grade;
    private String author;
    private String imageUrl;
    private String vipFlag;
    private String operation;

    private String titleLeftImgUrl;

    private String backgroundImageUrl;
    /**
     * Read from the JSON key Detail under Gson; the other fields here carry no name annotation, so
     * their keys follow the field names.
     */
    @SerializedName("Detail")
    private HomeItemDetails detail;

    private String backgroundColor;

    private String videoUrl;
    private List<String> videoList;

    private List<String> imageList;
    private List<NewsInfo> newsList;
    private List<String> newsTitleList;
    private int innerImgCellCountWidth;
    private int innerImgCellCountHeight;

    private List<BannerInfo> bannerList;

    /**
     * Holds milliseconds when set through setSinglePlayTime; it stays 0 until then, and
     * getSinglePlayTime reports 0 as CAROUSEL_PERIOD.
     */
    private int singlePlayTime;

    private String source;

    // Label
    private String[] labelsArray;

    // Text style.
    private String textSize, textColor;

    public HomeItemInfo()
    {
        // empty.
    }

    public String getAuthor()
    {
        return author;
    }

    public String getBackgroundColor()
    {
        return backgroundColor;
    }

    public String getBackgroundImageUrl()
    {
        return backgroundImageUrl;
    }

    public List<BannerInfo> getBannerList()
    {
        // A null list yields a fresh empty list that is not stored, so items a caller adds to it
        // are lost; use setBannerList to attach banners.
        if (null == bannerList)
        {
            return new ArrayList<>();
        }
        // The back-reference is reset on every call rather than once, because setBannerList or
        // deserialization can replace the list and infoRefer is transient, so it never survives
        // serialization. A null element throws NullPointerException here.
        for (int i = 0; i < bannerList.size(); i++)
        {
            BannerInfo bannerInfo = bannerList.get(i);
            // We must set the refer to it's corresponding parent object.
            bannerInfo.setInfoRefer(new WeakReference<>(this));
        }
        // Returns the live list, so changes by the caller alter this item.
        return bannerList;
    }

    public String getBrief()
    {
        return brief;
    }

    public String getContent()
    {
        return content;
    }

    public String getDescription()
    {
        return description;
    }

    public HomeItemDetails getDetail()
    {
        return detail;
    }

    public String getGrade()
    {
        return grade;
    }

    public List<String> getImageList()
    {
        return imageList;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public long getInfoId()
    {
        return infoId;
    }

    public int getInnerImgCellCountHeight()
    {
        return innerImgCellCountHeight;
    }

    public int getInnerImgCellCountWidth()
    {
        return innerImgCellCountWidth;
    }

    @Override
    public long getItemId()
    {
        // Gives an item with no server id a random one: the UUID's 32-bit hashCode widened to
        // long, stored so later calls and getInfoId agree. Two items can still get the same value,
        // and a hash of exactly 0 is replaced again on the next call.
        if (0 == infoId)
        {
            infoId = UUID.randomUUID().hashCode();
        }
        return infoId;
    }

    public String getLabels()
    {
        return labels;
    }

    public String[] getLabelsArray()
    {
        // Splits once and caches the result: "a,b,c" gives three labels, and "a,,b," gives ["a",
        // "", "b"], since String.split drops trailing empty strings but keeps inner ones. Spaces
        // around commas are kept.
        if (null == labelsArray && !TextUtils.isEmpty(labels))
        {
            labelsArray = labels.split(",");
        }

        // Null or empty labels cache an empty array, so callers never get null. The cache is now
        // non-null, so a later setLabels has no effect unless setLabelsArray(null) runs first.
        if (null == labelsArray)
        {
            labelsArray = new String[0];
        }

        return labelsArray;
    }

    public List<NewsInfo> getNewsList()
    {
        return newsList;
    }

    public List<String> getNewsTitleList()
    {
        // Built once from the briefs of newsList, in order, and cached, so a later setNewsList is
        // not reflected. A null newsList caches an empty list, and a null brief is added as null.
        if (null == newsTitleList)
        {
            newsTitleList = new ArrayList<>();
            if (null != getNewsList())
            {
                for (NewsInfo info : getNewsList())
                {
                    newsTitleList.add(info.getBrief());
                }
            }
        }
        return newsTitleList;
    }

    public String getOperation()
    {
        return operation;
    }

    public int getSinglePlayTime()
    {
        // The stored value is already in milliseconds. Zero or negative falls back to
        // CAROUSEL_PERIOD, so an unset item gives 3000.
        if (singlePlayTime > 0)
        {
            return singlePlayTime;
        }
        return CAROUSEL_PERIOD;
    }

    public String getSource()
    {
        return source;
    }

    public String getTextColor()
    {
        return textColor;
    }

    public String getTextSize()
    {
        return textSize;
    }

    public String getTitle()
    {
        return title;
    }

    public String getTitleLeftImgUrl()
    {
        return titleLeftImgUrl;
    }

    public List<String> getVideoList()
    {
        return videoList;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public int getViewType()
    {
        return viewType;
    }

    public String getVipFlag()
    {
        return vipFlag;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public void setBackgroundColor(String backgroundColor)
    {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl)
    {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setBannerList(List<BannerInfo> bannerList)
    {
        this.bannerList = bannerList;
    }

    public void setBrief(String brief)
    {
        this.brief = brief;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDetail(HomeItemDetails detail)
    {
        this.detail = detail;
    }

    public void setGrade(String grade)
    {
        this.grade = grade;
    }

    public void setImageList(List<String> imageList)
    {
        this.imageList = imageList;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    /**
     * Setting 0 makes the next getItemId call generate a random id.
     */
    public void setInfoId(long infoId)
    {
        this.infoId = infoId;
    }

    public void setInnerImgCellCountHeight(int innerImgCellCountHeight)
    {
        this.innerImgCellCountHeight = innerImgCellCountHeight;
    }

    public void setInnerImgCellCountWidth(int innerImgCellCountWidth)
    {
        this.innerImgCellCountWidth = innerImgCellCountWidth;
    }

    public void setLabels(String labels)
    {
        this.labels = labels;
    }

    /**
     * Replaces the cache that getLabelsArray returns; passing null makes its next call split
     * labels again.
     */
    public void setLabelsArray(String[] labelsArray)
    {
        this.labelsArray = labelsArray;
    }

    public void setNewsList(List<NewsInfo> newsList)
    {
        this.newsList = newsList;
    }

    public void setOperation(String operation)
    {
        this.operation = operation;
    }

    public void setSinglePlayTime(int singlePlayTime)
    {
        // Takes seconds and stores milliseconds: 5 gives 5000, while 0 or -2 give 3000. Inputs
        // above 2147483 overflow the int product.
        if (singlePlayTime > 0)
        {
            this.singlePlayTime = singlePlayTime * 1000; // second 2 millisecond
        }
        else
        {
            this.singlePlayTime = CAROUSEL_PERIOD;
        }
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public void setTextColor(String textColor)
    {
        this.textColor = textColor;
    }

    public void setTextSize(String textSize)
    {
        this.textSize = textSize;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTitleLeftImgUrl(String titleLeftImgUrl)
    {
        this.titleLeftImgUrl = titleLeftImgUrl;
    }

    public void setVideoList(List<String> videoList)
    {
        this.videoList = videoList;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    public void setViewType(int viewType)
    {
        this.viewType = viewType;
    }

    public void setVipFlag(String vipFlag)
    {
        this.vipFlag = vipFlag;
    }

    /**
     * One banner entry filled from the JSON keys Title, ImgUrl, Oper and BgUrl; its owning item is
     * reachable only through infoRefer, which getBannerList sets.
     */
    public static final class BannerInfo implements Serializable
    {
        /**
         * Weak, so a banner held elsewhere does not keep its parent item from being collected.
         * Transient, so Java serialization and Gson skip it and it is null after a round trip
         * until getBannerList runs again.
         */
        @JsonSkipped
        private transient WeakReference<HomeItemInfo> infoRefer;

        @SerializedName("Title")
        private String title;
        @SerializedName("ImgUrl")
        private String imgUrl;
        @SerializedName("Oper")
        private String operation;
        @SerializedName("BgUrl")
        private String bgUrl;

        public BannerInfo()
        {
            // nothing.
        }

        public String getBgUrl()
        {
            return bgUrl;
        }

        public String getImgUrl()
        {
            return imgUrl;
        }

        /**
         * Null if getBannerList was never called on the parent, and get() on the reference returns
         * null once the parent has been collected.
         */
        public WeakReference<HomeItemInfo> getInfoRefer()
        {
            return infoRefer;
        }

        public String getOperation()
        {
            return operation;
        }

        public String getTitle()
        {
            return title;
        }

        public void setBgUrl(String bgUrl)
        {
            this.bgUrl = bgUrl;
        }

        public void setImgUrl(String imgUrl)
        {
            this.imgUrl = imgUrl;
        }

        public void setInfoRefer(WeakReference<HomeItemInfo> infoRefer)
        {
            this.infoRefer = infoRefer;
        }

        public void setOperation(String operation)
        {
            this.operation = operation;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }
    }

    /**
     * Detail block for an item, with every field a string mapped from a capitalized JSON key; it
     * has no logic beyond accessors.
     */
    public static final class HomeItemDetails implements Serializable
    {
        @SerializedName("Name")
        private String name;
        @SerializedName("Label")
        private String label;
        @SerializedName("Image")
        private String image;
        @SerializedName("DetailImage")
        private String detailImage;
        @SerializedName("DetailContent")
        private String detailContent;
        @SerializedName("Content")
        private String content;
        @SerializedName("Url")
        private String url;

        public HomeItemDetails()
        {
            // empty.
        }

        public String getContent()
        {
            return content;
        }

        public String getDetailContent()
        {
            return detailContent;
        }

        public String getDetailImage()
        {
            return detailImage;
        }

        public String getImage()
        {
            return image;
        }

        public String getLabel()
        {
            return label;
        }

        public String getName()
        {
            return name;
        }

        public String getUrl()
        {
            return url;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public void setDetailContent(String detailContent)
        {
            this.detailContent = detailContent;
        }

        public void setDetailImage(String detailImage)
        {
            this.detailImage = detailImage;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public void setLabel(String label)
        {
            this.label = label;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }
    }

    /**
     * News entry whose brief feeds HomeItemInfo.getNewsTitleList; fileSortId is only stored and
     * returned here.
     */
    public static final class NewsInfo implements Serializable
    {
        private String brief;
        private String fileSortId;

        public NewsInfo()
        {
            // nothing.
        }

        public String getBrief()
        {
            return brief;
        }

        public String getFileSortId()
        {
            return fileSortId;
        }

        public void setBrief(String brief)
        {
            this.brief = brief;
        }

        public void setFileSortId(String fileSortId)
        {
            this.fileSortId = fileSortId;
        }
    }
}
