/*
 * Stand-in for android.databinding.ObservableField of the data-binding runtime
 * (com.android.databinding:library 3.2.1, not served): a value that tells its callbacks when set
 * to another value.
 */
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
