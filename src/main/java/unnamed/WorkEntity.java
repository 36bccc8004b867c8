package unnamed;

/** A row of a WorkManager table, stored through a DaoProvider. */
public class WorkEntity {
}
