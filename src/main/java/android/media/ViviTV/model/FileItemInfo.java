/*
 * Holds one entry of a file listing: a name, a directory flag and an untyped extra payload; each
 * setter returns this, so calls can be chained.
 */
package android.media.ViviTV.model;

public class FileItemInfo {
    /**
     * 文件夹 或 文件 的 名称
     */
    private String name;
    /**
     * 是 文件夹 或 文件
     */
    private boolean isDirectory;
    /**
     * 文件夹、文件 的 扩展信息
     */
    private Object extra;

    public Object getExtra() {
        return extra;
    }

    /**
     * 转换extra对象为指定类对象，失败时返回null
     */
    public <T> T getExtraModel(){
        try {
            Object oModel = getExtra();
            // The cast is unchecked because of type erasure, so it does not throw here; a type
            // mismatch shows up as a ClassCastException where the caller uses the result.
            return (T) oModel;
        }catch (Exception ex){
            return null;
        }
    }


    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public FileItemInfo setDirectory(boolean directory) {
        isDirectory = directory;

        return this;
    }

    public FileItemInfo setExtra(Object extra) {
        this.extra = extra;

        return this;
    }

    public FileItemInfo setName(String name) {
        this.name = name;

        return this;
    }
}
