package unnamed;

/** Receives the result of a BackgroundCall on the thread of its handler. */
public interface CallResultReceiver {
    void onResult(Object result);

    /** Hands one result to a receiver when run. */
    final class Delivery implements Runnable {
        private final CallResultReceiver receiver;
        private final Object result;

        public Delivery(CallResultReceiver receiver, Object result) {
            this.receiver = receiver;
            this.result = result;
        }

        @Override
        public void run() {
            receiver.onResult(result);
        }
    }
}
