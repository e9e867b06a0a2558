/*
 * Initialises xUtils, creates the local file directory and holds the static ActivityStack that the
 * base activities fill and empty. exit() finishes every activity still listed without ending the
 * process.
 */
package cn.mellavan.common.base;

import android.app.Activity;
import android.app.Application;

import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.mellavan.common.constant.SystemConfig;

/**
 * 应用：初始化 xUtils，建本地文件目录，记录打开的界面
 */
public class CustomApplication extends Application {

    /** 打开的界面，exit() 关闭它们 */
    public static ActivityStack manager = new ActivityStack();
    private static CustomApplication instance;

    public static CustomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Has to run before any x.http() request is made.
        x.Ext.init(this);
        new File(SystemConfig.AndroidConfig.FILERESOURCES).mkdirs();
    }

    /**
     * 界面栈：界面创建时加入，销毁时移出
     */
    public static class ActivityStack {
        private final List<Activity> activities = new ArrayList<>();

        public void add(Activity activity) {
            activities.add(activity);
        }

        public void remove(Activity activity) {
            activities.remove(activity);
        }

        /** 关闭所有打开的界面（不结束进程） */
        public void exit() {
            // Iterates over a copy, so removals made from onDestroy cannot change the list being
            // walked.
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
        }
    }
}
