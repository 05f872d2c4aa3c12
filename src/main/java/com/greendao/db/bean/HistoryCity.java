package com.greendao.db.bean;

import lombok.Data;

/**
 * A city chosen before, kept in table HISTORY_CITY; curLocation and selected are not stored.
 */
@Data
public class HistoryCity {
    private Long id;
    private String name;
    private boolean curLocation;
    private boolean selected;
}
