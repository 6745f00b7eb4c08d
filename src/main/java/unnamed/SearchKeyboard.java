/*
 * Abstract fragment that builds a GridLayout of buttons from the subclass's key string and column
 * count, adds delete and clear keys after them, and places the grid in the inflated binding's
 * rootView. The keyword lives in a StringBuilder owned by this fragment. Typing, deleting and
 * clearing edit it and then report the whole keyword to the listener. Subclasses only choose the
 * keys and the number of columns.
 */
package unnamed;

import android.app.Fragment;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentBaseKeyboardBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

/** The search page's on-screen keyboard: keys that change the keyword and tell the listener. */
public abstract class SearchKeyboard extends Fragment {

    public interface SearchKeyboardListener {
        void onKeywordChanged(SearchKeyboard keyboard, String keyword);
    }

    private SearchKeyboardListener searchListener;
    /**
     * Lives as long as the fragment object, so rebuilding the view keeps the typed text.
     */
    private final StringBuilder keyword = new StringBuilder();

    /** The character keys in the order they are laid out. */
    public abstract String getKeys();

    public abstract int getColumnCount();

    public void setSearchListener(SearchKeyboardListener searchListener) {
        this.searchListener = searchListener;
    }

    public String getKeyword() {
        return keyword.toString();
    }

    /** Adds a character to the keyword. */
    public void type(char key) {
        keyword.append(key);
        notifyKeyword();
    }

    /** Removes the keyword's last character. */
    public void delete() {
        // Deleting from an empty keyword does nothing and sends no callback.
        if (keyword.length() > 0) {
            keyword.setLength(keyword.length() - 1);
            notifyKeyword();
        }
    }

    public void clear() {
        keyword.setLength(0);
        // Unlike delete, clear notifies even when the keyword was already empty.
        notifyKeyword();
    }

    private void notifyKeyword() {
        if (searchListener != null) {
            // Passes a new String, so the listener's value does not change with later typing.
            searchListener.onKeywordChanged(this, keyword.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBaseKeyboardBinding binding = FragmentBaseKeyboardBinding.inflate(inflater, container, false);
        GridLayout grid = new GridLayout(getActivity());
        // Keys fill the rows left to right and wrap after the subclass's column count.
        grid.setColumnCount(getColumnCount());
        for (final char key : getKeys().toCharArray()) {
            // Each character gets its own button, and the lambda captures that char.
            grid.addView(keyButton(String.valueOf(key), v -> type(key)));
        }
        // Delete and clear come after the character keys, so they take the next cells of the last
        // row and wrap when it is full.
        grid.addView(keyButton(getString(R.string.search_key_delete), v -> delete()));
        grid.addView(keyButton(getString(R.string.search_key_clear), v -> clear()));
        binding.rootView.addView(grid);
        return binding.getRoot();
    }

    private Button keyButton(String text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        // Shows the key text as given, without the button's default upper-casing.
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        return button;
    }
}
