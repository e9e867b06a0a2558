/*
 * Pairs a stored dictionary result with an abstract callBack that subclasses implement; setBean
 * and getBean only store and read the result and never call callBack.
 */
package cn.mellavan.bright_kitchen.bean;

import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;

/**
 * 字典请求回调：保存结果并交给 callBack
 */
public abstract class IDictBean {
    private CY_DtypeResult bean;

    public abstract void callBack(CY_DtypeResult bean);

    public void setBean(CY_DtypeResult bean) {
        this.bean = bean;
    }

    public CY_DtypeResult getBean() {
        return bean;
    }
}
