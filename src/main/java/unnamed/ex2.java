/*
 * Keeps pi0 nodes in an array-based binary min-heap in which each node stores its own slot in u,
 * so a node can be removed from the middle. a appends a node and sifts it up with c. b swaps the
 * last node into a given slot, then moves it up or down. d swaps two slots and keeps both u values
 * current. The node count lives in a volatile int updated through an AtomicIntegerFieldUpdater.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ex2 {
    /**
     * Updater over _size$volatile, the number of filled slots in a; slots from that count onward
     * are null.
     */
    public static final AtomicIntegerFieldUpdater b;


    private volatile int _size$volatile;

    static {
        b = AtomicIntegerFieldUpdater.newUpdater(ex2.class, "_size$volatile");
    }

    /**
     * Null until the first insert; the parent of slot k is (k-1)/2 and its children are 2k+1 and
     * 2k+2.
     */
    public pi0[] a;

    /**
     * Grows the array to 4 on first use and doubles it when full (4, 8, 16), stores the node at
     * slot size, then sifts it up.
     */
    public final void a(pi0 node) {
        // The cast requires this to be a qi0, otherwise ClassCastException is thrown before the
        // heap changes.
        node.d(((qi0) this));
        pi0[] heap = this.a;
        AtomicIntegerFieldUpdater updater = ex2.b;
        if(heap == null) {
            heap = new pi0[4];
            this.a = heap;
        }
        else if(updater.get(this) >= heap.length) {
            heap = Arrays.copyOf(heap, updater.get(this) * 2);
            this.a = heap;
        }

        int size = updater.get(this);
        updater.set(this, size + 1);
        heap[size] = node;
        node.u = size;
        this.c(size);
    }

    /**
     * Removes and returns the node at index, which must be below the current size; the last node
     * is swapped into that slot, then moved up if smaller than its parent, otherwise down.
     */
    public final pi0 b(int index) {
        pi0[] heap = this.a;
        heap.getClass();
        AtomicIntegerFieldUpdater updater = ex2.b;
        updater.set(this, updater.get(this) - 1);
        reorder: {
            // When index is the last slot, no swap happens and the node is detached directly.
            if(index < updater.get(this)) {
                this.d(index, updater.get(this));
                int parentIndex = (index - 1) / 2;
                if(index > 0) {
                    pi0 node = heap[index];
                    node.getClass();
                    pi0 parent = heap[parentIndex];
                    parent.getClass();
                    if(node.compareTo(parent) < 0) {
                        this.d(index, parentIndex);
                        this.c(parentIndex);
                        break reorder;
                    }
                }

                // sift down towards the smaller child
                while(true) {
                    // target begins at 2*index, child is the left child 2*index+1 and target+2 the
                    // right child; index 1 gives children 3 and 4.
                    int target = index * 2;
                    int child = target + 1;
                    if(child >= updater.get(this)) {
                        break;
                    }

                    pi0[] current = this.a;
                    current.getClass();
                    target += 2;
                    if(target < updater.get(this)) {
                        pi0 right = current[target];
                        right.getClass();
                        pi0 left = current[child];
                        left.getClass();
                        // On a tie the left child is chosen.
                        if(right.compareTo(left) >= 0) {
                            target = child;
                        }
                    } else {
                        target = child;
                    }

                    pi0 node = current[index];
                    node.getClass();
                    pi0 chosen = current[target];
                    chosen.getClass();
                    // Stops once the node is no larger than its smaller child.
                    if(node.compareTo(chosen) <= 0) {
                        break;
                    }

                    this.d(index, target);
                    index = target;
                }
            }
        }

        // The removed node now sits in the old last slot, which is cleared, with u reset to -1 so
        // it no longer claims a slot.
        pi0 removed = heap[updater.get(this)];
        removed.getClass();
        removed.d(null);
        removed.u = -1;
        heap[updater.get(this)] = null;
        return removed;
    }

    /**
     * Swaps slot k with its parent while the parent compares greater; k 5 checks parent 2, then 0.
     */
    public final void c(int k) {
        while(k > 0) {
            pi0[] heap = this.a;
            heap.getClass();
            int parentIndex = (k - 1) / 2;
            pi0 parent = heap[parentIndex];
            parent.getClass();
            pi0 node = heap[k];
            node.getClass();
            if(parent.compareTo(node) <= 0) {
                break;
            }

            this.d(k, parentIndex);
            k = parentIndex;
        }
    }

    /**
     * Swaps two slots and writes each node's new slot into u, so u always matches the node's array
     * index.
     */
    public final void d(int first, int second) {
        pi0[] heap = this.a;
        heap.getClass();
        pi0 secondNode = heap[second];
        secondNode.getClass();
        pi0 firstNode = heap[first];
        firstNode.getClass();
        heap[first] = secondNode;
        heap[second] = firstNode;
        secondNode.u = first;
        firstNode.u = second;
    }
}
