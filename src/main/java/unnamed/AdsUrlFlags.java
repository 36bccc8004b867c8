/*
 * Declares two flag constants: a boolean switch that defaults to true and a long URL cache size
 * limit that defaults to 200.
 */
package unnamed;

public abstract class AdsUrlFlags {
   public static final ByteStringConstant separateUrlGenerationEnabled;
   public static final ByteStringConstant urlCacheMaxSize;

   static {
      separateUrlGenerationEnabled = ByteStringConstant.forBoolean("gads:separate_url_generation:enabled", true);
      urlCacheMaxSize = ByteStringConstant.forLong("gads:url_cache:max_size", 200L);
   }
}
