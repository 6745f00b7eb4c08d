/*
 * Binds the activity_ebook_gallery layout: a LinearLayout root holding a title TextView, a
 * ViewPager and a RadioGroup, exposed as final fields. inflate builds the view tree and hands it
 * to bind. bind looks up the three children in a fixed order and constructs the binding only when
 * all are found. A missing child stops the lookups and raises a NullPointerException naming that
 * id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class ActivityEbookGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ebookTopTitle;

  @NonNull
  public final ViewPager ebookViewPager;

  @NonNull
  public final RadioGroup topRadioGroup;

  public ActivityEbookGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ebookTopTitle, @NonNull ViewPager ebookViewPager,
      @NonNull RadioGroup topRadioGroup) {
    this.rootView = rootView;
    this.ebookTopTitle = ebookTopTitle;
    this.ebookViewPager = ebookViewPager;
    this.topRadioGroup = topRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ebook_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookGalleryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the id that failed, survives the
    // break.
    int id;
    missingId: {
      id = R.id.Ebook_top_title;
      TextView ebookTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ebookTopTitle == null) {
        break missingId;
      }

      id = R.id.ebook_view_pager;
      ViewPager ebookViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ebookViewPager == null) {
        break missingId;
      }

      id = R.id.top_radio_group;
      RadioGroup topRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (topRadioGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityEbookGalleryBinding((LinearLayout) rootView, ebookTopTitle, ebookViewPager,
          topRadioGroup);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
