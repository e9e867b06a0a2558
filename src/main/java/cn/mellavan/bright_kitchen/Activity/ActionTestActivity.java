/*
 * Runs a timed online exam built from three question groups passed in through the Intent. initData
 * turns every question into its own page and joins the groups in order into one pager. Answer
 * handlers add a TestSubmitBean to mList and move to the next page. A single-thread scheduled
 * executor posts a tick to mHandler once a second; the handler counts minute:second down on the
 * main thread from 90:00 and closes the screen at zero. Submitting asks for confirmation, then
 * posts mList with the user key, paper id, end time and photo URL. onCreate runs initToolBar
 * before initView and initData because both read fields that initToolBar fills from the Intent.
 */
package cn.mellavan.bright_kitchen.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellavan.bright_kitchen.adapter.VpAdapter;
import cn.mellavan.bright_kitchen.bean.ActionTestBean;
import cn.mellavan.bright_kitchen.bean.SubMitBean;
import cn.mellavan.bright_kitchen.bean.TestParticularsItemBean;
import cn.mellavan.bright_kitchen.bean.TestSubmitBean;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.constant.SystemUtils;
import cn.mellavan.common.util.LoadingUtils;
import cn.mellavan.common.util.LogUtil;
import cn.mellavan.common.util.MyViewPager;
import cn.mellavan.common.util.TUIKitDialog;
import cn.mellavan.scbiz.app.ui.R;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.gallerix.y_15_self_check.util.okhttps.IBeanCallBack;
import com.gallerix.y_15_self_check.util.okhttps.OKHttp3Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Exam screen whose state is spread across fields shared by the countdown handler, the page
 * listener and the per-page click listeners created in initData.
 */
public class ActionTestActivity extends AppCompatActivity {

    @BindView(R.id.ccwb_common_title_bar_layout_left)
    LinearLayout ccwbCommonTitleBarLayoutLeft;
    @BindView(R.id.ccwb_common_title_bar_tv_title)
    TextView ccwbCommonTitleBarTvTitle;
    @BindView(R.id.exam_history_vp)
    MyViewPager examHistoryVp;
    @BindView(R.id.test_type_tv)
    TextView testTypeTv;
    @BindView(R.id.test_time_tv)
    TextView testTimeTv;
    /**
     * The three question groups. Their order here is the page order in the pager, so a global page
     * index maps back to a group by the groups' cumulative sizes.
     */
    private ActionTestBean.DataListBean dataList1;
    private ActionTestBean.DataListBean dataList2;
    private ActionTestBean.DataListBean dataList3;
    /**
     * Countdown state, starting at 90:00. Only the tick handler on the main thread changes it
     * while the exam runs; onDestroy also writes it.
     */
    private int minute = 90;     //分
    private int second = 0;     //秒

