/*
 * A PageReq with no fields of its own; equality also compares PageReq's fields.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import com.privatia.chexiaopin.ui.mine.bean.page.PageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CalledReq extends PageReq {
}
