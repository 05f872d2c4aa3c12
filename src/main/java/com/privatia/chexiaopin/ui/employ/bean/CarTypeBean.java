/*
 * Holds a car type's name and an isCheck flag; Lombok supplies accessors, equality and toString
 * over both fields.
 */
package com.privatia.chexiaopin.ui.employ.bean;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class CarTypeBean implements Serializable {

    private String name;
    private boolean isCheck;

    public CarTypeBean(String name) {
        this.name = name;
    }

}
