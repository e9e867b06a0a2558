/*
 * Holds up to four options, A to D, for a choice question, each a small bean wrapping one counter
 * string; an option the source leaves out stays null, since nothing here sets a default.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * 选择题的 A-D 选项，由题目的 counter 字符串解析而来
 */
public class TestParticularsItemBean {
    private CounterBean counterA;
    private CounterBean counterB;
    private CounterBean counterC;
    private CounterBean counterD;

    public CounterBean getCounterA() {
        return counterA;
    }

    public CounterBean getCounterB() {
        return counterB;
    }

    public CounterBean getCounterC() {
        return counterC;
    }

    public CounterBean getCounterD() {
        return counterD;
    }

    public static class CounterBean {
        private String counter;

        public String getCounter() {
            return counter;
        }
    }
}
