/*
 * Holds only the rows array of a training staff reply, each row parsed as a
 * StaffStudyListEntity.RowsBean.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import java.util.List;

import cn.mellavan.cybiz.app.common.entity.zjzc.StaffStudyListEntity;

/**
 * 培训人员列表（培训服务 checkEnterStudyApi 的返回），行与员工学习列表同形
 */
public class SyEmployeeListBean {

    private List<StaffStudyListEntity.RowsBean> rows;

    public List<StaffStudyListEntity.RowsBean> getRows() {
        return rows;
    }
}
