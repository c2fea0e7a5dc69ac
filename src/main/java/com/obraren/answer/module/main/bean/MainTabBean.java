/*
 * Holds the data for one bottom tab: title, selected and unselected icon URLs, a url, a red-point
 * flag kept as an int, and layout flags read by MainCenterTabView.
 */
package com.obraren.answer.module.main.bean;

import androidx.annotation.Keep;

@Keep
public class MainTabBean {
    /**
     * MainCenterTabView treats id 3 as the message tab and finds the current tab by matching this
     * id.
     */
    private int id;
    private String title;
    private int type;
    private String iconUnSelect;
    private String iconSelected;
    private String url;
    /**
     * Only 1 counts as showing in isShowRedPoint; 0, 2 or any other value reads as hidden, and
     * clearRedPoint writes 0.
     */
    private int isShowRedPoint;
    /**
     * Only stored here; MainCenterTabView uses each bean's place in its list, not this value.
     */
    private int index;
    private int showType;
    private boolean jump;
    /**
     * When true, MainCenterTabView puts this tab in its center slot instead of a side row.
     */
    private boolean center;
    private String style;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isShowRedPoint() {
        return this.isShowRedPoint == 1;
    }

    public void clearRedPoint() {
        setIsShowRedPoint(0);
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean getJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public boolean getCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
