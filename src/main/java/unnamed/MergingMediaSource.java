/*
 * Merges several child media sources into one whose periods fan out to every child. h calls t with
 * each child keyed by its index; s stores each reported timeline by that index, checks its c()
 * value against the first one, drops the child from the pending list, and passes the first child's
 * timeline to k once none are pending. c builds one child period per source at the same period
 * index and records each in periodTimelines, which b and v search. A mismatch is held in
 * pendingError and thrown later by r, and j resets the state for another preparation.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class MergingMediaSource extends f47 {
    /**
     * Returned by f when there are no children.
     */
    public static final em3 MERGING_MEDIA_SOURCE_INFO;

    static {
        rx5 sharedList = tx5.u;
        ry5 sharedMap = ry5.x;
        List list = Collections.EMPTY_LIST;
        nk3 sharedValue = nk3.a;
        MERGING_MEDIA_SOURCE_INFO = new em3("MergingMediaSource", new kg3(), null, new ii3(), qo3.C);
    }

    /**
     * Index i here matches index i in timelines and periodTimelines and the second index of
     * periodOffsets.
     */
    public final b47[] mediaSources;
    public final o14[] timelines;
    /**
     * Children still waiting for a timeline; s removes each as it reports, and an empty list means
     * all have reported.
     */
    public final ArrayList pendingMediaSources;
    /**
     * One list per child of e57 entries pairing a child period id with its period; c adds to every
     * list in step and b removes from each.
     */
    public final ArrayList periodTimelines;

    /**
     * -1 until the first timeline arrives; then it holds that timeline's c() value, which every
     * later timeline must equal.
     */
    public int primaryTimelineWindowCount;
    /**
     * Empty until the first timeline, then a zero-filled [count][children] table; c subtracts the
     * entry for its period and child from the start position.
     */
    public long[][] periodOffsets;
    /**
     * Once set, s ignores further timelines and r throws this value.
     */
    public dw pendingError;

    public MergingMediaSource(rw6 config, b47... sources) {
        super();
        this.mediaSources = sources;
        this.pendingMediaSources = new ArrayList(Arrays.asList(sources));
        this.primaryTimelineWindowCount = -1;
        ArrayList arrayList = new ArrayList(sources.length);
        this.periodTimelines = arrayList;
        for (int index = 0; index < sources.length; ++index) {
            arrayList.add(new ArrayList());
        }

        this.timelines = new o14[sources.length];
        this.periodOffsets = new long[0][];
        new HashMap();
        lr2.s(new hx5(0).isEmpty());
    }

    @Override
    public final em3 f() {
        em3 mediaItem;

        // With at least one child, the first child's media item stands for the whole merge.
        if (this.mediaSources.length > 0) {
            mediaItem = this.mediaSources[0].f();
        } else {
            mediaItem = MERGING_MEDIA_SOURCE_INFO;
        }

        return mediaItem;
    }

    @Override
    public final void h(fn6 listener) {
        this.j = yg5.p();

        for (int index = 0; index < this.mediaSources.length; ++index) {
            // The Integer index is the key that later comes back to s and v to say which child is
            // meant.
            t(Integer.valueOf(index), this.mediaSources[index]);
        }

    }

    @Override
    public final void j() {
        super.j();
        // Clearing timelines, the count and the error and refilling the pending list returns the
        // source to its state before any timeline arrived.
        Arrays.fill(this.timelines, null);
        this.primaryTimelineWindowCount = -1;

        this.pendingError = null;

        ArrayList arrayList = this.pendingMediaSources;
        arrayList.clear();

        Collections.addAll(arrayList, this.mediaSources);
    }

    @Override
    public final void b(v47 mediaPeriod) {

        d57 mergingMediaPeriod = (d57) mediaPeriod;

        for (int index = 0; index < this.mediaSources.length; ++index) {
            List list = (List) this.periodTimelines.get(index);

            v47 childPeriod;
            // For a flagged child the stored period is a w57, and its own t field is the period
            // matched in the list and released.
            if (mergingMediaPeriod.u[index]) {
                childPeriod = ((w57) mergingMediaPeriod.t[index]).t;
            } else {
                childPeriod = mergingMediaPeriod.t[index];
            }

            // Only the first matching entry is removed; the loop stops right after.
            for (int index2 = 0; index2 < list.size(); ++index2) {

                if (((e57) list.get(index2)).b.equals(childPeriod)) {
                    list.remove(index2);
                    break;
                }
            }

            if (mergingMediaPeriod.u[index]) {
                childPeriod = ((w57) mergingMediaPeriod.t[index]).t;
            } else {
                childPeriod = mergingMediaPeriod.t[index];
            }

            // Each child releases the period it created itself.
            this.mediaSources[index].b(childPeriod);
        }

    }

    @Override
    public final void r() {
        try {
            dw error = this.pendingError;

            // A mismatch recorded by s is thrown here before super.r() runs.
            if (error != null) {
                throw error;
            }
            super.r();
        } catch (Throwable thrown) {
            // sneakyThrow throws the Throwable unchanged, checked or not, with no throws clause;
            // the throw keyword is there only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void s(Object obj, b47 source, o14 timeline) {

        Integer num = (Integer) obj;

        // After an error every later timeline is ignored, so the pending list never empties and k
        // is not called.
        if (this.pendingError != null) {
            return;
        } else {

            int timelinePeriodCount;

            // Example: child 0 reports 1 and child 1 reports 2; child 1 sets pendingError and
            // returns without being stored.
            if (this.primaryTimelineWindowCount == -1) {
                timelinePeriodCount = timeline.c();
                this.primaryTimelineWindowCount = timelinePeriodCount;
            } else {
                timelinePeriodCount = timeline.c();
                int windowCount = this.primaryTimelineWindowCount;

                if (timelinePeriodCount != windowCount) {
                    this.pendingError = new dw();
                    return;
                }

                timelinePeriodCount = windowCount;
            }

            if (this.periodOffsets.length == 0) {
                // Array.newInstance builds a long[count][children] table of zeros, sized from the
                // first timeline.
                this.periodOffsets = ((long[][]) (Array.newInstance(long.class, timelinePeriodCount, this.timelines.length)));
            }

            ArrayList arrayList = this.pendingMediaSources;
            arrayList.remove(source);

            this.timelines[(int) num] = timeline;

            // Only once every child has reported is the first child's timeline passed to k.
            if (arrayList.isEmpty()) {
                k(this.timelines[0]);
            }

            return;
        }
    }

    @Override
    public final w47 v(Object obj, w47 periodId) {

        Integer num = (Integer) obj;

        // Looks up periodId in this child's list and returns the id at the same index in child 0's
        // list, which holds only while c adds to every list in the same order.
        for (int index = 0; index < ((List) this.periodTimelines.get(num)).size(); ++index) {
            if (((e57) ((List) this.periodTimelines.get(num)).get(index)).a.equals(periodId)) {
                return (w47) ((e57) ((List) this.periodTimelines.get(
                        0)).get(index)).a;
            }
        }

        // null when this child has no period with that id.
        return null;
    }

    @Override
    public final v47 c(w47 periodId, ag3 allocator, long startPositionUs) {

        int mediaSourcesLength = this.mediaSources.length;
        v47[] mediaPeriods = new v47[mediaSourcesLength];
        // periodId.a is looked up in the first timeline through e, and that index then picks each
        // child's uid through f.
        int periodIndex = this.timelines[0].e(periodId.a);

        for (int index = 0; index < mediaSourcesLength; ++index) {

            Object periodUid = this.timelines[index].f(periodIndex);
            w47 childMediaPeriodId = periodId.a(periodUid);

            // Each child starts at the merged position minus its offset; example: a start of
            // 5,000,000 us with offset 0 gives the child 5,000,000 us.
            mediaPeriods[index] = this.mediaSources[index].c(
                    childMediaPeriodId,
                    allocator,
                    startPositionUs - this.periodOffsets[periodIndex][index]);

            ((List) this.periodTimelines.get(index)).add(
                    new e57(childMediaPeriodId, mediaPeriods[index]));
        }

        // The merged period gets this period's offset row together with every child period.
        return new d57(this.periodOffsets[periodIndex], mediaPeriods);
    }

    @Override
    public final void a(em3 mediaItem) {
        // Only the first child receives the media item, the same child f reads it from.
        this.mediaSources[0].a(mediaItem);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
