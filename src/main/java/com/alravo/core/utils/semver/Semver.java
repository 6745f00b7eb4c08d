/*
 * Holds a version's parts as strings and lists exactly as given: the constructor does no parsing
 * or checking, and the lists are stored as passed, not copied.
 */
package com.alravo.core.utils.semver;

import java.util.List;

/** A parsed semantic version: major.minor.patch, pre-release and build parts. */
public final class Semver {
    public final String major;
    public final String minor;
    public final String patch;
    public final List<String> preRelease;
    public final List<String> buildMetadata;

    public Semver(String major, String minor, String patch, List<String> preRelease, List<String> buildMetadata) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.buildMetadata = buildMetadata;
    }
}
