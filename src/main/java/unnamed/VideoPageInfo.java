/*
 * Holds one page of a video list as parsed from a server reply, with public fields that callers
 * fill and read directly.
 */
package unnamed;

import java.util.List;

/** One page of a video list as the server sends it: the page's videos and the list's totals. */
public class VideoPageInfo {
    public int totalCount;
    public int totalPages;
    public int pageSize;
    public List<VodItem> items;
}
