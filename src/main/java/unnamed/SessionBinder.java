package unnamed;

import android.os.Binder;

/** Receives the callbacks of a remote HPOA session. */
public class SessionBinder extends Binder {
}
