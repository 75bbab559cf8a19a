/*
 * Stand-in for android.databinding.ObservableBoolean of the data-binding runtime
 * (com.android.databinding:library 3.2.1, not served): a boolean that tells its callbacks when it
 * changes.
 */
package android.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
