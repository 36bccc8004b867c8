package unnamed;

/**
 * A profile with its settings, as the settings screen and the profile dialog show it: id, nick
 * name and avatar from {@code profile}, learning language and age from {@code profile_settings}.
 */
public class UserProfile {
    /** The profile currently in use, once the profile dialog has saved it. */
    public static UserProfile current;

    public int id;
    public String nickname;
    public int characterId;
    public String language;
    public String age;
    /** List state in the settings screen: 0 other, 1 in use, 2 the "add" entry. */
    public int state;

    public UserProfile withId(int id) {
        this.id = id;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCharacterId() {
        return characterId;
    }

    public void setCharacterId(int characterId) {
        this.characterId = characterId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
