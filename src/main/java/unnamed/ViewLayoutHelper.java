/*
 * Read access to a layout's children: count, child by index, a view's position, its decorated end
 * and the total space.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutHelper {
    int getChildCount();

    int getPosition(View v);

    int getDecoratedEnd(View view);

    int getTotalSpace();

    View getChildAt(int index);
}
