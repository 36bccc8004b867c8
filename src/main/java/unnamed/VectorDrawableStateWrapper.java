/*
 * Sends theme and configuration queries to the wrapped state. Each newDrawable overload wraps the
 * matching drawable from the wrapped state in a fresh VectorDrawableWrapperImpl.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * Constant state wrapper that hands out wrapped vector drawables.
 */
public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
  public final Drawable.ConstantState wrappedState;

  public VectorDrawableStateWrapper(Drawable.ConstantState wrapped) {
    wrappedState = wrapped;
  }

  @Override
  public boolean canApplyTheme() {
    return wrappedState.canApplyTheme();
  }

  @Override public int getChangingConfigurations() {
    return wrappedState.getChangingConfigurations();
  }

  /**
   * Every call builds a new wrapper, so wrappers share only the wrapped constant state they come
   * from.
   */
  @Override public Drawable newDrawable() {
    VectorDrawableWrapper wrapper = new VectorDrawableWrapperImpl();
    // The cast needs the wrapped state to produce a VectorDrawable; any other drawable throws
    // ClassCastException here, and the same holds for the other two overloads.
    wrapper.vector = (VectorDrawable) wrappedState.newDrawable();
    return wrapper;
  }

  @Override public Drawable newDrawable(Resources res) {
    VectorDrawableWrapper wrapper = new VectorDrawableWrapperImpl();
    wrapper.vector = (VectorDrawable) wrappedState.newDrawable(res);
    return wrapper;
  }

  @Override public Drawable newDrawable(Resources res, Resources.Theme theme) {
    VectorDrawableWrapper wrapper = new VectorDrawableWrapperImpl();
    wrapper.vector = (VectorDrawable) wrappedState.newDrawable(res, theme);
    return wrapper;
  }
}
