package com.calrodex.zjpt.networkService.module;

/**
 * 课程管理列表项（仅作为 SHCourseManagementAdapter 的元素类型使用）。
 */
public class CourseManagementList {
}
