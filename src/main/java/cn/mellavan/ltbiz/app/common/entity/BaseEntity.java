package cn.mellavan.ltbiz.app.common.entity;

/**
 * 接口应答的公共信封（同 cn.mellavan.common.entity.BaseEntity）
 */
public class BaseEntity extends cn.mellavan.common.entity.BaseEntity {
}
