/*
 * Holds data channels in a concurrent map keyed by string and hands out snapshot lists of them,
 * either of every channel or only of those reporting available.
 */
package com.alravo.core.p2p;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ChannelRegistry {

    @NotNull
    public final Map<String, DataChannel> channels = new ConcurrentHashMap();

    @NotNull
    public final ArrayList<DataChannel> getActiveChannels() {
        // Capacity 30 is only a starting size and the list grows past it; it is a new list, so
        // callers may change it without touching the map.
        ArrayList<DataChannel> channelList = new ArrayList(30);
        for (DataChannel channel : channels.values()) {
            if (channel.isAvailable()) {
                channelList.add(channel);
            }
        }
        return channelList;
    }

    @NotNull
    public final List<DataChannel> getAllChannels() {
        return new ArrayList(channels.values());
    }
}
