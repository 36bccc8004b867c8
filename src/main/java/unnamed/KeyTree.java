package unnamed;

import android.util.SparseArray;

public final class KeyTree {
    public KeyMapper value;
    public final SparseArray children;

    public KeyTree(int i) {
        this.children = new SparseArray(i);
    }

    // Walks the keys of the mapper from position i to i2, creating child nodes as needed,
    // and stores the mapper at the last node.
    public final void insert(KeyMapper keyMapper, int i, int i2) {
        int a = keyMapper.keyAt(i);
        SparseArray sparseArray = this.children;
        KeyTree keyTree = sparseArray == null ? null : (KeyTree) sparseArray.get(a);
        if (keyTree == null) {
            keyTree = new KeyTree(1);
            sparseArray.put(keyMapper.keyAt(i), keyTree);
        }
        // Example: insert(m, 0, 2) descends through the children for the keys at 0, 1 and 2 and
        // stores m three levels down.
        if (i2 > i) {
            keyTree.insert(keyMapper, i + 1, i2);
        } else {
            keyTree.value = keyMapper;
        }
    }
}
