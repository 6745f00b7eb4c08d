/*
 * Holds geolocation facts about a peer or connection in immutable public fields and can copy some
 * of them into a JSON-style map. Only the country code and ASN are written out; the continent,
 * ISP, coordinates and mobile flag appear only in toString.
 */
package com.alravo.core.geoip;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GeoData {
    @Nullable
    public final String continentCode;
    @Nullable
    public final String countryCode;
    @Nullable
    public final String isp;
    @Nullable
    public final String asn;
    public final float lat;
    public final float lon;
    public final boolean mobile;

    public GeoData(@Nullable String continentCode, @Nullable String countryCode, @Nullable String isp, @Nullable String asn, float lat, float lon, boolean mobile) {
        this.continentCode = continentCode;
        this.countryCode = countryCode;
        this.isp = isp;
        this.asn = asn;
        this.lat = lat;
        this.lon = lon;
        this.mobile = mobile;
    }

    /**
     * Adds the "country" and "asn" keys only when the matching field is non-null. A missing value
     * never writes null, and any key of that name already in the map stays as it was.
     */
    public final void fillJson(@NotNull Map<String, Object> json) {
        Intrinsics.checkNotNullParameter(json, "json");
        String countryCode = this.countryCode;
        if (countryCode != null) {
            json.put("country", countryCode);
        }
        String asn = this.asn;
        if (asn != null) {
            json.put("asn", asn);
        }
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "GeoData{continentCode='" + this.continentCode + "', countryCode='" + this.countryCode + "', isp='" + this.isp + "', asn='" + this.asn + "', lat=" + this.lat + ", lon=" + this.lon + ", mobile=" + this.mobile + '}';
    }
}
