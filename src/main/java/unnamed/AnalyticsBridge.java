/*
 * Implements SessionBridge by forwarding every call to one shared EventDispatcher. Setters and
 * event calls wrap their arguments in a task and hand it to dispatcher.execute without waiting for
 * a result. The String and long getters each pair a fresh ResultFuture with a FetchTask, whose
 * integer code picks the value. They then read the future with a limit and unwrap it to the
 * expected class. queryItems, getStatus and getCount skip tasks and call matching dispatcher
 * methods directly.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements SessionBridge {
    public final EventDispatcher dispatcher;

    public AnalyticsBridge(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void unsubscribe(String reason) {
        EventDispatcher dispatcher = this.dispatcher;
        // Uses the same SetterTask as setTag; the two are told apart only by the last argument, 1
        // here and 0 there.
        dispatcher.execute(new SetterTask(dispatcher, reason, 1));
    }

    @Override
    public final void sendMessage(String origin, Bundle bundle, String name) {
        EventDispatcher dispatcher = this.dispatcher;
        // Differs from dispatchEvent by using LogEventTask with a trailing true; the task takes
        // origin, name, bundle, not this method's parameter order.
        dispatcher.execute(new LogEventTask(dispatcher, origin, name, bundle, true));
    }

    @Override
    public final void setSessionExtras(Bundle envelope) {
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new SetConsentTask(dispatcher, envelope));
    }

    @Override
    public final void dispatchEvent(String origin, Bundle bundle, String name) {
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new LogEventInternalTask(dispatcher, origin, name, bundle));
    }

    @Override
    public final String getSessionId() {
        ResultFuture future = new ResultFuture();
        EventDispatcher dispatcher = this.dispatcher;
        // FetchTask code 3; codes 0 to 4 each back exactly one getter in this class.
        dispatcher.execute(new FetchTask(dispatcher, future, 3));
        Class clazz = String.class;
        return (String) ResultFuture.unwrap(future.getResult(500L), clazz);
    }

    @Override
    public final void setTag(String reason) {
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new SetterTask(dispatcher, reason, 0));
    }

    @Override
    public final String getCallingPackage() {
        ResultFuture future = new ResultFuture();
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new FetchTask(dispatcher, future, 1));
        Class clazz = String.class;
        // Passes 50 to getResult, a tenth of the 500 the other getters use.
        return (String) ResultFuture.unwrap(future.getResult(50L), clazz);
    }

    @Override
    public final List queryItems(String origin, String eventName) {
        return this.dispatcher.queryItems(origin, eventName);
    }

    @Override
    public final String getRootId() {
        ResultFuture future = new ResultFuture();
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new FetchTask(dispatcher, future, 4));
        Class clazz = String.class;
        return (String) ResultFuture.unwrap(future.getResult(500L), clazz);
    }

    @Override
    public final String getToken() {
        ResultFuture future = new ResultFuture();
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new FetchTask(dispatcher, future, 0));
        Class clazz = String.class;
        return (String) ResultFuture.unwrap(future.getResult(500L), clazz);
    }

    @Override
    public final long getTimestamp() {
        ResultFuture future = new ResultFuture();
        EventDispatcher dispatcher = this.dispatcher;
        dispatcher.execute(new FetchTask(dispatcher, future, 2));
        Class clazz = Long.class;
        Long timestamp = (Long) ResultFuture.unwrap(future.getResult(500L), clazz);
        if (timestamp != null) {
            return timestamp;
        } else {
            // no value arrived in time: fall back to a locally generated one
            long nanoTime = System.nanoTime();
            long currentTime = System.currentTimeMillis();
            Random random = new Random(currentTime ^ nanoTime);
            // Incrementing the dispatcher's shared counter before adding it keeps two fallbacks
            // apart even when their seeds are equal: the same nextLong plus counters 1 and 2 gives
            // values one apart. The sum wraps silently on long overflow.
            ++dispatcher.counter;
            return random.nextLong() + dispatcher.counter;
        }
    }

    @Override
    public final Map getStatus(String origin, String eventName, boolean params) {
        return this.dispatcher.getStatus(origin, eventName, params);
    }

    @Override
    public final int getCount(String filter) {
        return dispatcher.getCount(filter);
    }
}
