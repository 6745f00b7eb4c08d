// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is served only outside
// the registries reached here): the one member that the classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
