// Stands in for SmartTable's LineStyle: a grid line's width and colour, or a fill of the cell with that colour.
package com.bin.david.form.data.style;

public class LineStyle {
    private final float width;
    private int color;
    private boolean fill;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public LineStyle setFill(boolean fill) {
        this.fill = fill;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isFill() {
        return fill;
    }
}
