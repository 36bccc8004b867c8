package unnamed;

import android.os.RemoteException;

/** The remote listener a mediation adapter reports load failures to. */
public interface MediationListenerBinder {
    void onFailedToLoadWithError(ErrorParcel error) throws RemoteException;

    void onFailedToLoadWithMessage(int code, String message) throws RemoteException;

    void onFailedToLoad(int code) throws RemoteException;
}
