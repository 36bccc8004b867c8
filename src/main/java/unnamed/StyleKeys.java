package unnamed;

public abstract class StyleKeys {
    public static final AgeDao TEXT_ATTRIBUTE_NAMES =
            AgeDao.of("", "size", "", "style", "fFamily", "data");


    public static final AgeDao SHAPE_NAMES =
            AgeDao.of("shapes");
}
