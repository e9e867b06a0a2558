/*
 * Adds one string, msg, to the shared reply fields of BaseEntity.
 */
package cn.mellavan.ltbiz.app.common.entity;

/**
 * 文件上传应答：msg 为服务器上保存的路径
 */
public class ImageUploadEntity extends BaseEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
