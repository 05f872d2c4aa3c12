package com.privatia.chexiaopin.util.email;

// Minimal form so the app compiles; its real behaviour comes with issue 8.
public class SimpleMailSender {

    public boolean send(MailSenderInfo info) {
        return false;
    }
}
