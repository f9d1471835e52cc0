/*
 * Groups five dictionaries, each a list of HouseholdType items. Each getter swaps a missing list
 * for an empty one on first call and keeps it, so callers can loop or add without null checks.
 */
package com.calrodex.zjpt.networkService.module;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个字典一次返回：工作性质、工作年限、学历要求、单位性质、薪资单位。
 */
public class DictListData {
    private List<HouseholdType> work_nature;
    private List<HouseholdType> working_lives;
    private List<HouseholdType> education_requirement;
    private List<HouseholdType> unit_nature;
    private List<HouseholdType> salary_unit;

    public List<HouseholdType> getWork_nature() {
        // For example, a response without work_nature gives a list of size 0, and an item added to
        // it is seen by the next getWork_nature call.
        if (work_nature == null) {
            work_nature = new ArrayList<>();
        }
        return work_nature;
    }

    public List<HouseholdType> getWorking_lives() {
        if (working_lives == null) {
            working_lives = new ArrayList<>();
        }
        return working_lives;
    }

    public List<HouseholdType> getEducation_requirement() {
        if (education_requirement == null) {
            education_requirement = new ArrayList<>();
        }
        return education_requirement;
    }

    public List<HouseholdType> getUnit_nature() {
        if (unit_nature == null) {
            unit_nature = new ArrayList<>();
        }
        return unit_nature;
    }

    public List<HouseholdType> getSalary_unit() {
        if (salary_unit == null) {
            salary_unit = new ArrayList<>();
        }
        return salary_unit;
    }
}
