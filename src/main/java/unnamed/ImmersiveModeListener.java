package unnamed;

import android.os.RemoteException;

/** The ads SDK's link to a loaded full-screen ad, through which its immersive mode is set. */
public interface ImmersiveModeListener {

    void setImmersiveMode(boolean enabled) throws RemoteException;
}
