/*
 * Supplies the fixed option lists for selection pickers. Each call builds a new ArrayList, so a
 * caller can change its copy without affecting later calls. List order is the order the options
 * appear in.
 */
package com.privatia.chexiaopin.util;

import com.privatia.chexiaopin.ui.employ.bean.CarTypeBean;
import com.privatia.chexiaopin.ui.employ.bean.CertificateBean;

import java.util.ArrayList;
import java.util.List;

public class SelectUtil {

    public static List<String> getExperienceList() {
        List<String> strings = new ArrayList<>();
        strings.add("1年内");
        strings.add("1-3年");
        strings.add("3-5年");
        strings.add("5-10年");
        strings.add("10年及以上");
        return strings;
    }
    /**
     * "押运员" here is the same text JobUtil.httpToUi checks postType against to choose its job
     * label.
     */
    public static List<String> getPositionList() {
        List<String> strings = new ArrayList<>();
        strings.add("司机");
        strings.add("押运员");
        return strings;
    }

    /**
     * Codes are listed in this order rather than sorted, so "A1" comes after "C1".
     */
    public static List<String> getDrivingLicenseList() {
        List<String> drivingLicenseList = new ArrayList<>();
        drivingLicenseList.add("A2");
        drivingLicenseList.add("B2");
        drivingLicenseList.add("C1");
        drivingLicenseList.add("A1");
        drivingLicenseList.add("A1A2D");
        return drivingLicenseList;
    }

    public static List<String> getCarTypeList() {
        List<String> strings = new ArrayList<>();
        strings.add("货车");
        strings.add("客车");
        strings.add("工程车");
        return strings;
    }

    public static List<String> getSexList() {
        List<String> strings = new ArrayList<>();
        strings.add("男");
        strings.add("女");
        return strings;
    }

    public static List<String> getProficiencyList() {
        List<String> strings = new ArrayList<>();
        strings.add("能开会倒");
        strings.add("不会倒车");
        return strings;
    }

    /**
     * The labels are display text only. No numeric range is parsed from them here.
     */
    public static List<String> getSalaryList() {
        List<String> strings = new ArrayList<>();
        strings.add("3000-5000元");
        strings.add("5000-10000元");
        strings.add("1-1.5万元");
        strings.add("1.5-2万元");
        return strings;
    }

    /**
     * Each certificate name is wrapped in its own new CertificateBean, so per-item state on the
     * beans is fresh on every call.
     */
    public static List<CertificateBean> getCertificateList() {
        List<CertificateBean> strings = new ArrayList<>();
        strings.add(new CertificateBean("机动车驾驶证"));
        strings.add(new CertificateBean("客运资格证"));
        strings.add(new CertificateBean("货运资格证"));
        strings.add(new CertificateBean("危险品资格证"));
        strings.add(new CertificateBean("出租车资格证"));
        strings.add(new CertificateBean("网约车资格证"));
        strings.add(new CertificateBean("押运证"));
        return strings;
    }

    /**
     * Each equipment name gets a new CarTypeBean. "其他" is kept last as the catch-all entry.
     */
    public static List<CarTypeBean> getCarPartitionList() {
        List<CarTypeBean> strings = new ArrayList<>();
        strings.add(new CarTypeBean("挖机"));
        strings.add(new CarTypeBean("铲车"));
        strings.add(new CarTypeBean("叉车"));
        strings.add(new CarTypeBean("吊车"));
        strings.add(new CarTypeBean("压路机"));
        strings.add(new CarTypeBean("推土机"));
        strings.add(new CarTypeBean("四不像"));
        strings.add(new CarTypeBean("摊铺机"));
        strings.add(new CarTypeBean("铣刨机"));
        strings.add(new CarTypeBean("其他"));
        return strings;
    }

    /**
     * These four values are the settle strings JobUtil.httpToUi recognises, so a new entry here
     * gets no salary text there unless a branch is added.
     */
    public static List<String> getSalaryTypeList() {
        List<String> strings = new ArrayList<>();
        strings.add("月结");
        strings.add("日结");
        strings.add("趟结");
        strings.add("面谈");
        return strings;
    }
}
