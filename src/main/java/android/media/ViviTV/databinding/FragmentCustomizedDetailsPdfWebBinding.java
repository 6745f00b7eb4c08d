/*
 * Binds fragment_customized_details_pdf_web, a RelativeLayout root holding a PDF viewer area, a
 * WebView area and a name label. bind looks up five required children in order and throws naming
 * the first one missing. rlayoutPdfContent is not looked up but set to the root itself, so it and
 * rootView are the same object.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentCustomizedDetailsPdfWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final PDFView pdfView;

  /**
   * The same instance as rootView; it is set in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlayoutPdfContent;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WebView webView;

  public FragmentCustomizedDetailsPdfWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWeb, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlayoutPdfContent, @NonNull RelativeLayout rlPdf,
      @NonNull TextView tvName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.pdfView = pdfView;
    this.rlayoutPdfContent = rlayoutPdfContent;
    this.rlPdf = rlPdf;
    this.tvName = tvName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizedDetailsPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizedDetailsPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the inflated layout. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customized_details_pdf_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizedDetailsPdfWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      // PDFView comes from the barteksc pdfviewer library. The generic lookup casts on assignment,
      // so a view with this id of another class throws ClassCastException.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root layout itself also serves as the PDF content layout
      RelativeLayout rlayoutPdfContent = (RelativeLayout) rootView;

      // rl_pdf is a separate child found by id and is not the same object as rlayoutPdfContent,
      // even though both are RelativeLayouts.
      id = R.id.rl_pdf;
      RelativeLayout rlPdf = ViewBindings.findChildViewById(rootView, id);
      if (rlPdf == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rlayoutPdfContent.
      return new FragmentCustomizedDetailsPdfWebBinding((RelativeLayout) rootView, llWeb, pdfView,
          rlayoutPdfContent, rlPdf, tvName, webView);
    }
    // Reached only through a break, so id names the missing view; for example, a layout without a
    // WebView reports webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
