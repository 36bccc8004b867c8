/*
 * Caches the reflected form of a property reference on first use. Equality compares owner, name,
 * signature and bound receiver, while hashCode leaves out the receiver, so equal references still
 * hash alike.
 */
package unnamed;

public abstract class PropertyReferenceImpl extends PropertyReferenceBase implements KProperty {

  public final boolean reflectionDisabled;

  public PropertyReferenceImpl(int flags, Class owner, Object boundReceiver, String name, String signature) {
    // Only bit 0 of flags is passed on: flags 3 gives true and flags 2 gives false.
    super(boundReceiver, owner, name, signature, (flags & (1 << 0)) == 1);
    this.reflectionDisabled = false;
  }

  public final KPropertyReflection getReflected() {
    if (reflectionDisabled) {
      return this;
    }
    // computed once and cached
    KPropertyReflection result = reflected;
    if (result == null) {
      // No lock guards the cache, so concurrent first calls may each compute a reflection before
      // one result is kept.
      result = computeReflected();
      reflected = result;
    }
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof PropertyReferenceImpl) {
      PropertyReferenceBase that = (PropertyReferenceImpl) other;
      return getOwner().equals(that.getOwner())
        && name.equals(that.name)
        && signature.equals(that.signature)
        && AppConstants.areEqual(receiver, that.receiver);
    } else if (other instanceof KProperty) {
      // A different KProperty implementation is compared against the reflected form, which lets
      // that object decide equality.
      return other.equals(getReflected());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return (((getOwner().hashCode() * 31) + name.hashCode()) * 31)
        + signature.hashCode();
  }

  @Override
  public final String toString() {
    KPropertyReflection reflected = getReflected();
    if (reflected != this) {
      return reflected.toString();
    }

    return AdConsent.buildString(
      new StringBuilder().append("property "),
      name,
      " (Kotlin reflection is not available)");
  }
}
