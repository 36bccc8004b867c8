/*
 * Adds no behavior; it passes its StateOwner straight to the MessageBuilder constructor.
 */
package unnamed;

public final class RetainedViewModel extends MessageBuilder {
  public RetainedViewModel(StateOwner stateHolder) {
    super(stateHolder);
  }
}
