/*
 * Paged request adding a status filter and a user id to PageReq; equals and hashCode include the
 * inherited page fields.
 */
package com.privatia.chexiaopin.ui.employ.bean;

import com.privatia.chexiaopin.ui.mine.bean.page.PageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmployReq extends PageReq {
    private String status;
    private Integer userId;
}
