/*
 * RemoteCallback is an IInterface callback that receives two strings in one result call.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    void onResult(String first, String second);
}
