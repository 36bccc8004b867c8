package unnamed;

/** A view's name and CREATE statement, expected or read from the database. */
public final class ViewInfo {
    public final androidx.room.util.ViewInfo info;

    public ViewInfo(String name, String sql) {
        this.info = new androidx.room.util.ViewInfo(name, sql);
    }

    private ViewInfo(androidx.room.util.ViewInfo info) {
        this.info = info;
    }

    /** Reads view {@code name} from the open database. */
    public static ViewInfo read(DatabaseConnection connection, String name) {
        return new ViewInfo(androidx.room.util.ViewInfo.read(connection.db, name));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewInfo && info.equals(((ViewInfo) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
