package cn.melvezo.net.model;

import java.io.Serializable;

/**
 * Element of BillListBean.bill_list; no member is read by the app.
 */
public class BillBean implements Serializable {
}
