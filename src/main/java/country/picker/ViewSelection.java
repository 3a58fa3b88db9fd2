package country.picker;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 *<p> A model class to represent the view that has been selected</p>
 */
public class ViewSelection implements Parcelable {
    /**
     * Not written to a Parcel, so it is null after unparcelling.
     */
    public View anchorView;
    public int position;
    public long id;

    /**
     * Reads fields in the same order writeToParcel writes them: position, then id.
     */
    public ViewSelection(Parcel in) {
        position = in.readInt();
        id = in.readLong();
    }


    /**
     * The public constructor.
     *
     * @param selectedView The view that is selected
     * @param position the position of the selected item
     * @param id the rowId of the selected item
     */
    public ViewSelection(View selectedView, int position, long id) {
        this.anchorView = selectedView;
        this.position = position;
        this.id = id;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeLong(id);
    }

    public static final Creator<ViewSelection> CREATOR = new Creator<ViewSelection>() {
        @Override public ViewSelection createFromParcel(Parcel in) {
            return new ViewSelection(in);
        }

        @Override public ViewSelection[] newArray(int size) {
            return new ViewSelection[size];
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ViewSelection.class != o.getClass()) return false;

        ViewSelection that = (ViewSelection) o;

        if (position != that.position) return false;
        if (id != that.id) return false;
        // Views are compared with their own equals. After unparcelling both sides are null and
        // match.
        return anchorView != null ? anchorView.equals(that.anchorView) : that.anchorView == null;
    }

    /**
     * {@inheritDoc}
     */
    @Override public int hashCode() {
        int result = anchorView != null ? anchorView.hashCode() : 0;
        result = 31 * result + position;
        // Folds the high and low 32 bits of id together, e.g. id 1L<<32 contributes 1.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }
}
