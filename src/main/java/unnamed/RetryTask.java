package unnamed;

/** Mode 0 hands a mode 1 copy of this task to the controller's executor; mode 1 calls back with the previous index. */
public final class RetryTask implements Runnable {
  public final int index;
  public final int duration;
  public final RetryController controller;
  public final int mode;

  public RetryTask(RetryController controller, int index, int duration, int mode) {
    this.mode = mode;
    this.controller = controller;
    this.index = index;
    this.duration = duration;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        controller.executor.execute(
                new RetryTask(this.controller, this.index, this.duration, 1));
        return;
      default:
        // Mode 0 never retries itself, it only reposts. Any other mode retries with one less than
        // the stored index, so index 3 retries with 2.
        controller.retry(index - 1, duration);
        return;
    }
  }
}
