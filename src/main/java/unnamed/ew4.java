/*
 * Wraps each g1 call's id and data in an AgeDao of kind 26 and passes it to k2 under the instance
 * lock.
 */
package unnamed;

import java.util.Set;

public final class ew4 extends th6 implements s94 {


  public ew4(Set set) {
    super(set);
  }


  @Override
  public final synchronized void g1(String id, String data) {
    k2(new AgeDao(26, id, data));
  }
}
