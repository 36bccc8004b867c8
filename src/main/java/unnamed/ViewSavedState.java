/*
 * Saved view state carrying two ints and a nested parcelable. They are written after the
 * superclass data in the order state, position, rating.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<ViewSavedState> CREATOR = new ParcelCreator(5);
   public int position;
   public Parcelable rating;
   public int state;

   public ViewSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
   }

   public ViewSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // Code that reads this parcel back must consume the fields in this same order.
      out.writeInt(this.state);
      out.writeInt(this.position);
      out.writeParcelable(this.rating, flags);
   }
}
