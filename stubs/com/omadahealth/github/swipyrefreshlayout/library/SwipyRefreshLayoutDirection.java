// Stand-in for swipy's SwipyRefreshLayoutDirection (the served AAR needs support libraries that no registry here serves).
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
