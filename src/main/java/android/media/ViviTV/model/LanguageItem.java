package android.media.ViviTV.model;

import unnamed.l;

/**
 * 普通语言.
 */
public class LanguageItem
{
    /**
     * Pairs a display name with an l.a value. Neither one is checked for null.
     */
    private String name;
    private l.a langEnum;

    public LanguageItem(String name, l.a langEnum)
    {
        this.name = name;
        this.langEnum = langEnum;
    }

    public l.a getLangEnum()
    {
        return langEnum;
    }

    public String getName()
    {
        return name;
    }

    public void setLangEnum(l.a langEnum)
    {
        this.langEnum = langEnum;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
