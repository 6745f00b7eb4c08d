/*
 * An OkHttp Dns that keeps the system resolver's non-loopback addresses and then appends an
 * optional fixed alternative address.
 */
package com.alravo.core.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Dns;
import kotlin.jvm.internal.Intrinsics;

public final class DnsResolver implements Dns {
    
    @Nullable
    public final String alternativeIp;

    public DnsResolver(@Nullable String str) {
        this.alternativeIp = str;
    }

    @Override 
    @NotNull 
    public List<InetAddress> lookup(@NotNull String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        ArrayList<InetAddress> arrayList = new ArrayList<>();
        List<InetAddress> list = null;
        try {
            // A failed system lookup is only printed, and resolution goes on with whatever
            // alternative remains.
            list = Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        if (list != null && (!list.isEmpty())) {
            for (InetAddress inetAddress : list) {
                // Loopback results are dropped, so a host that resolves only to loopback adds
                // nothing from this step.
                if (!inetAddress.isLoopbackAddress()) {
                    arrayList.add(inetAddress);
                }
            }
        }
        // The alternative goes after the system addresses, so OkHttp tries it last. An IP literal
        // is parsed without a lookup.
        if (this.alternativeIp != null) {
            try {
                InetAddress byName = InetAddress.getByName(this.alternativeIp);
                Intrinsics.checkNotNullExpressionValue(byName, "getByName(alternativeIp)");
                arrayList.add(byName);
            } catch (UnknownHostException e2) {
                e2.printStackTrace();
            }
        }
        // The list is empty when the system lookup gives nothing usable and no alternative
        // resolves.
        return arrayList;
    }
}
