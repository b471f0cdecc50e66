/* Stand-in for xUtils 2 (not served by any registry): a query for DbUtils.findAll, the entity class and one condition whose value is bound as a parameter. */
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private String whereColumn;
    private String whereOp;
    private Object whereValue;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /** op is an SQL comparison such as "=", "<>" or "like". */
    public Selector where(String columnName, String op, Object value) {
        this.whereColumn = columnName;
        this.whereOp = op;
        this.whereValue = value;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The condition with a ? for the value, or null when there is none. */
    public String getWhereClause() {
        return whereColumn == null ? null : "\"" + whereColumn + "\" " + whereOp + " ?";
    }

    public String[] getWhereArgs() {
        if (whereColumn == null) {
            return null;
        }
        if (whereValue instanceof Boolean) {
            return new String[] {(Boolean) whereValue ? "1" : "0"};
        }
        return new String[] {String.valueOf(whereValue)};
    }
}
