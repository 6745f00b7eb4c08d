// Stands in for com.github.barteksc:android-pdf-viewer's PDFView (no registry serves it): a plain
// RelativeLayout with the constructors the layouts' bindings need; the bindings call none of the
// library's own members.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The PDF page area (the library's PDF rendering is not used by the code). */
public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
