/*
 * Plain row of download_task, filled by DownloadDao.getEntriesByType.
 */
package unnamed;

/** One task of the download cache: its id and its state type (3 failed, 4 downloading, 5 done). */
public class DownloadEntry {
    public String taskId;
    public int type;
    public boolean deleteFlag;
}
