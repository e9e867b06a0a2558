/*
 * Builder-style wrapper over a plain Dialog inflated from util_tuikit_dialog. builder() has to be
 * called first, because every setter and show() use the dialog and view it creates. Setters return
 * this for chaining. show() displays the dialog and then applies the optional width ratio. Each
 * button runs its listener and then dismisses the dialog.
 */
package cn.mellavan.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.mellavan.scbiz.app.ui.R;

/**
 * 确认对话框（链式设置：标题、宽度比例、确定/取消按钮）
 */
public class TUIKitDialog {

    private final Context context;
    private Dialog dialog;
    private View view;
    /**
     * Stays 0 until setDialogWidth is called, which keeps the layout's own width.
     */
    private float width;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        view = LayoutInflater.from(context).inflate(R.layout.util_tuikit_dialog, null);
        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancelOutside) {
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        ((TextView) view.findViewById(R.id.util_dialog_title)).setText(title);
        return this;
    }

    /** 宽度占屏幕宽度的比例 */
    public TUIKitDialog setDialogWidth(float width) {
        this.width = width;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setButton(R.id.util_dialog_positive, text, listener);
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setButton(R.id.util_dialog_negative, text, listener);
    }

    private TUIKitDialog setButton(int id, CharSequence text, final View.OnClickListener listener) {
        Button button = (Button) view.findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read the dialog's views.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
        // The width is applied after show(); a ratio of 0.8 on a 1080-pixel-wide screen gives 864
        // pixels.
        if (width > 0) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * width);
            dialog.getWindow().setAttributes(lp);
        }
    }
}
