/*
 * Lombok data holder for an integer code and a message.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import lombok.Data;

@Data
public class Version {
    private int code;
    private String msg;
}
