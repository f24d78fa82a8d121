package cn.melvezo.net.model;

import java.io.Serializable;

public class BillBean implements Serializable {

    public BillBean() {
    }
}