    //拍照得到的网络图片链接
    private String zipaiUrl;
    /**
     * Fires timerTask at a fixed one-second rate. It is set to null after shutdown so that the
     * tick handler and onDestroy never shut it down twice.
     */
    private ScheduledExecutorService mTimer;
    private TimerTask timerTask;
    /**
     * The Message.what value that marks a countdown tick; handleMessage ignores any other value.
     */
    private static final int COUNT_DOWN_FLAG = 2;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. Ticks that arrive from the executor thread can therefore update testTimeTv
     * safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNT_DOWN_FLAG:
                    // With no minutes left, only the seconds count down. For example, 00:05
                    // becomes 00:04 and shows as "00:04".
                    if (minute == 0) {
                        //说明分钟数为为0,这时依靠秒数来判断，当秒数都为0的时候，终止计时器
                        if (second == 0) {
                            // At 00:00 the executor is stopped and the screen closes, whether or
                            // not the answers were submitted.
                            testTimeTv.setText("剩余时间:00:00");
                            if (mTimer != null) {
                                mTimer.shutdown();
                                mTimer = null;
                            }
                            if (timerTask != null) {
                                timerTask = null;
                            }
                            finish();
                        } else {
                            //如果秒数不为0，则秒数自减
                            second--;
                            // Minute is always 0 in this branch, so "0" is written before it. The
                            // seconds get a second zero only when they are below 10.
                            if (second >= 10) {
                                testTimeTv.setText("剩余时间:0" + minute + ":" + second);
                            } else {
                                testTimeTv.setText("剩余时间:0" + minute + ":0" + second);
                            }
                        }
                    } else {
                        //到这里说明分不为0
                        if (second < 0) {
                            //秒数为负时结束页面
                            finish();
                        }
                        // Borrow step. At second 0 with minutes left, the clock rolls to 59 and
                        // drops a minute. The first tick turns 90:00 into 89:59.
                        if (second == 0) {
                            second = 59;
                            minute--;
                            //小于10的时候前面补0
                            if (minute >= 10) {
                                // Seconds are always 59 here, so only the minutes can need
                                // padding.
                                testTimeTv.setText("剩余时间:" + minute + ":" + second);
                            } else {
                                testTimeTv.setText("剩余时间:0" + minute + ":" + second);
                            }
                        } else {
                            // Ordinary step. For example, 12:07 becomes 12:06, which takes the
                            // ":0" branch and shows as "12:06". 9:15 becomes "09:14".
                            second--;
                            //小于10的时候前面补0
                            if (second >= 10) {
                                if (minute >= 10) {
                                    testTimeTv.setText("剩余时间:" + minute + ":" + second);
                                } else {
                                    testTimeTv.setText("剩余时间:0" + minute + ":" + second);
                                }

                            } else {
                                if (minute >= 10) {
                                    testTimeTv.setText("剩余时间:" + minute + ":0" + second);
                                } else {
                                    testTimeTv.setText("剩余时间:0" + minute + ":0" + second);
                                }
                            }
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Order matters: the views must be bound before initToolBar sets the title, and the Intent
     * fields must be read before initView and initData use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_test);
        // Fills the @BindView fields and wires the @OnClick method. Every later step touches these
        // views.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    private void initToolBar() {
        // Colors the status bar to match the title bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_38afff)
                .init();
        ccwbCommonTitleBarTvTitle.setText(getResources().getString(R.string.online_test));
        Intent intent = getIntent();
        // The three groups must come in as serializable DataListBean extras. initData reads their
        // question lists without any null check.
        dataList1 = (ActionTestBean.DataListBean) intent.getSerializableExtra("list1");
        dataList2 = (ActionTestBean.DataListBean) intent.getSerializableExtra("list2");
        dataList3 = (ActionTestBean.DataListBean) intent.getSerializableExtra("list3");
        // Paper id, sent as spexampaperId. It falls back to 0 when the extra is absent.
        id = intent.getIntExtra("id", 0);
        // URL of the photo taken before the exam, passed through unchanged as the "zipai"
        // parameter.
        zipaiUrl = intent.getStringExtra("zipaiUrl");
    }

