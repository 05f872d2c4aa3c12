/*
 * A named option plus a checked flag that starts false; being Serializable lets it go into an
 * Intent or Bundle.
 */
package com.privatia.chexiaopin.ui.employ.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CertificateBean implements Serializable {

    private String name;
    private boolean isCheck;

    public CertificateBean(String name) {
        this.name = name;
    }
}
