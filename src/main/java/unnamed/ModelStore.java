package unnamed;

import androidx.lifecycle.ViewModelStore;

/** The store of view models that a {@link CallbackDispatcher3} of kind 1 looks models up in. */
public class ModelStore extends ViewModelStore {
}
