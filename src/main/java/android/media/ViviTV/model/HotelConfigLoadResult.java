/*
 * Wraps the result of loading a hotel config. fastjson fills error from the code key and info from
 * data, while succeed is set only in code. The fluent methods return this for chaining, as in new
 * HotelConfigLoadResult().error(0).info(config).succeed(true).
 */
package android.media.ViviTV.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HotelConfigLoadResult
{
    @JSONField(name = "code")
    private int error;
    @JSONField(name = "data")
    private HotelConfigInfo info;

    /**
     * Excluded from deserialization, so it stays false after parsing, whatever the JSON holds,
     * until setSucceed or succeed is called.
     */
    @JSONField(deserialize = false)
    private boolean succeed = false;

    public HotelConfigLoadResult()
    {
        // default constructor.
    }

    public HotelConfigLoadResult error(int error)
    {
        this.error = error;
        return this;
    }

    public int getError()
    {
        return error;
    }

    public HotelConfigInfo getInfo()
    {
        return info;
    }

    public HotelConfigLoadResult info(HotelConfigInfo info)
    {
        this.info = info;
        return this;
    }

    public boolean isSucceed()
    {
        return succeed;
    }

    public void setError(int error)
    {
        this.error = error;
    }

    public void setInfo(HotelConfigInfo info)
    {
        this.info = info;
    }

    public void setSucceed(boolean succeed)
    {
        this.succeed = succeed;
    }

    public HotelConfigLoadResult succeed(boolean succeed)
    {
        this.succeed = succeed;
        return this;
    }
}
