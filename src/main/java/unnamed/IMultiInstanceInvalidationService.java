/*
 * Binder interface type whose descriptor is built at class initialization by turning each '$' into
 * '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
