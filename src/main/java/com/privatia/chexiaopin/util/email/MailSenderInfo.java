package com.privatia.chexiaopin.util.email;

import lombok.Data;

// Minimal form so the app compiles; its real behaviour comes with issue 8.
@Data
public class MailSenderInfo {
    private String mailServerHost;
    private String mailServerPort;
    private boolean validate;
    private String userName;
    private String password;
    private String fromAddress;
    private String toAddress;
    private String subject;
    private String content;
    private String[] attachFileNames;
}
