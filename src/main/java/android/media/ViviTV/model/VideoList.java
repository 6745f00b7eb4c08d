/*
 * Holds one page of video results with page counters and a total count. Unlike its sibling models
 * it is not Serializable, and toString labels the list "videos".
 */
package android.media.ViviTV.model;

import java.util.ArrayList;

public class VideoList {

	public int zurpage;
	public int punpage;
	public int maxpage;
	public int video_count;
	public ArrayList<VideoInfo> video;

	public VideoList() {
	}

	@Override
	public String toString() {
		return "VideoList [zurpage=" + zurpage + ", punpage=" + punpage + ", maxpage=" + maxpage + ", video_count=" + video_count + ", videos=" + video + "]";
	}

}
