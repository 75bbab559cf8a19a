/*
 * Stand-in for android.databinding.adapters.TextViewBindingAdapter of the data-binding adapters
 * (com.android.databinding:adapters 3.2.1, not served): the adapter for android:text.
 */
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows it, so a cursor or selection is kept. */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
