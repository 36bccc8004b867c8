/*
 * One coroutine body class that behaves as one of six bodies, chosen by tag, each with its own
 * captured object. f is the entry point: it calls create to get a fresh copy carrying the same tag
 * and captured object, with the incoming value stored in result, and then runs invokeSuspend on
 * that copy. invokeSuspend reads result, so it relies on create having filled it first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CoroutineTask extends et2 implements tu0 {
    public Object result;
    public final int tag;
    public final Object captured;

    public CoroutineTask(Object captured, z30 continuation, int tag) {
        super(2, continuation);
        this.tag = tag;
        this.captured = captured;
    }

    /**
     * Each branch casts captured to the type its tag expects and stores the incoming value in
     * result on the new instance, leaving this instance unchanged.
     */
    @Override
    public final z30 create(Object value, z30 continuation) {
        int tag = this.tag;
        Object captured = this.captured;
        switch (tag) {
            case 0:
                CoroutineTask coroutineTask = new CoroutineTask((bq2) captured, continuation, 0);
                coroutineTask.result = value;
                return coroutineTask;
            case 1:
                CoroutineTask coroutineTask2 = new CoroutineTask((pu0) captured, continuation, 1);
                coroutineTask2.result = value;
                return coroutineTask2;
            case 2:
                CoroutineTask coroutineTask3 = new CoroutineTask((yk1) captured, continuation, 2);
                coroutineTask3.result = value;
                return coroutineTask3;
            case 3:
                CoroutineTask coroutineTask4 = new CoroutineTask((Set) captured, continuation, 3);
                coroutineTask4.result = value;
                return coroutineTask4;
            case 4:
                CoroutineTask coroutineTask5 = new CoroutineTask((String) captured, continuation, 4);
                coroutineTask5.result = value;
                return coroutineTask5;
            // Any tag other than 0 to 4 lands here, so the copy is built with tag 5 whatever the
            // original tag was.
            default:
                CoroutineTask coroutineTask6 = new CoroutineTask((ao5) captured, continuation, 5);
                coroutineTask6.result = value;
                return coroutineTask6;
        }
    }

    /**
     * Every branch goes through create, so each call works on a new instance rather than reusing
     * this one's result.
     */
    @Override
    public final Object f(Object value, Object continuation) {
        int tag = this.tag;
        a23 unit = a23.a;
        switch (tag) {
            case 0:
                return ((CoroutineTask) create((bq2) value, (z30) continuation)).invokeSuspend(unit);
            case 1:
                ((CoroutineTask) create((hq1) value, (z30) continuation)).invokeSuspend(unit);
                // For tag 1 the caller always gets a23.a back, whatever invokeSuspend returned.
                return unit;
            case 2:
                ((CoroutineTask) create((x40) value, (z30) continuation)).invokeSuspend(unit);
                throw null;
            case 3:
                return ((CoroutineTask) create((hq1) value, (z30) continuation)).invokeSuspend(unit);
            case 4:
                return ((CoroutineTask) create((ho5) value, (z30) continuation)).invokeSuspend(unit);
            default:
                return ((CoroutineTask) create((ho5) value, (z30) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int tag = this.tag;
        Object captured = this.captured;
        switch (tag) {
            // Tag 0 answers TRUE only when result is an m60 whose a is at most captured's a. For
            // example, a of 3 against a captured a of 5 gives TRUE, and a non-m60 gives FALSE
            // whatever its a.
            case 0:
                zx3.C(outcome);
                bq2 current = (bq2) this.result;
                return (current instanceof m60 && current.a <= ((bq2) captured).a) ? (Boolean) Boolean.TRUE : (Boolean) Boolean.FALSE;
            case 1:
                zx3.C(outcome);
                ((pu0) captured).invoke((hq1) this.result);
                return a23.a;
            case 2:
                zx3.C(outcome);
                x40 ignored = (x40) this.result;
                throw null;
            // Tag 3 first gathers the a name of each g32 key in the preference map into keyNames,
            // then compares the wanted names in captured against that list.
            case 3:
                zx3.C(outcome);
                hq1 preferences = (hq1) this.result;
                Iterable iterable = (Iterable) preferences.a().keySet();
                ArrayList keyNames = new ArrayList(iw.V(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    keyNames.add(((g32) it.next()).a);
                }
                Set set = (Set) captured;
                // The shared instance sl2.a is checked by identity and always yields TRUE, without
                // looking at the stored keys.
                if (set == sl2.a) {
                    return (Boolean) Boolean.TRUE;
                }
                // True when any of the wanted keys is missing
                Iterable wanted = (Iterable) set;
                // An empty wanted collection skips the loop and gives FALSE. With stored keys x
                // and y and wanted x and z, z is missing, so the result is TRUE.
                if (!(wanted instanceof Collection) || !((Collection) wanted).isEmpty()) {
                    Iterator it2 = wanted.iterator();
                    while (it2.hasNext()) {
                        if (!keyNames.contains((String) it2.next())) {
                            return (Boolean) Boolean.TRUE;
                        }
                    }
                }
                return (Boolean) Boolean.FALSE;
            // Tag 4 rebuilds the ho5 through its builder with captured's key removed and returns
            // the built copy. A null key throws before the map is touched.
            case 4:
                zx3.C(outcome);
                bo5 builder = (bo5) ((ho5) this.result).r();
                Collections.unmodifiableMap(((ho5) builder.u).A());
                String key = (String) captured;
                if (key == null) {
                    throw new NullPointerException();
                }
                builder.b();
                ((ho5) builder.u).D().remove(key);
                return (ho5) builder.c();
            // Tag 5 does the same as tag 4 but puts captured under the name from its C(). A null
            // name throws NullPointerException before anything is stored.
            default:
                zx3.C(outcome);
                bo5 builder2 = (bo5) ((ho5) this.result).r();
                Collections.unmodifiableMap(((ho5) builder2.u).A());
                ao5 attribute = (ao5) captured;
                String name = attribute.C();
                if (name == null) {
                    throw new NullPointerException();
                }
                builder2.b();
                ((ho5) builder2.u).D().put(name, attribute);
                return (ho5) builder2.c();
        }
    }
}
