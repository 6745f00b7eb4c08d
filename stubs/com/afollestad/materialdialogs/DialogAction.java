// Stand-in for material-dialogs' DialogAction (the served AAR needs support libraries that no registry here serves).
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
