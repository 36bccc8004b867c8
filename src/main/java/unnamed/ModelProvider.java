package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Looks view models up in a store by key, making missing ones with the factory. */
public class ModelProvider {
    private final ViewModelProvider provider;

    public ModelProvider(ModelStore store, ModelFactory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    @SuppressWarnings("unchecked")
    public ViewModel get(KotlinClassRef classRef, String key) {
        return provider.get(key, (Class<ViewModel>) classRef.javaClass);
    }
}
