/*
 * Carries one course study record (course, learner, progress, timing and status fields) between
 * Android components as a Parcelable. writeToParcel writes the 23 fields in a fixed order, and the
 * Parcel constructor reads them back in exactly that order with matching types; CREATOR uses that
 * constructor to rebuild instances. String getters return "" for null, while the raw fields, null
 * included, are what gets parcelled. The three time fields are primitive longs exposed through
 * boxed Long getters and through both primitive and boxed setters.
 */
package com.calrodex.zjpt.networkService.module;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseList implements Parcelable{
    /**
     * id, courseId, typeId and status start at -1 until set or read from a parcel, while progress,
     * studyTime and the three long times start at 0.
     */
    private int id = -1;// 学习id
    private double progress;//进度百分比
    private int courseId = -1;// 课程id
    private String userId;// 学员id
    private String courseTitle;// 课程名称
    private String createDept;// 课程创建部门ID
    private int typeId = -1;// 课程类型
    private int status = -1;// 课程状态
    private String createTime;// 创建时间
    private String userName;// 学员姓名
    private String userDept;// 学员部门
    private String startTime;// 学习开始时间
    private String testResults;// 考试成绩
    private long studyTime;// 学习时长
    private String userTel;// 联系电话
    private String depId;//部门ID
    private String draftStatus;//草稿状态
    private long courseStartTime;//课程开始时间
    private long courseEndTime;//课程结束时间
    private long sysTime;//系统时间
    private String img;//课程图片
    private String isReport;//是否是举报课程
    private String courseStatus;//课程状态

    public String getCourseStatus() {
        return courseStatus==null?"":courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public double getProgress()
    {
        return progress;
    }

    public void setProgress(double progress)
    {
        this.progress = progress;
    }

    public int getCourseId()
    {
        return courseId;
    }

    public void setCourseId(int courseId)
    {
        this.courseId = courseId;
    }

    /**
     * Like every String getter here, it returns null as "", so callers cannot tell an unset value
     * from an empty one.
     */
    public String getUserId()
    {
        return userId==null?"":userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getCourseTitle()
    {
        return courseTitle==null?"":courseTitle;
    }

    public void setCourseTitle(String courseTitle)
    {
        this.courseTitle = courseTitle;
    }

    public String getCreateDept()
    {
        return createDept==null?"":createDept;
    }

    public void setCreateDept(String createDept)
    {
        this.createDept = createDept;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public void setTypeId(int typeId)
    {
        this.typeId = typeId;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getCreateTime()
    {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getUserName()
    {
        return userName==null?"":userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getUserDept()
    {
        return userDept==null?"":userDept;
    }

    public void setUserDept(String userDept)
    {
        this.userDept = userDept;
    }

    public String getStartTime()
    {
        return startTime==null?"":startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getTestResults()
    {
        return testResults==null?"":testResults;
    }

    public void setTestResults(String testResults)
    {
        this.testResults = testResults;
    }

    public long getStudyTime()
    {
        return studyTime;
    }

    public void setStudyTime(long studyTime)
    {
        this.studyTime = studyTime;
    }

    public String getUserTel()
    {
        return userTel==null?"":userTel;
    }

    public void setUserTel(String userTel)
    {
        this.userTel = userTel;
    }

    public String getDepId()
    {
        return depId==null?"":depId;
    }

    public void setDepId(String depId)
    {
        this.depId = depId;
    }


    public String getDraftStatus()
    {
        return draftStatus==null?"":draftStatus;
    }

    /**
     * A long argument selects this primitive overload and a Long argument selects
     * setCourseStartTime(Long); both write the same field.
     */
    public void setCourseStartTime(long courseStartTime)
    {
        this.courseStartTime = courseStartTime;
    }

    public void setCourseEndTime(long courseEndTime)
    {
        this.courseEndTime = courseEndTime;
    }

    public void setSysTime(long sysTime)
    {
        this.sysTime = sysTime;
    }

    public void setDraftStatus(String draftStatus)
    {
        this.draftStatus = draftStatus;
    }

    /**
     * Autoboxes the primitive field, so it never returns null and gives 0 before any setter runs.
     */
    public Long getCourseStartTime() {
        return courseStartTime;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setCourseStartTime(Long courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public Long getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(Long courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public Long getSysTime() {
        return sysTime;
    }

    public void setSysTime(Long sysTime) {
        this.sysTime = sysTime;
    }

    public String getImg() {
        return img==null?"":img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsReport() {
        return isReport==null?"":isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and type here must match the Parcel constructor step for step. A new field
        // must be written and read at the same position in both, or every later read is shifted.
        dest.writeInt(this.id);
        dest.writeDouble(this.progress);
        dest.writeInt(this.courseId);
        // Strings are written from the raw fields, so a null userId survives the round trip as
        // null and only getUserId turns it into "".
        dest.writeString(this.userId);
        dest.writeString(this.courseTitle);
        dest.writeString(this.createDept);
        dest.writeInt(this.typeId);
        dest.writeInt(this.status);
        dest.writeString(this.createTime);
        dest.writeString(this.userName);
        dest.writeString(this.userDept);
        dest.writeString(this.startTime);
        dest.writeString(this.testResults);
        dest.writeLong(this.studyTime);
        dest.writeString(this.userTel);
        dest.writeString(this.depId);
        dest.writeString(this.draftStatus);
        dest.writeLong(this.courseStartTime);
        dest.writeLong(this.courseEndTime);
        dest.writeLong(this.sysTime);
        dest.writeString(this.img);
        dest.writeString(this.isReport);
        dest.writeString(this.courseStatus);
    }

    /**
     * Leaves every field at its declared default.
     */
    public CourseList() {
    }

    /**
     * Called from CREATOR. It reads values in writeToParcel's order, so the rebuilt object matches
     * the written one field for field.
     */
    protected CourseList(Parcel in) {
        this.id = in.readInt();
        this.progress = in.readDouble();
        this.courseId = in.readInt();
        this.userId = in.readString();
        this.courseTitle = in.readString();
        this.createDept = in.readString();
        this.typeId = in.readInt();
        this.status = in.readInt();
        this.createTime = in.readString();
        this.userName = in.readString();
        this.userDept = in.readString();
        this.startTime = in.readString();
        this.testResults = in.readString();
        this.studyTime = in.readLong();
        this.userTel = in.readString();
        this.depId = in.readString();
        this.draftStatus = in.readString();
        this.courseStartTime = in.readLong();
        this.courseEndTime = in.readLong();
        this.sysTime = in.readLong();
        this.img = in.readString();
        this.isReport = in.readString();
        this.courseStatus = in.readString();
    }

    /**
     * Android uses this to rebuild a CourseList from a Parcel, for example when it is received as
     * an Intent extra. newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<CourseList> CREATOR = new Parcelable.Creator<CourseList>() {
        @Override
        public CourseList createFromParcel(Parcel source) {
            return new CourseList(source);
        }

        @Override
        public CourseList[] newArray(int size) {
            return new CourseList[size];
        }
    };
}
