package unnamed;

/** Connects page messages to the holder of ad sessions (target). */
public class SdkChromiumTranslator {
    public Object target;
}
