/*
 * Delivers tracking URLs and runs attribution fetches for a batch of URLs. sendAll either sends
 * each URL at once through the EventLogger or, when settings ask for persistence, queues a
 * timestamped UrlRecord in the UrlStore. loadAll turns each URL into a ResultHolder, fetched
 * through AttributionTask when a config flag is on and the URL qualifies, or already completed
 * otherwise. Both kinds of result get the same listener, an AnswerContext bound to this
 * dispatcher, so later handling does not depend on which path produced the URL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class RequestDispatcher {
   public final Network2 settings;
   public final AdSizeInfo sessionInfo;
   public final EventLogger sender;
   public final UrlStore tracker;
   public final AttributionTask rules;
   public final ResultQueue callback;
   /** The queued requests (a RequestQueue); callers lock on the dispatcher. */
   public final Object queue = new RequestQueue();

   public RequestDispatcher(EventLogger sender, UrlStore tracker, Network2 settings, AdSizeInfo sessionInfo, AttributionTask rules, ResultQueue callback) {
      this.settings = settings;
      this.sessionInfo = sessionInfo;
      this.sender = sender;
      this.tracker = tracker;
      this.rules = rules;
      this.callback = callback;
   }

   public final void sendAll(ArrayList urls, ReportContext context) {
      Iterator iterator = urls.iterator();

      while(iterator.hasNext()) {
         String url = (String)iterator.next();
         Network2 currentSettings = this.settings;
         // With persistence off, the URL is sent at once with the ping settings, and results go to
         // the shared ResultQueue.
         if (!currentSettings.persistUrls) {
            EventLogger logger = this.sender;
            ResultQueue queue = this.callback;
            PingSettings pingSettings = currentSettings.pingSettings;
            logger.send(url, pingSettings, queue, context);
         } else {
            // store the url with a timestamp instead of sending it now
            String requestId = this.sessionInfo.requestId;
            UrlStore store = this.tracker;
            store.getClass();
            AppGlobals.instance.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The record pairs the current wall-clock time in milliseconds with the session's
            // request id and the URL, and is appended to the store's task queue.
            UrlRecord record = new UrlRecord(currentTimeMillis, requestId, url, 2);
            TaskQueue taskQueue = store.queue;
            taskQueue.getClass();
            taskQueue.add(record);
         }
      }

   }

   public final void loadAll(int status, ArrayList urls) {
      ArrayList list = (ArrayList)urls;
      int size = list.size();

      for(int index = 0; index < size; ++index) {
         String url = (String)list.get(index);
         ByteStringConstant flag = ConfigKeys.ATTRIBUTION_FETCH;
         ResultHolder result;
         // A fetch happens only when the attribution flag is on and AttributionTask accepts the
         // URL; each fetch gets its own new Random.
         if ((Boolean) ConfigHolder.instance.flags.get(flag) && AttributionTask.isEligible(url)) {
            Random random = new Random();
            result = this.rules.fetch(url, random);
         } else {
            // Ineligible URLs become already-completed results carrying the URL unchanged, so the
            // same listener path handles them.
            result = ResultHolder.completed(url);
         }

         AnswerContext answer = new AnswerContext(status, 18, this);
         TimeData executor = new TimeData();
         // The listener runs on a new TimeData executor, once per URL, and each carries the
         // caller's status.
         result.addListener(new DispatchRunnable3(0, result, answer), executor);
      }

   }

   /** Starts one queued request. */
   public void dispatch(PendingRequest request) {
      ((RequestQueue) this.queue).process(request);
   }
}
