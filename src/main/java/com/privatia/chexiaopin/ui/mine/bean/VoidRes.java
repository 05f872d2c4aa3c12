/*
 * Holds a reply that carries only a status code and a message.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import lombok.Data;

@Data
public class VoidRes {

    private int code;
    private String msg;
}
