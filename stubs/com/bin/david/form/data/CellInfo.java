// Stands in for SmartTable's CellInfo: which content row a cell is in (0-based).
package com.bin.david.form.data;

public class CellInfo {
    public int row;

    public CellInfo(int row) {
        this.row = row;
    }
}
