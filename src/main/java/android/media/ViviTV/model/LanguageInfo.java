/*
 * Maps a language entry from JSON via Gson, reading LangName, Id and MovieId into langName, id and
 * movieId. The numeric fields stay 0 when their keys are absent.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务端Web上传过来的语言.
 */
public class LanguageInfo implements Serializable
{

    @SerializedName("LangName")
    private String langName;
    @SerializedName("Id")
    private int id;
    @SerializedName("MovieId")
    private int movieId;

    public LanguageInfo()
    {
        // default constructor.
    }

    public int getId()
    {
        return id;
    }

    public String getLangName()
    {
        return langName;
    }

    public int getMovieId()
    {
        return movieId;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLangName(String langName)
    {
        this.langName = langName;
    }

    public void setMovieId(int movieId)
    {
        this.movieId = movieId;
    }
}
