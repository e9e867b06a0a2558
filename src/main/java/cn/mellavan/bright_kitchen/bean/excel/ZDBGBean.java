/*
 * Holds the company rating response as a list of rating dimensions, each with a name, the score it
 * earned, its full score and a list of detail rows. The detail class carries SmartTable
 * annotations, so the table library can build a table titled 评定明细 from it, with columns ordered by
 * id: item, score, full score.
 */
package cn.mellavan.bright_kitchen.bean.excel;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.io.Serializable;
import java.util.List;

/**
 * 企业评定：data 中每条为一个评定维度（name, weightscoreqy 得分, weightscore 总分, detailDtoList 明细）
 */
public class ZDBGBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a dimension together with its detail rows can be put into a Bundle or
     * Intent.
     */
    public static class DataBean implements Serializable {
        private String name;
        private double weightscoreqy;
        private double weightscore;
        private List<DetailDtoListBean> detailDtoList;

        public String getName() {
            return name;
        }

        public double getWeightscoreqy() {
            return weightscoreqy;
        }

        public double getWeightscore() {
            return weightscore;
        }

        public List<DetailDtoListBean> getDetailDtoList() {
            return detailDtoList;
        }

        @SmartTable(name = "评定明细")
        public static class DetailDtoListBean implements Serializable {
            @SmartColumn(id = 1, name = "评定项")
            private String itemname;
            @SmartColumn(id = 2, name = "得分")
            private double score;
            @SmartColumn(id = 3, name = "总分")
            private double maxscore;
        }
    }
}
