package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Collects the parameters of an ads request: the provider's defaults, then its own. */
public class ParamCollector {
    public final Provider provider;
    public final Map<String, Object> values = new HashMap<>();

    public ParamCollector(Provider provider) {
        this.provider = provider;
    }

    public void apply(Map<String, Object> params) {
        params.putAll(values);
    }

    /** Supplies default parameters. */
    public interface Provider {
        Map<String, Object> defaults();
    }
}
