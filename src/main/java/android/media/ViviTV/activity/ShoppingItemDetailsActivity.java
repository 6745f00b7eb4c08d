/*
 * Reads a ShoppingDetail from the intent, copies its image list into images, and serves one
 * ImageView per image through a PagerAdapter. The click arrows and the D-pad left and right keys
 * all go through turnPage, which refuses moves out of range. Every page change calls updateArrows,
 * so the arrows always match the current position.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutActivityShoppingItemDetailsBinding;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadUtil;
import unnamed.ShoppingDetail;

/**
 * The details of a goods entry: its pictures page by page (left/right arrows or keys), its
 * description and the QR code to buy it with.
 */
public class ShoppingItemDetailsActivity extends BaseActivity {

    public static final String EXTRA_DETAIL = "detail";

    public LayoutActivityShoppingItemDetailsBinding binding;
    public ShoppingDetail detail;
    /**
     * The pager's page count and both arrows are derived from this list's size.
     */
    public final List<String> images = new ArrayList<>();

    public static void start(Activity activity, ShoppingDetail detail) {
        Intent intent = new Intent(activity, ShoppingItemDetailsActivity.class);
        intent.putExtra(EXTRA_DETAIL, detail);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutActivityShoppingItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read back as a Serializable; a missing extra gives null and the screen closes before any
        // view is set up.
        detail = (ShoppingDetail) getIntent().getSerializableExtra(EXTRA_DETAIL);
        if (detail == null) {
            finish();
            return;
        }
        // A null image list leaves images empty: the pager has no pages, and updateArrows hides
        // both arrows because 0 > 0 and 0 < -1 are both false.
        if (detail.getImages() != null) {
            images.addAll(detail.getImages());
        }
        binding.tvDescription.setText(detail.getDescription());
        ImageLoadUtil.loadImage(binding.ivQrCode, detail.getQrCodeUrl(), R.drawable.bg_home_item_default);
        binding.vpMain.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ShoppingItemDetailsActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page gets a fresh ImageView, and pages leaving the pager's range are
                // removed in destroyItem, so no view is reused.
                ImageLoadUtil.loadImage(image, images.get(position), R.drawable.bg_home_item_default);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateArrows();
            }
        });
        binding.ivToLeft.setOnClickListener(v -> turnPage(-1));
        binding.ivToRight.setOnClickListener(v -> turnPage(1));
        // The page listener fires only on a change, so the arrows are set once here for the first
        // page.
        updateArrows();
    }

    /** Shows the picture step pages on, if there is one. */
    public void turnPage(int step) {
        // For example, on page 0 a step of -1 gives a target of -1 and nothing happens.
        int target = binding.vpMain.getCurrentItem() + step;
        if (target >= 0 && target < images.size()) {
            binding.vpMain.setCurrentItem(target);
        }
    }

    /** An arrow shows only where there is a picture to turn to. */
    public void updateArrows() {
        int current = binding.vpMain.getCurrentItem();
        binding.rlLeftWrapper.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        // With 3 images on page 2, the left arrow shows (2 > 0) and the right one hides (2 < 2 is
        // false).
        binding.rlRightWrapper.setVisibility(current < images.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Left and right are consumed even at the first or last picture, so they never move focus
        // away from the pager.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            turnPage(-1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            turnPage(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
