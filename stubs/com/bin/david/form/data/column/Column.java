// Stands in for SmartTable's Column: one @SmartColumn field of the row beans and its title.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

public class Column {
    private final String columnName;
    private final Field field;

    public Column(String columnName, Field field) {
        this.columnName = columnName;
        this.field = field;
        field.setAccessible(true);
    }

    public String getColumnName() {
        return columnName;
    }

    /** The cell text of this column in the given row bean. */
    public String format(Object row) {
        try {
            Object value = field.get(row);
            return value == null ? "" : value.toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
