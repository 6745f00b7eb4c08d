package android.media.ViviTV.model;

import unnamed.Languages;

/**
 * 普通语言.
 */
public class LanguageItem
{
    /**
     * Pairs a display name with an Languages.Language value. Neither one is checked for null.
     */
    private String name;
    private Languages.Language langEnum;

    public LanguageItem(String name, Languages.Language langEnum)
    {
        this.name = name;
        this.langEnum = langEnum;
    }

    public Languages.Language getLangEnum()
    {
        return langEnum;
    }

    public String getName()
    {
        return name;
    }

    public void setLangEnum(Languages.Language langEnum)
    {
        this.langEnum = langEnum;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
