/*
 * Holds paging parameters for a request; the defaults ask for page 1 with 10 records.
 */
package com.privatia.chexiaopin.ui.mine.bean.page;

import lombok.Data;

@Data
public class PageReq {
    /** 当前页码 */
    private int pageNum = 1;

    /** 每页显示记录数 */
    private int pageSize = 10;
}
