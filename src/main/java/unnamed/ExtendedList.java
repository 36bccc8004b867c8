/*
 * A List type that adds one method returning a plain List.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
  List asPlainList();

}
