package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Builds the description of content handed to a view (a paste, a drop, a keyboard insert). */
public interface ContentBuilder {
    void setUri(Uri uri);

    void setSource(int source);

    void setExtras(Bundle extras);

    ContentResult build();
}
