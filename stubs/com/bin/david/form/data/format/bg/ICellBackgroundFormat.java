// Stands in for SmartTable's ICellBackgroundFormat: the background and text colour of a cell (0 = none / the style's).
package com.bin.david.form.data.format.bg;

public interface ICellBackgroundFormat<T> {
    int getBackGroundColor(T t);

    int getTextColor(T t);
}
