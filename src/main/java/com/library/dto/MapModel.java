/*
 * Holds one selectable option: a key, the value shown, and a selected flag that starts false.
 */
package com.library.dto;

/**
 * 弹窗选项：key、显示的 value 和是否选中
 */
public class MapModel {
    public String key;
    public String value;
    public boolean hasSelected;

    public MapModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
