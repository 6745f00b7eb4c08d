/*
 * Holds one decoded play source of a live channel and links it to its channel through bindChannel.
 * hasAltUrl lazily builds the mirror URL. equals and hashCode let sources be matched in
 * collections by URL, type and channel vid.
 */
package unnamed;

import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.text.TextUtils;

/**
 * One play source of a live channel, read from the channel's decrypted source list: its URL and
 * decode type, an optional mirror (a server list plus a path relative to it) and, for URLs built
 * from a channel code, the code and key.
 */
public class StreamSource {
    public String url;
    public int type;
    public String mirrorRelateUrl;
    public String mirrorServerList;
    /** The mirror URL: the first server of mirrorServerList joined with mirrorRelateUrl. */
    public String altUrl;
    /**
     * These default to "" so that an unset code or key reads as empty rather than null.
     */
    public String channelCode = "";
    public String channelKey = "";
    /** The channel this source belongs to. */
    public LiveChannelInfo channel;

    public StreamSource() {
    }

    public String getUrl() {
        return url;
    }

    public void bindChannel(LiveChannelInfo channel) {
        this.channel = channel;
    }

    /** Whether a mirror is known; builds altUrl from the mirror fields the first time. */
    public boolean hasAltUrl() {
        // altUrl is built only while it is empty, so once it is set, later changes to the mirror
        // fields don't rebuild it.
        if (TextUtils.isEmpty(altUrl) && !TextUtils.isEmpty(mirrorServerList) && !TextUtils.isEmpty(mirrorRelateUrl)) {
            String server = mirrorServerList.split(",")[0].trim();
            if (!server.isEmpty()) {
                altUrl = server.endsWith("/") || mirrorRelateUrl.startsWith("/")
                        ? server + mirrorRelateUrl : server + "/" + mirrorRelateUrl;
            }
        }
        return !TextUtils.isEmpty(altUrl);
    }

    /** The same source: same URL and type on the same channel. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamSource)) {
            return false;
        }
        StreamSource other = (StreamSource) o;
        return type == other.type && TextUtils.equals(url, other.url)
                && vidOf(channel) == vidOf(other.channel);
    }

    @Override
    public int hashCode() {
        // The hash leaves the channel out, but equal sources still share URL and type, so equal
        // objects get equal hashes.
        return (url == null ? 0 : url.hashCode()) * 31 + type;
    }

    private static int vidOf(LiveChannelInfo channel) {
        // A missing channel counts as vid 0, so two unbound sources with the same URL and type are
        // equal.
        return channel == null ? 0 : channel.getvId();
    }
}
