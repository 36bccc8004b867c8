package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

/**
 * A search field that can be asked to show the keyboard once it is ready: the request waits in
 * mHasPendingShowSoftInputRequest until a posted task shows the keyboard.
 */
public class SearchAutoComplete extends SearchView.SearchAutoComplete {
    public boolean mHasPendingShowSoftInputRequest;

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
