/*
 * Binds the e-book item layout: a RelativeLayout root holding a RoundedImageView, a TextView and a
 * WaveLoadingView, the first and last from external view libraries. inflate builds the view tree
 * from the layout and passes it to bind. bind finds the three children by id and either returns a
 * binding that holds them or throws, naming the first one that is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class LayoutEbookItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ebookImg;

  @NonNull
  public final TextView ebookName;

  @NonNull
  public final WaveLoadingView ebookWaveView;

  public LayoutEbookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ebookImg, @NonNull TextView ebookName,
      @NonNull WaveLoadingView ebookWaveView) {
    this.rootView = rootView;
    this.ebookImg = ebookImg;
    this.ebookName = ebookName;
    this.ebookWaveView = ebookWaveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot is false so that the inflated root
    // itself reaches bind. Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.layout_ebook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in the order ebook_img, ebook_name, ebook_wave_view. When several are
    // missing, the earliest one in that order is the one reported.
    missingId: {
      id = R.id.ebook_img;
      RoundedImageView ebookImg = ViewBindings.findChildViewById(rootView, id);
      if (ebookImg == null) {
        break missingId;
      }

      id = R.id.ebook_name;
      TextView ebookName = ViewBindings.findChildViewById(rootView, id);
      if (ebookName == null) {
        break missingId;
      }

      id = R.id.ebook_wave_view;
      WaveLoadingView ebookWaveView = ViewBindings.findChildViewById(rootView, id);
      if (ebookWaveView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type shows
      // up as a ClassCastException rather than as a missing-id error.
      return new LayoutEbookItemBinding((RelativeLayout) rootView, ebookImg, ebookName,
          ebookWaveView);
    }
    // id holds the failed lookup's resource id, which is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
