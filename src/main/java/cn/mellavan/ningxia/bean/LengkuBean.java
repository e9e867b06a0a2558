package cn.mellavan.ningxia.bean;

/**
 * 冷库（流入登记只声明了此类型的字段，未使用成员）
 */
public class LengkuBean {
}
