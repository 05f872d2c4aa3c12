package com.privatia.chexiaopin.util.email;

import lombok.Data;

/**
 * One mail for SimpleMailSender: the SMTP server and sign-in, the addresses, the text and the files to
 * attach.
 */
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
