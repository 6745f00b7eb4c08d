/*
 * Immutable description of one ICE server, with value equality. equals compares all five fields in
 * order, so two configs are equal only when every field matches, and hashCode combines the same
 * five fields, so it stays consistent with equals in hash maps and sets. The synthetic constructor
 * serves the default-argument path, where an omitted port becomes 0.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Every field may be null. equals compares nulls as equal, and hashCode counts a null field as 0.
 */
public final class IceServerConfig {
    @Nullable
    public final String hostname;

    @Nullable
    public final String password;

    /**
     * A boxed Short, so a missing port can be told apart from port 0.
     */
    @Nullable
    public final Short port;

    @Nullable
    public final String url;

    @Nullable
    public final String username;

    public IceServerConfig(@Nullable String url, @Nullable String hostname, @Nullable Short port, @Nullable String username, @Nullable String password) {
        this.url = url;
        this.hostname = hostname;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    @Nullable
    public final String getHostname() {
        return this.hostname;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final Short getPort() {
        return this.port;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getUsername() {
        return this.username;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IceServerConfig)) {
            return false;
        }
        IceServerConfig iceServer = (IceServerConfig) o;
        if (!Intrinsics.areEqual(this.url, iceServer.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostname, iceServer.hostname)) {
            return false;
        }
        // areEqual compares the boxed values with equals, so two distinct Short objects holding
        // the same number match.
        if (!Intrinsics.areEqual(this.port, iceServer.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, iceServer.username)) {
            return false;
        }
        // Reached only when the first four fields already match, so the password decides the
        // result.
        if (Intrinsics.areEqual(this.password, iceServer.password)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the usual 31-multiplier chain in field order url, hostname, port, username, password.
     * With every field null the result is 0. If only password is set, the result is just
     * password.hashCode().
     */
    public int hashCode() {
        int hash;
        String url = this.url;
        int passwordHash = 0;
        if (url == null) {
            hash = 0;
        } else {
            hash = url.hashCode();
        }
        // Int arithmetic wraps on overflow rather than failing. For example, with url "a" (hash
        // 97) and every other field null, the result is 97 * 31^4 = 89581537.
        int afterUrl = hash * 31;
        String hostname = this.hostname;
        if (hostname == null) {
            hash = 0;
        } else {
            hash = hostname.hashCode();
        }
        int afterHostname = (afterUrl + hash) * 31;
        Short port = this.port;
        if (port == null) {
            hash = 0;
        } else {
            hash = port.hashCode();
        }
        int afterPort = (afterHostname + hash) * 31;
        String username = this.username;
        if (username == null) {
            hash = 0;
        } else {
            hash = username.hashCode();
        }
        int afterUsername = (afterPort + hash) * 31;
        String password = this.password;
        if (password != null) {
            passwordHash = password.hashCode();
        }
        // Adding the password hash last, without a multiply, completes the chain.
        return afterUsername + passwordHash;
    }

    public String toString() {
        // Prints every field, credentials included, under the label IceServer.
        return "IceServer(url=" + this.url + ", hostname=" + this.hostname + ", port=" + this.port + ", username=" + this.username + ", password=" + this.password + ')';
    }

    public /* synthetic */ IceServerConfig(String url, String hostname, Short port, String username, String password, int mask, DefaultConstructorMarker marker) {
        // Follows Kotlin's default-argument mask, where value 4 marks the third parameter as
        // omitted. With that bit set, the given port is replaced by 0, so mask 4 with port 3478
        // builds a config with port 0. Other bits and the marker are ignored.
        this(url, hostname, (mask & 4) != 0 ? Short.valueOf((short) 0) : port, username, password);
    }
}
