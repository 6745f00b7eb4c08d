package android.media.models;

import java.io.Serializable;

/**
 * One text of a TextAdInfo (its items); nothing in the app reads an item's fields yet.
 */
public class TextAdItem implements Serializable {
}
