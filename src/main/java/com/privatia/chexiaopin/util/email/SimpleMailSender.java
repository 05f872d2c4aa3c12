/*
 * Builds a JavaMail session from the host, port and sign-in flag, then a multipart message with
 * one text part followed by one part per attachment path, and sends it; every failure is logged
 * and turned into false rather than thrown.
 */
package com.privatia.chexiaopin.util.email;

import android.util.Log;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one mail over SMTP with JavaMail: the text content plus each named file as an attachment.
 * Blocks, so it runs off the main thread.
 */
public class SimpleMailSender {

    /**
     * True once the server has taken the mail.
     */
    public boolean send(MailSenderInfo info) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", info.getMailServerHost());
        properties.put("mail.smtp.port", info.getMailServerPort());
        // The flag goes in as "true" or "false" text.
        properties.put("mail.smtp.auth", String.valueOf(info.isValidate()));
        // The password authenticator exists only when validate is set, and the same flag turns
        // SMTP auth on.
        Session session = Session.getInstance(properties, !info.isValidate() ? null : new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(info.getUserName(), info.getPassword());
            }
        });
        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(info.getFromAddress()));
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(info.getToAddress()));
            // UTF-8 keeps non-ASCII subject and body text intact.
            message.setSubject(info.getSubject(), "UTF-8");
            message.setSentDate(new Date());
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart content = new MimeBodyPart();
            content.setText(info.getContent(), "UTF-8");
            multipart.addBodyPart(content);
            // attachFileNames must not be null: a null throws inside the try, so the send returns
            // false; an empty array means text only.
            for (String name : info.getAttachFileNames()) {
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.attachFile(name);
                multipart.addBodyPart(attachment);
            }
            message.setContent(multipart);
            Transport.send(message);
            return true;
        } catch (Exception e) {
            Log.e("SimpleMailSender", "send to " + info.getToAddress(), e);
            return false;
        }
    }
}
