package unnamed;

/** Holds a float value, or null. */
public class ip2 {
    public Float value;

    public ip2(Float value) {
        this.value = value;
    }
}
