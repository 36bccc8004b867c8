package unnamed;

/** What a JavaScript engine loads: the context, engine info and the script source (a .js path or html). */
public class LoaderConfig {
    public Object context;
    public Object engineInfo;
    public Object source;
}
