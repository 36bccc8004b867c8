package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of names into an animation's parts ({@code a}), where "*" stands for any one name and
 * "**" for any; {@code b} is the part a resolved path points at.
 */
public class i91 {
    public final List<String> a;
    public k91 b;

    public i91(String... keys) {
        a = new ArrayList<>();
        for (String key : keys) {
            a.add(key);
        }
    }

    public i91(i91 other) {
        a = new ArrayList<>(other.a);
        b = other.b;
    }

    /** True if the name at this depth of the path matches the given name. */
    public boolean a(int depth, String name) {
        if (depth >= a.size()) {
            return false;
        }
        String key = a.get(depth);
        return key.equals(name) || key.equals("*") || key.equals("**");
    }
}
