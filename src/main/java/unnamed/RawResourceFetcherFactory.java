/*
 * Opens raw resources as InputStreams. d opens a resource id against the given Resources, and b
 * reports InputStream as the data class. c closes a stream when it is done, and l builds an lh
 * around the context and this factory.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/** Opens an {@link InputStream} for a raw resource id. */
public final class RawResourceFetcherFactory implements jo1, xb0, ViewFactory {
  public final Context context;

  public RawResourceFetcherFactory(Context context) {
    this.context = context;
  }

  @Override
  public Class b() {
    return InputStream.class;
  }

  @Override
  public void c(Object data) throws IOException {
    ((InputStream) data).close();
  }

  @Override
  public Object d(int model, Resources.Theme theme, Resources resources) {
    // The theme is not consulted. An unknown id makes openRawResource throw
    // Resources.NotFoundException.
    return resources.openRawResource(model);
  }

  @Override
  public io1 l(v42 multiFactory) {
    return new lh(context, this);
  }

  @Override
  public Object createDefaultCache() {
    int value = qp6.A;
    new gj3();
    new s27(8);
    context.getApplicationContext();
    // This sw6 is the only object returned.
    sw6 cache = new sw6(20);
    HashMap map = new HashMap<>();
    HashMap map1 = new HashMap<>();
    map.clear();
    map1.clear();
    return cache;
  }
}
