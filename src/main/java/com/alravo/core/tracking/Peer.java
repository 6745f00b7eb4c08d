/*
 * An immutable-looking value record for one peer that Gson fills from JSON. Three fields are final
 * and mapped by explicit JSON keys, while intermediator stays mutable. Equality and hashing
 * compare all four fields, so two peers with the same values match even when every field is null.
 */
package com.alravo.core.tracking;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Peer {
    @SerializedName("id")
    @Nullable
    public final String id;
    @Nullable
    public String intermediator;
    @SerializedName("asn")
    @Nullable
    public final String asn;
    @SerializedName("country")
    @Nullable
    public final String country;

    /**
     * Gson can build a Peer through this no-argument constructor, with every field starting as
     * null.
     */
    public Peer() {
        this(null, null, null, null);
    }
    public Peer(@Nullable String id, @Nullable String intermediator, @Nullable String asn, @Nullable String country) {
        this.id = id;
        this.intermediator = intermediator;
        this.asn = asn;
        this.country = country;
    }

    /**
     * Compares all four fields with null-tolerant equality, so two Peer() instances are equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Peer)) {
            return false;
        }
        Peer peer = (Peer) other;
        if (!Intrinsics.areEqual(this.id, peer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intermediator, peer.intermediator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.asn, peer.asn)) {
            return false;
        }
        return Intrinsics.areEqual(this.country, peer.country);
    }

    @Override
    public int hashCode() {
        // A null field hashes to 0, so Peer() hashes to 0; with id hashing to 1 and the rest null,
        // the result is 1*31*31*31 = 29791.
        return (((((Objects.hashCode(this.id) * 31) + Objects.hashCode(this.intermediator)) * 31) + Objects.hashCode(this.asn)) * 31) + Objects.hashCode(this.country);
    }

    @Override
    @NotNull
    public String toString() {
        return "Peer(id=" + ((Object) this.id) + ", intermediator=" + ((Object) this.intermediator) + ", asn=" + ((Object) this.asn) + ", country=" + ((Object) this.country) + ')';
    }
}
