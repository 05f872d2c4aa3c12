package com.privatia.chexiaopin.ui.job.bean;

import lombok.Data;

/**
 * A city row of the city list.
 */
@Data
public class SecondCity {
    private String name;
}
