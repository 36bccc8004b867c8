/*
 * Builds a new ScheduledTaskService on each get call from the current values of three providers,
 * cast to a ScheduledExecutorService, a Clock2 and a Dispatcher. A provider that yields a
 * different type fails with ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements Provider2 {
  public final FutureProvider executorServiceProvider;
  public final FutureProvider clockProvider;
  public final FutureProvider dispatcherProvider;

  public ServiceProvider(
      FutureProvider executorServiceProvider,
      FutureProvider clockProvider,
      FutureProvider dispatcherProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final ScheduledTaskService get() {
    return new ScheduledTaskService(
        ((ScheduledExecutorService) executorServiceProvider.get()),
        (Clock2) clockProvider.get(),
        (Dispatcher) dispatcherProvider.get());
  }
}