    private void initView() {
        // Shows the start value before the first tick. With 90 and 0, the format "%s:0%s" gives
        // "90:00".
        testTimeTv.setText("剩余时间:" + String.format("%s:0%s", minute, second));
        //开启计时器
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = COUNT_DOWN_FLAG;
                mHandler.sendMessage(msg);
            }
        };
        //使用定时线程池控制定时器每秒执行一次
        mTimer = Executors.newScheduledThreadPool(1);
        // The initial delay of 0 makes the first tick arrive at once, so 89:59 replaces 90:00
        // almost immediately.
        mTimer.scheduleAtFixedRate(timerTask, 0, 1000, TimeUnit.MILLISECONDS);
    }


    /**
     * Index of the page now shown, updated in onPageSelected. Every answer handler moves to
     * mPosition + 1.
     */
    private int mPosition;
    /**
     * All pages in order: group 1, then group 2, then group 3. The adapter, the last-page check
     * and the label mapping all use this list.
     */
    private ArrayList<View> views = new ArrayList<>();
    @BindView(R.id.submit_test)
    MaterialRippleLayout submitTest;
    private int id;
    /**
     * Answers in the order they were confirmed. Each entry holds the question id, the chosen
     * answer, the group's point value and the 1-based index of the question within its group.
     */
    private ArrayList<TestSubmitBean> mList = new ArrayList<>();
    /**
     * The current page's answer. It is shared by all pages and cleared to "" whenever a new page
     * is selected.
     */
    private String type = "";

    /**
     * Gates submission. Only confirming a group-3 answer sets it to true, and every page change
     * sets it back to false.
     */
    private boolean whether;

    /**
     * Builds one page per question for each of the three groups and puts them in the pager. It
     * then sets up the page listener that keeps the per-page state and the group label in step.
     */
    private void initData() {

        //第一种情况
        ArrayList<View> views1 = new ArrayList<>();
        // Group 1 has two options. A tap on either option records the answer and moves on at once,
        // with no confirm step.
        for (int i = 0; i < dataList1.getQuesList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_action_test1, null, false);
            TextView action_test_tv = view.findViewById(R.id.action_test_tv);

            final TextView action_test_iv1 = view.findViewById(R.id.action_test_iv1);
            final TextView action_test_iv2 = view.findViewById(R.id.action_test_iv2);

            TextView action_test_tv1 = view.findViewById(R.id.action_test_tv1);
            TextView action_test_tv2 = view.findViewById(R.id.action_test_tv2);

            final LinearLayout action_test_ll1 = view.findViewById(R.id.action_test_ll1);
            final LinearLayout action_test_ll2 = view.findViewById(R.id.action_test_ll2);

            // Questions are numbered from 1 within the group, for example "1. " followed by the
            // question stem.
            action_test_tv.setText((i + 1) + ". " + dataList1.getQuesList().get(i).getQuestionstem());
            action_test_tv1.setText("正确");
            action_test_tv2.setText("错误");
            final int finalI = i;
            action_test_ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "正确";
                    // The first option's own label is the answer value, checked against
                    // getRightanswers() to show either a blue check or a red cross. Disabling the
                    // other option means the question cannot be answered a second time from that
                    // side.
                    if (type.equals(dataList1.getQuesList().get(finalI).getRightanswers())) {
                        action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                        action_test_ll2.setEnabled(false);
                    } else {
                        action_test_iv1.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                        action_test_ll2.setEnabled(false);

                    }

                    // The point value comes from the group, not the question, so every question in
                    // a group carries the same point value.
                    Long questionId = Long.valueOf(dataList1.getQuesList().get(finalI).getId());
                    Double point = Double.valueOf(dataList1.getPoint());
                    mList.add(new TestSubmitBean(questionId, type, point, finalI + 1));

                    // Moves to the next page. Across all three groups, the answer handlers move
                    // the pager forward only through setCurrentItem.
                    examHistoryVp.setCurrentItem(mPosition + 1);
                }
            });
            // Mirror of the first option. The second label becomes the answer, is graded the same
            // way, and then the first option is locked.
            action_test_ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "错误";


                    if (type.equals(dataList1.getQuesList().get(finalI).getRightanswers())) {
                        action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                        action_test_ll1.setEnabled(false);
                    } else {
                        action_test_iv2.setBackgroundResource(R.drawable.ic_cancel_red_24dp);
                        action_test_ll1.setEnabled(false);
                    }

                    Long questionId = Long.valueOf(dataList1.getQuesList().get(finalI).getId());
                    Double point = Double.valueOf(dataList1.getPoint());
                    mList.add(new TestSubmitBean(questionId, type, point, finalI + 1));
                    examHistoryVp.setCurrentItem(mPosition + 1);
                }
            });
            views1.add(view);
        }

        //第二种情况
        ArrayList<View> views2 = new ArrayList<>();
        // Group 2 is single choice. Tapping an option only marks it; the confirm button records
        // the answer.
        for (int i = 0; i < dataList2.getQuesList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_action_test2, null, false);
            TextView action_test_tv = view.findViewById(R.id.action_test_tv);
            TextView action_test_tv1 = view.findViewById(R.id.action_test_tv1);
            TextView action_test_tv2 = view.findViewById(R.id.action_test_tv2);
            TextView action_test_tv3 = view.findViewById(R.id.action_test_tv3);
            TextView action_test_tv4 = view.findViewById(R.id.action_test_tv4);
            final TextView action_test_iv1 = view.findViewById(R.id.action_test_iv1);
            final TextView action_test_iv2 = view.findViewById(R.id.action_test_iv2);
            final TextView action_test_iv3 = view.findViewById(R.id.action_test_iv3);
            final TextView action_test_iv4 = view.findViewById(R.id.action_test_iv4);

            final LinearLayout action_test_ll1 = view.findViewById(R.id.action_test_ll1);
            final LinearLayout action_test_ll2 = view.findViewById(R.id.action_test_ll2);
            final LinearLayout action_test_ll3 = view.findViewById(R.id.action_test_ll3);
            final LinearLayout action_test_ll4 = view.findViewById(R.id.action_test_ll4);
            final MaterialRippleLayout confirm_btn = view.findViewById(R.id.confirm_btn);

            action_test_tv.setText((i + 1) + ". " + dataList2.getQuesList().get(i).getQuestionstem());
            // The options arrive as a JSON string that is parsed into the four option texts.
            String counter = dataList2.getQuesList().get(i).getCounter();


            Gson mGson = new GsonBuilder().serializeNulls().create();
            TestParticularsItemBean itemBean;
            // If the option JSON cannot be parsed, the raw string is logged and the question gets
            // no page at all.
            try {
                itemBean = mGson.fromJson(counter, TestParticularsItemBean.class);
            } catch (Exception e) {
                Log.e("zhaom", counter);
                continue;
            }

            action_test_tv1.setText("A. " + itemBean.getCounterA().getCounter());
            action_test_tv2.setText("B. " + itemBean.getCounterB().getCounter());
            action_test_tv3.setText("C. " + itemBean.getCounterC().getCounter());
            action_test_tv4.setText("D. " + itemBean.getCounterD().getCounter());
            final int finalI = i;
            // Each option tap redraws all four marks, so only the option tapped last shows the
            // check. type holds its letter.
            action_test_ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "A";
                    action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);


                }
            });

            action_test_ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "B";
                    action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });

            action_test_ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "C";
                    action_test_iv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });

            action_test_ll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "D";
                    action_test_iv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                }
            });

            confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // type is empty until an option has been tapped on this page, because
                    // onPageSelected clears it. Once the answer is recorded, all options and the
                    // button are locked, so each question is added to mList at most once.
                    if (!type.equals("")) {
                        action_test_ll1.setEnabled(false);
                        action_test_ll2.setEnabled(false);
                        action_test_ll3.setEnabled(false);
                        action_test_ll4.setEnabled(false);
                        confirm_btn.setEnabled(false);

                        Long questionId = Long.valueOf(dataList2.getQuesList().get(finalI).getId());
                        Double point = Double.valueOf(dataList2.getPoint());
                        mList.add(new TestSubmitBean(questionId, type, point, finalI + 1));
                        examHistoryVp.setCurrentItem(mPosition + 1);
                    } else {
                        // Nothing is recorded; the page stays answerable and a toast asks the user
                        // to pick an answer first.
                        action_test_ll1.setEnabled(true);
                        action_test_ll2.setEnabled(true);
                        action_test_ll3.setEnabled(true);
                        action_test_ll4.setEnabled(true);
                        confirm_btn.setEnabled(true);
                        Toast.makeText(ActionTestActivity.this, "请您先选择答案", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            views2.add(view);
        }

        //第三种情况

        ArrayList<View> views3 = new ArrayList<>();
        // Group 3 is multiple choice. Each option toggles its letter in the shared map, and the
        // confirm button joins the letters into one answer.
        for (int i = 0; i < dataList3.getQuesList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_action_test3, null, false);
            TextView action_test_tv = view.findViewById(R.id.action_test_tv);
            TextView action_test_tv1 = view.findViewById(R.id.action_test_tv1);
            TextView action_test_tv2 = view.findViewById(R.id.action_test_tv2);
            TextView action_test_tv3 = view.findViewById(R.id.action_test_tv3);
            TextView action_test_tv4 = view.findViewById(R.id.action_test_tv4);
            final TextView action_test_iv1 = view.findViewById(R.id.action_test_iv1);
            final TextView action_test_iv2 = view.findViewById(R.id.action_test_iv2);
            final TextView action_test_iv3 = view.findViewById(R.id.action_test_iv3);
            final TextView action_test_iv4 = view.findViewById(R.id.action_test_iv4);

            final LinearLayout action_test_ll1 = view.findViewById(R.id.action_test_ll1);
            final LinearLayout action_test_ll2 = view.findViewById(R.id.action_test_ll2);
            final LinearLayout action_test_ll3 = view.findViewById(R.id.action_test_ll3);
            final LinearLayout action_test_ll4 = view.findViewById(R.id.action_test_ll4);
            final MaterialRippleLayout confirm_btn = view.findViewById(R.id.confirm_btn);

            action_test_tv.setText((i + 1) + ". " + dataList3.getQuesList().get(i).getQuestionstem());
            String counter = dataList3.getQuesList().get(i).getCounter();


            Gson mGson = new GsonBuilder().serializeNulls().create();
            TestParticularsItemBean itemBean;
            try {
                itemBean = mGson.fromJson(counter, TestParticularsItemBean.class);
            } catch (Exception e) {
                Log.e("zhaom", counter);
                continue;
            }
            action_test_tv1.setText("A. " + itemBean.getCounterA().getCounter());
            action_test_tv2.setText("B. " + itemBean.getCounterB().getCounter());
            action_test_tv3.setText("C. " + itemBean.getCounterC().getCounter());
            action_test_tv4.setText("D. " + itemBean.getCounterD().getCounter());

            action_test_ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first tap adds the letter and shows the check; a second tap removes it
                    // and restores the empty circle. Because onPageSelected clears the map, each
                    // page starts with nothing selected.
                    if (!map.containsKey("A")) {
                        map.put("A", "A");
                        action_test_iv1.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("A");
                        action_test_iv1.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }
                }
            });

            action_test_ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!map.containsKey("B")) {
                        map.put("B", "B");
                        action_test_iv2.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("B");
                        action_test_iv2.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }
                }
            });

            action_test_ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!map.containsKey("C")) {
                        map.put("C", "C");
                        action_test_iv3.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("C");
                        action_test_iv3.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }
                }
            });
            action_test_ll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!map.containsKey("D")) {
                        map.put("D", "D");
                        action_test_iv4.setBackgroundResource(R.drawable.ic_check_circle_blue_24dp);
                    } else {
                        map.remove("D");
                        action_test_iv4.setBackgroundResource(R.drawable.ic_panorama_fish_eye_black_24dp);
                    }
                }
            });
            final int finalI = i;
            confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenates the selected letters. The order follows HashMap iteration, not
                    // tap order, so tapping C and then A can still produce "AC".
                    type = "";
                    for (String value : map.values()) {
                        type = type + value;
                    }
                    LogUtil.e("type", type);
                    if (!TextUtils.isEmpty(type)) {
                        // Only a confirmed multiple-choice answer makes a submission possible.
                        whether = true;

                        action_test_ll1.setEnabled(false);
                        action_test_ll2.setEnabled(false);
                        action_test_ll3.setEnabled(false);
                        action_test_ll4.setEnabled(false);
                        confirm_btn.setEnabled(false);

                        Long questionId = Long.valueOf(dataList3.getQuesList().get(finalI).getId());
                        Double point = Double.valueOf(dataList3.getPoint());
                        mList.add(new TestSubmitBean(questionId, type, point, finalI + 1));
                        // The last question of the last group does not try to move past the final
                        // page. A toast asks the user to submit instead.
                        if (finalI == dataList3.getQuesList().size() - 1) {
                            Toast.makeText(ActionTestActivity.this, "已经是最后一题了,请您提交考试", Toast.LENGTH_SHORT).show();
                        } else {
                            examHistoryVp.setCurrentItem(mPosition + 1);
                        }
                    } else {
                        action_test_ll1.setEnabled(true);
                        action_test_ll2.setEnabled(true);
                        action_test_ll3.setEnabled(true);
                        action_test_ll4.setEnabled(true);
                        confirm_btn.setEnabled(true);
                        Toast.makeText(ActionTestActivity.this, "请您先选择答案", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            views3.add(view);
        }

        // The order of concatenation fixes the global page index. onPageSelected relies on the
        // same order to label pages.
        views.addAll(views1);
        views.addAll(views2);
        views.addAll(views3);


        VpAdapter vpAdapter = new VpAdapter(views);

        examHistoryVp.setAdapter(vpAdapter);

        // The pager is turned to stop paging on its own, so pages change only through the answer
        // handlers.
        examHistoryVp.setPagingEnabled(false);
        // The label for page 0 is set here because the page listener is added only afterwards.
        testTypeTv.setText(dataList1.getQuestiontypename() + ": " + 1 + "/" + dataList1.getQuesList().size());

        examHistoryVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the per-page answer state so that a choice made on one page never carries
                // over to the next.
                whether = false;
                type = "";
                if (map != null && map.size() != 0) {
                    map.clear();
                }

                mPosition = position;
                // The submit control is visible only on the final page.
                if (position == views.size() - 1) {
                    submitTest.setVisibility(View.VISIBLE);
                } else {
                    submitTest.setVisibility(View.GONE);
                }
                // Maps the global position to a group and a 1-based index within it. With group
                // sizes 5, 5 and 5, position 7 falls in group 2 as 7 + 1 − 5 = 3 and shows "name:
                // 3/5". Position 12 falls in group 3 as 12 + 1 − 10 = 3.
                if (position >= 0 && position <= dataList1.getQuesList().size() - 1) {
                    testTypeTv.setText(dataList1.getQuestiontypename() + ": " + (position + 1) + "/" + dataList1.getQuesList().size());
                }
                if (position >= dataList1.getQuesList().size() && position <= dataList1.getQuesList().size() + dataList2.getQuesList().size() - 1) {
                    testTypeTv.setText(dataList2.getQuestiontypename() + ": " + (position + 1 - dataList1.getQuesList().size()) + "/" + dataList2.getQuesList().size());
                }
                if (position >= dataList1.getQuesList().size() + dataList2.getQuesList().size() && position <= dataList1.getQuesList().size() + dataList2.getQuesList().size() + dataList3.getQuesList().size() - 1) {
                    testTypeTv.setText(dataList3.getQuestiontypename() + ": " + (position + 1 - dataList1.getQuesList().size() - dataList2.getQuesList().size()) + "/" + dataList3.getQuesList().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ButterKnife routes both the title-bar back area and the submit text here.
     */
    @OnClick({R.id.ccwb_common_title_bar_layout_left, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccwb_common_title_bar_layout_left:
                finish();
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    /**
     * Letters selected on the current multiple-choice page, with each key stored as its own value.
     * It is shared by all group-3 pages and cleared on every page change.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Asks for confirmation first. The positive button starts the upload, and the negative
     * button's listener does nothing itself.
     */
    private void submit() {

        new TUIKitDialog(this).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("您确定要提交么？")
                .setDialogWidth(0.75f)
                .setPositiveButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ation_test();
                            }
                        })
                .setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                .show();
    }

    private void ation_test() {
        // Submission goes ahead only after the last multiple-choice answer has been confirmed on
        // the current page; otherwise a toast asks the user to finish it.
        if (!whether) {
            Toast.makeText(ActionTestActivity.this, "您还未提交最后一题,请尽快提交!!!", Toast.LENGTH_SHORT).show();
        } else {
            // The exam end time in the device's local time, formatted like "yyyy-MM-dd HH:mm:ss".
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String time = sDateFormat.format(date);

            // A loading dialog is shown here and hidden again in both the success and the failure
            // callback.
            LoadingUtils.newInstance(ActionTestActivity.this, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("userkey", SystemUtils.getSharedPreferences(ActionTestActivity.this, "userkey"));
            params.put("spexampaperId", id + "");
            // The answers are sent as the list's toString output, so the format of dataJson is
            // whatever TestSubmitBean's toString produces.
            params.put("dataJson", mList.toString());
            params.put("examendtimestr", time);
            params.put("zipai", zipaiUrl);

            // Passing getMainLooper() gives the callbacks a main-thread Looper, which they need
            // because they show toasts and may finish the activity.
            OKHttp3Task.newInstance(params, getMainLooper()).test().responseBean(SystemConfig.URL.TEST_SUBMIT, new IBeanCallBack<SubMitBean>() {
                @Override
                public void success(String json, SubMitBean bean) {
                    // The screen closes only when the response sets this flag, after the server's
                    // message is shown. Otherwise the user stays on the exam.
                    if (bean.isTerminalExistFlag()) {
                        Toast.makeText(ActionTestActivity.this, bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    LoadingUtils.hideDialog();
                }

                @Override
                public void fail(String json) {
                    LoadingUtils.hideDialog();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the executor so that no more ticks are posted after the activity is gone.
        if (mTimer != null) {
            mTimer.shutdown();
            mTimer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        //全部设置为-1
        minute = -1;     //分
        second = -1;     //秒
        super.onDestroy();
    }
}
