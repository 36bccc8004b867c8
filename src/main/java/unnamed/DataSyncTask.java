/*
 * Loads the result for one request by submitting a RequestCallable for the request's version on
 * the client's executor, transforming its outcome, and chaining the result through a
 * DispatchFunction. When refresh is allowed and the requested version differs from the client's
 * currentVersion, that stage is wrapped so that a Throwable is handled by
 * FallbackFunctions.DEFAULT and the result then goes through a RefreshFunction. A listener running
 * on this task's executor hands the finished result to a DispatchCallback, while the same future
 * is returned at once, so load does not block.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class DataSyncTask implements AsyncLoader {

  public final RequestClient repository;
  public final ItemData request;
  public final RequestMapper mapper;
  public final ExecutorService executor;
  public final PageData scheduler;
  public final AtomicReference result = new AtomicReference<>();

  public DataSyncTask(
      ItemData request,
      RequestClient repository,
      RequestMapper mapper,
      ExecutorService executor,
      PageData scheduler) {
    this.request = request;
    this.repository = repository;
    this.mapper = mapper;
    this.executor = executor;
    this.scheduler = scheduler;
  }

  @Override
  public final ResultHolder load() {
    ItemData requestCopy = this.request;

    // Version and refresh flag are read once, so the request's state at the time of this call
    // decides the branch taken.
    int requestedVersion = requestCopy.getVersion();
    boolean refreshAllowed = requestCopy.isRefreshAllowed();

    RequestClient client = this.repository;

    FluentResult submitted =
        FluentResult.from(
            SharedUtils.submit(new RequestCallable(client, requestedVersion), client.executor));
    ResultTransform transform = ResultTransform.INSTANCE;
    InlineExecutor inline = InlineExecutor.INSTANCE;
    TransformedResult transformed = SharedUtils.transform(submitted, transform, inline);

    // A version other than the client's current one falls back to a refresh on failure.
    ResultHolder mappedResult =
        SharedUtils.chain(
            FluentResult.from(
                refreshAllowed && requestedVersion != client.currentVersion
                    ? SharedUtils.transform(
                        SharedUtils.catching(
                            FluentResult.from(transformed),
                            Throwable.class,
                            FallbackFunctions.DEFAULT,
                            inline),
                        new RefreshFunction(client),
                        inline)
                    : transformed),
            new DispatchFunction(10, this),
            inline);

    // DispatchRunnable3 pairs the finished future with the callback and is queued on this task's
    // executor once the future completes.
    DispatchCallback setResultFn = new DispatchCallback(15, this);
    mappedResult.addListener(
        new DispatchRunnable3(0, mappedResult, setResultFn),
        executor);
    return mappedResult;
  }
}
