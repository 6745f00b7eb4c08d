/*
 * Mutable pair of asn and country strings, either possibly null, compared and hashed by both.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RegionInfo {

    /**
     * The fields are public and non-final, so changing them after an instance is stored as a hash
     * key alters its hash and the map may no longer find it.
     */
    @Nullable
    public String asn;

    @Nullable
    public String country;

    public RegionInfo(@Nullable String asn, @Nullable String country) {
        this.asn = asn;
        this.country = country;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionInfo)) {
            return false;
        }
        RegionInfo regionInfo = (RegionInfo) o;
        if (!Intrinsics.areEqual(this.asn, regionInfo.asn)) {
            return false;
        }
        if (Intrinsics.areEqual(this.country, regionInfo.country)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hash;
        String asn = this.asn;
        int countryHash = 0;
        // A null field counts as 0, so a region with both fields null hashes to 0 and one with
        // only country null hashes to 31 times the asn hash.
        if (asn == null) {
            hash = 0;
        } else {
            hash = asn.hashCode();
        }
        int afterAsn = hash * 31;
        String country = this.country;
        if (country != null) {
            countryHash = country.hashCode();
        }
        return afterAsn + countryHash;
    }

    public String toString() {
        return "RegionInfo(asn=" + this.asn + ", country=" + this.country + ')';
    }
}
