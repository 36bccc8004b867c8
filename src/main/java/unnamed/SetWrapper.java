/*
 * Passes the given set straight to SetHolder and adds nothing else.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends SetHolder {
   public SetWrapper(Set items) {
      super(items);
   }
}
