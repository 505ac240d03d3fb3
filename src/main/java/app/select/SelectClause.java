/*
 * Marker type adding no members to SelectState; SelectBuilder.selectClause accepts it.
 */
package app.select;

public interface SelectClause extends SelectState {
}
