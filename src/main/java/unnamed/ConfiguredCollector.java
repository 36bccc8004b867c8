/*
 * CollectorBase subclass adding nothing; each constructor forwards straight to the superclass.
 */
package unnamed;

public class ConfiguredCollector extends CollectorBase{

    public ConfiguredCollector() {
        super();
    }

    public ConfiguredCollector(ka3 windowInsets) {
        super(windowInsets);
    }
}
