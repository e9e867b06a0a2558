/*
 * Offers a picker of gallery images listed by file path, newest first, and returns the chosen
 * paths to the caller. onCreate reads the paths once from the MediaStore into a list that both the
 * adapter and the click handlers index by position, then builds the layout in code. With
 * select_count_mode 0 a tap returns that single path; any other value, or none, shows checkboxes
 * and a 确定 button that returns every checked path. finishWith sets RESULT_OK with the paths under
 * select_result and closes the screen.
 */
package cn.mellavan.common.activity;

import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.mellavan.common.base.CustomActivity;

/**
 * 选图：列出相册图片的路径，单选模式（select_count_mode 0）点一张即返回，多选模式勾选后点“确定”；
 * 结果 select_result 为所选文件路径
 */
public class MultiImageSelector7Activity extends CustomActivity {

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of 1 means that an Intent without this extra gets the multiple-choice mode.
        boolean single = getIntent().getIntExtra("select_count_mode", 1) == 0;
        // Only the DATA column is requested, so column 0 of each row is the file path; sorting by
        // DATE_ADDED descending puts the newest image first, and a null cursor leaves the list
        // empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        // Height 0 with weight 1 lets the list fill all the space the button below does not take.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (single) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> result = new ArrayList<>();
                    result.add(paths.get(position));
                    finishWith(result);
                }
            });
        } else {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            Button ok = new Button(this);
            ok.setText("确定");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> result = new ArrayList<>();
                    // getCheckedItemPositions can hold false entries for rows that were unchecked,
                    // so each position is tested with get. Walking 0 to size-1 keeps the results
                    // in list order: rows 0 and 2 checked in a list of three return paths 0 and 2.
                    // Pressing 确定 with nothing checked returns an empty list with RESULT_OK.
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    for (int i = 0; i < paths.size(); i++) {
                        if (checked.get(i)) {
                            result.add(paths.get(i));
                        }
                    }
                    finishWith(result);
                }
            });
            layout.addView(ok);
        }
        setContentView(layout);
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
