/*
 * Carries a view's own values through state saving. The view wraps its parent's Parcelable in this
 * class and puts its own values in the Bundle. Android writes the result out through writeToParcel
 * and rebuilds it through CREATOR.
 */
package th.co.torlario.kade.android.view.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A view's saved state: the parent's state plus a Bundle for the view's own values.
 */
public class BundleSavedState extends View.BaseSavedState {

    private Bundle bundle;

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }

    public BundleSavedState(Parcel source) {
        super(source);
        // Reads the bundle after the super state, the same order writeToParcel writes them in; any
        // other order would misread the parcel.
        bundle = source.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(bundle);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final Parcelable.Creator<BundleSavedState> CREATOR = new Parcelable.Creator<BundleSavedState>() {
        public BundleSavedState createFromParcel(Parcel in) {
            return new BundleSavedState(in);
        }

        public BundleSavedState[] newArray(int size) {
            return new BundleSavedState[size];
        }
    };
}
