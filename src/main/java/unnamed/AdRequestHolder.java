package unnamed;

import android.os.Bundle;

/** What an ad request asks for: its ad unit and the extras passed with it. */
public class AdRequestHolder {
    public String adUnitId;
    public final Bundle extras = new Bundle();
}
