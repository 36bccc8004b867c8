package unnamed;

import android.os.IInterface;

/** A remote service interface of the ads SDK's logging service (clearcut). */
public interface ParcelHost extends IInterface {
}
