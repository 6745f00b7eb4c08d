/*
 * Parses a version string from left to right: after the whole string passes the allowed-character
 * check, each stage matches at the front of the remaining text sub and cuts that match off. Minor
 * and patch default to "0", and pre-release and build parts default to empty lists.
 */
package com.alravo.core.utils.semver

internal fun parse(version: String): Semver {
    var sub: String
    val isValid = VALID_VERSION.find(version)
    if (isValid?.value?.length != version.length) {
        throw IllegalArgumentException("Invalid character in version ($version)")
    }

    sub = version
    // Takes the first digit run anywhere, so text before it is skipped; "-1.0" is rejected because
    // a '-' precedes that run.
    val major = NUM.find(sub).let { match: MatchResult? ->
        match?.let {
            if (sub.getOrNull(match.range.first - 1) == '-') { // Since "-" is a valid numeric char
                // we have to make sure matched num isn't
                // negative
                throw IllegalArgumentException("Major cannot be negative .($version)")
            }
            sub = sub.substring(match.range.last + 1)
            return@let match.value
        }
    } ?: throw IllegalArgumentException("No major in version ($version)")

    val minor = NUM_NEG.find(sub).let { match ->
        match?.let {
            sub = sub.substring(match.range.last + 1)
            return@let match.value
        } ?: "0"
    }

    val patch = NUM_NEG.find(sub).let { match ->
        match?.let {
            sub = sub.substring(match.range.last + 1)
            return@let match.value
        } ?: "0"
    }

    // For "1.2.3-beta.1+build.5" the parse gives major 1, minor 2 and patch 3, then pre-release
    // ["beta","1"] because the class excludes '+', then build ["build","5"], which leaves sub
    // empty.
    val preRelease = REGEX_PRE.find(sub).let { match ->
        match?.let {
            sub = sub.substring(match.range.last + 1)
            return@let match.value.split(".")
        } ?: emptyList()
    }

    val buildMeta = BUILD_META.find(sub).let { match ->
        match?.let {
            sub = sub.substring(match.range.last + 1)
            return@let match.value.split(".")
        } ?: emptyList()
    }

    // Leftover text, such as the "x" in "1.2x", is rejected here.
    if (sub.isNotEmpty()) {
        throw IllegalArgumentException("Invalid version ($version)")
    } else {
        return Semver(major, minor, patch, preRelease, buildMeta)
    }
}

private val VALID_VERSION = "^([0-9A-Za-z\\-\\.\\+]+)$".toRegex()

private val NUM = "[0-9]+".toRegex()

// a number directly after a leading "."
private val NUM_NEG = "(?<=^\\.)[0-9]+".toRegex()

private val REGEX_PRE = "(?<=^\\-)([0-9A-Za-z\\-\\.]+)".toRegex()

private val BUILD_META = "(?<=^\\+)([0-9A-Za-z\\-\\.]+)".toRegex()
