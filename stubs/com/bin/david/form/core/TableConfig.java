// Stands in for SmartTable's TableConfig: the styles and colourings a SmartTable draws with.
package com.bin.david.form.core;

import android.graphics.Color;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {
    FontStyle contentStyle = new FontStyle(30, Color.BLACK);
    FontStyle columnTitleStyle = new FontStyle(30, Color.BLACK);
    LineStyle contentGridStyle = new LineStyle(1, Color.LTGRAY);
    LineStyle columnTitleGridStyle = new LineStyle(1, Color.LTGRAY);
    ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    ICellBackgroundFormat<Column> columnCellBackgroundFormat;
    int horizontalPadding = 10;

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public TableConfig setColumnTitleGridStyle(LineStyle columnTitleGridStyle) {
        this.columnTitleGridStyle = columnTitleGridStyle;
        return this;
    }

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return this;
    }

    public TableConfig setColumnCellBackgroundFormat(ICellBackgroundFormat<Column> format) {
        this.columnCellBackgroundFormat = format;
        return this;
    }

    public TableConfig setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    /** The table draws no row or column numbers and no table title, so these change nothing. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        // In the library this shows or hides the row of column letters above the titles; here the
        // argument is ignored.
        return this;
    }

    /**
     * In the library this shows or hides the column of row numbers; here it is ignored too.
     */
    public TableConfig setShowYSequence(boolean showYSequence) {
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        return this;
    }
}
