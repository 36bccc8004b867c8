package unnamed;

/** A row of the {@code profile} table: one child's profile (nick name and avatar). */
public class Profile {
    /** id_profile; 0 until inserted, then the generated id. */
    public int id;
    /** nick_name */
    public String name;
    /** id_character_profile: the avatar (character) id, 1 to 3. */
    public int avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }
}
