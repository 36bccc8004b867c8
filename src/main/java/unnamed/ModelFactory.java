package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Makes the view models that a {@link CallbackDispatcher3} of kind 1 asks for and its store lacks. */
public interface ModelFactory extends ViewModelProvider.Factory {
}
