package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One transaction on a {@link FragmentManager}: wraps the androidx transaction that
 * {@code beginTransaction()} opens.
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

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    /** Keeps this transaction off the back stack. */
    public FragmentTransaction disallowAddToBackStack() {
        transaction.disallowAddToBackStack();
        return this;
    }

    /** Schedules the transaction; with allowStateLoss it may run after the state was saved. */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    public int commit() {
        return commitInternal(false);
    }
}
