/*
 * Base for labeled items whose string form is the label given at construction.
 */
package unnamed;

public abstract class LabeledItem
    implements Labeled
{
  public final String label;

  public String toString()
  {
    return this.label;
  }

  public LabeledItem(String label) {
    this.label = label;
  }
}
