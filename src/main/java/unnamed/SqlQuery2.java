/*
 * Supplies SQL text and binds its arguments onto a BindableStatement.
 */
package unnamed;

public interface SqlQuery2 {
    String getSql();

    void bindArguments(BindableStatement statement);
}
