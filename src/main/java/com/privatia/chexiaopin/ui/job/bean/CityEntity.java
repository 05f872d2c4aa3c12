package com.privatia.chexiaopin.ui.job.bean;

import java.util.List;

import lombok.Data;

/**
 * A province, city or district of the city data; districts is filled for cities only.
 */
@Data
public class CityEntity {
    private String name;
    private List<CityEntity> districts;
}
