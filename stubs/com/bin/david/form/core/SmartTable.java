// Stands in for SmartTable's table view: draws a title row and one row per bean, a column per @SmartColumn field, with the config's styles and colourings.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final List<Column> columns = new ArrayList<>();
    private List<T> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setData(List<T> data) {
        this.data = data;
        columns.clear();
        if (!data.isEmpty()) {
            TreeMap<Integer, Column> byId = new TreeMap<>();
            for (Field field : data.get(0).getClass().getDeclaredFields()) {
                SmartColumn smartColumn = field.getAnnotation(SmartColumn.class);
                if (smartColumn != null) byId.put(smartColumn.id(), new Column(smartColumn.name(), field));
            }
            columns.addAll(byId.values());
        }
        requestLayout();
        invalidate();
    }

    private int[] columnWidths() {
        int[] widths = new int[columns.size()];
        for (int c = 0; c < widths.length; c++) {
            paint.setTextSize(config.columnTitleStyle.getTextSize());
            float width = paint.measureText(columns.get(c).getColumnName());
            paint.setTextSize(config.contentStyle.getTextSize());
            for (T row : data) width = Math.max(width, paint.measureText(columns.get(c).format(row)));
            widths[c] = (int) width + 2 * config.horizontalPadding;
        }
        return widths;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int w : columnWidths()) width += w;
        int height = columns.isEmpty() ? 0
                : 2 * (config.columnTitleStyle.getTextSize() + data.size() * config.contentStyle.getTextSize());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each frame draws every row and column at once from the view's top-left corner, with no
        // dragging or zoom, whereas the library's table can be moved and zoomed when it is larger
        // than the view.
        int[] widths = columnWidths();
        int y = 0;
        for (int r = -1; r < data.size(); r++) {
            FontStyle font = r < 0 ? config.columnTitleStyle : config.contentStyle;
            LineStyle grid = r < 0 ? config.columnTitleGridStyle : config.contentGridStyle;
            int height = 2 * font.getTextSize();
            int x = 0;
            for (int c = 0; c < widths.length; c++) {
                int background = 0, textColor = 0;
                if (r < 0 && config.columnCellBackgroundFormat != null) {
                    background = config.columnCellBackgroundFormat.getBackGroundColor(columns.get(c));
                    textColor = config.columnCellBackgroundFormat.getTextColor(columns.get(c));
                } else if (r >= 0 && config.contentCellBackgroundFormat != null) {
                    CellInfo cell = new CellInfo(r);
                    background = config.contentCellBackgroundFormat.getBackGroundColor(cell);
                    textColor = config.contentCellBackgroundFormat.getTextColor(cell);
                }
                if (background != 0) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(background);
                    canvas.drawRect(x, y, x + widths[c], y + height, paint);
                }
                paint.setStyle(grid.isFill() ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setStrokeWidth(grid.getWidth());
                paint.setColor(grid.getColor());
                canvas.drawRect(x, y, x + widths[c], y + height, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(font.getTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(textColor != 0 ? textColor : font.getTextColor());
                String text = r < 0 ? columns.get(c).getColumnName() : columns.get(c).format(data.get(r));
                canvas.drawText(text, x + widths[c] / 2f, y + height / 2f - (paint.ascent() + paint.descent()) / 2, paint);
                x += widths[c];
            }
            y += height;
        }
    }
}
