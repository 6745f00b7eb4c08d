// Stand-in for material-dialogs' Theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
