/*
 * Lombok holder of a total count and a list of T items.
 */
package com.privatia.chexiaopin.ui.mine.bean.page;

import java.util.List;

import lombok.Data;

@Data
public class PageInfo<T> {
    private int total;
    private List<T> list;
}
