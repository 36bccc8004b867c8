/*
 * Parcelable record of a file descriptor together with readable, writable and compressed flags and
 * a size. The descriptor is the only mutable field; reads of it synchronize on this, and
 * detachFileDescriptor hands it out as an auto-closing stream at most once. writeToParcel writes
 * each field as a numbered safe-parcel entry inside an enclosing block.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableFileHolder extends AbstractSafeParcelable {
   public static final Parcelable.Creator<ParcelableFileHolder> CREATOR = new SafeParcelCreator(15);
   public ParcelFileDescriptor fileDescriptor;
   public final boolean readable;
   public final long size;
   public final boolean writable;
   public final boolean compressed;

   /**
    * Default state: no descriptor, every flag false, size 0.
    */
   public ParcelableFileHolder() {
      this((ParcelFileDescriptor)null, false, false, 0L, false);
   }

   public ParcelableFileHolder(ParcelFileDescriptor fileDescriptor, boolean readable, boolean writable, long size, boolean compressed) {
      this.fileDescriptor = fileDescriptor;
      this.readable = readable;
      this.writable = writable;
      this.size = size;
      this.compressed = compressed;
   }

   public final boolean hasFileDescriptor() {
      ParcelFileDescriptor descriptor;
      synchronized(this) {
         descriptor = this.fileDescriptor;
      }

      return descriptor != null;
   }

   /**
    * The first call hands the descriptor to the returned stream and nulls the field, so later
    * calls return null. The caller owns the stream, and closing it also closes the descriptor.
    */
   public final synchronized ParcelFileDescriptor.AutoCloseInputStream detachFileDescriptor() {
      if (this.fileDescriptor == null) {
         return null;
      }

      ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(this.fileDescriptor);
      this.fileDescriptor = null;
      return stream;
   }

   public final synchronized boolean isWritable() {
      return this.writable;
   }

   public final synchronized boolean isCompressed() {
      return this.compressed;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned here marks the enclosing block and is passed back at the end to close
      // it.
      int header = SafeParcelWriter.H(parcel, 20293);
      ParcelFileDescriptor descriptor;
      synchronized(this) {
         descriptor = this.fileDescriptor;
      }

      // The descriptor is snapshotted under the lock and written as field 2.
      SafeParcelWriter.w(parcel, 2, descriptor, flags);
      int readableValue;
      synchronized(this) {
         readableValue = this.readable ? 1 : 0;
      }

      // Fields 3 to 6 each get a header with their byte size, 4 for the int-encoded booleans and 8
      // for the long, followed by the value. For example, readable true writes header (3, 4) and
      // then 1.
      SafeParcelWriter.F(parcel, 3, 4);
      parcel.writeInt(readableValue);
      int writableValue = this.isWritable() ? 1 : 0;
      SafeParcelWriter.F(parcel, 4, 4);
      parcel.writeInt(writableValue);
      long sizeValue;
      synchronized(this) {
         sizeValue = this.size;
      }

      SafeParcelWriter.F(parcel, 5, 8);
      parcel.writeLong(sizeValue);
      int compressedValue = this.isCompressed() ? 1 : 0;
      SafeParcelWriter.F(parcel, 6, 4);
      parcel.writeInt(compressedValue);
      SafeParcelWriter.L(parcel, header);
   }
}
