/*
 * Describes one selectable option: a display name, filter id and parent, a resource id, one
 * AppPermissionChilds entry, a Type chosen at construction, a checked flag, and colours for its
 * checked, unchecked and circle states. The String getters return "" when the field is null, so a
 * null passed to setName, setFilterId or setFilterParent still reads back as "". Colour ints and
 * resId start at 0 and isChecked at false until set.
 */
package com.calrodex.zjpt.networkService.module;

public class ApplyModel1 {
    private String name;
    private String filterId = "";
    private String filterParent = "";
    private int resId;//资源Id
    private AppPermissionChilds resList;
    /**
     * Three kinds of option. The class's one constructor requires one of them, and setType may
     * change it later.
     */
    public enum Type {

        TypeOne,
        TypeTwo,
        TypeThree;
    }

    private Type type;


    public int getCheckedBackColor() {
        return checkedBackColor;
    }

    public void setCheckedBackColor(int checkedBackColor) {
        this.checkedBackColor = checkedBackColor;
    }

    public int getCheckedTextColor() {
        return checkedTextColor;
    }

    public void setCheckedTextColor(int checkedTextColor) {
        this.checkedTextColor = checkedTextColor;
    }

    public int getUnCheckedBackColor() {
        return unCheckedBackColor;
    }

    public void setUnCheckedBackColor(int unCheckedBackColor) {
        this.unCheckedBackColor = unCheckedBackColor;
    }

    public int getUnCheckedTextColor() {
        return unCheckedTextColor;
    }

    public void setUnCheckedTextColor(int unCheckedTextColor) {
        this.unCheckedTextColor = unCheckedTextColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /**
     * Read and written only through the paired getters and setters above; nothing in this class
     * picks between them by the checked flag.
     */
    private int checkedBackColor;
    private int checkedTextColor;
    private int unCheckedBackColor;
    private int unCheckedTextColor;
    private int circleColor;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked;

    public String getFilterParent() {
        return filterParent == null ? "" : filterParent;
    }

    public void setFilterParent(String filterParent) {
        this.filterParent = filterParent;
    }

    /**
     * Returns the stored reference itself, which stays null until setResList is called.
     */
    public AppPermissionChilds getResList() {
        return resList;
    }

    public void setResList(AppPermissionChilds resList) {
        this.resList = resList;
    }

    public ApplyModel1(Type type) {

        this.type = type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getFilterId() {
        return filterId == null ? "" : filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}
