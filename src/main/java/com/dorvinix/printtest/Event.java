package com.dorvinix.printtest;

/**
 * 打印机连接结果，经 EventBus 发给界面
 */
public class Event {
    public static final int CONNECT_SUCCESS = 0x123;
    public static final int CONNECT_FAILED = 0x124;
    public static final int CONNECT_EXIST = 0x125;
    public static final int CONFIG_NULL = 0x126;

    public int msg;

    public Event(int msg) {
        this.msg = msg;
    }
}
