package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One transaction on a {@link FragmentManager}: wraps the androidx transaction that
 * {@code beginTransaction()} opens, under the names (long and short) the screens call.
 */
public class FragmentTransaction {
    /** Operation code of {@link #doAddOp}: add. */
    public static final int OP_ADD = 1;
    /** Operation code of {@link #doAddOp}: replace. */
    public static final int OP_REPLACE = 2;

    public final androidx.fragment.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** Adds (op 1) or replaces with (op 2) a fragment in a container, under a tag. */
    public FragmentTransaction doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (op == OP_REPLACE) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        return this;
    }

    /** Same as {@link #doAddOp}. */
    public FragmentTransaction add(int containerId, Fragment fragment, String tag, int op) {
        return doAddOp(containerId, fragment, tag, op);
    }

    /** Same as {@link #doAddOp}. */
    public FragmentTransaction g(int containerId, Fragment fragment, String tag, int op) {
        return doAddOp(containerId, fragment, tag, op);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Same as {@link #replace}. */
    public FragmentTransaction k(int containerId, Fragment fragment, String tag) {
        return replace(containerId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Same as {@link #remove}. */
    public FragmentTransaction j(Fragment fragment) {
        return remove(fragment);
    }

    public FragmentTransaction hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    /** Same as {@link #hide}. */
    public FragmentTransaction i(Fragment fragment) {
        return hide(fragment);
    }

    public FragmentTransaction show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    /** Same as {@link #show}. */
    public FragmentTransaction l(Fragment fragment) {
        return show(fragment);
    }

    /** Keeps this transaction off the back stack. */
    public FragmentTransaction c() {
        transaction.disallowAddToBackStack();
        return this;
    }

    /** Same as {@link #c()}. */
    public FragmentTransaction disallowAddToBackStack() {
        return c();
    }

    /** Schedules the transaction; with allowStateLoss it may run after the state was saved. */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** Same as {@link #commitInternal(boolean)}. */
    public int e(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    /** Same as {@link #commitInternal(boolean)}. */
    public int commitNow(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    public int commit() {
        return commitInternal(false);
    }

    /** Same as {@link #commit()}. */
    public int f() {
        return commit();
    }
}
