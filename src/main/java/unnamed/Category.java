package unnamed;

/**
 * The first profile as the splash screen creates it (the app's name as nick name, type = avatar).
 * A {@link Profile} under the name the splash uses.
 */
public class Category extends Profile {

    public void setType(int type) {
        setAvatar(type);
    }

    public int getType() {
        return getAvatar();
    }
}
