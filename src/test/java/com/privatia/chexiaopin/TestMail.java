package com.privatia.chexiaopin;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.util.ArrayList;
import java.util.List;

import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;

/**
 * A local SMTP server (GreenMail), started once for the run, with the app's mail setting pointed at
 * it; and what it received.
 */
public class TestMail {
    static final GreenMail SERVER = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

    static {
        SERVER.start();
        // Any sign-in is taken, and its account made on first use; two sends at once would both make
        // it, so the sender's account the app signs in with is there from the start.
        SERVER.setUser("sender@mail.example", "sender@mail.example", "");
        System.setProperty("chexiaopin.smtp.host", "127.0.0.1");
        System.setProperty("chexiaopin.smtp.port", String.valueOf(SERVER.getSmtp().getPort()));
    }

    /** The server's address. */
    public static String address() {
        return "127.0.0.1:" + SERVER.getSmtp().getPort();
    }

    /** Each mail received: its recipient, subject, and each attachment's name and sheet rows. */
    public static List<String> received() throws Exception {
        List<String> mails = new ArrayList<>();
        for (MimeMessage message : SERVER.getReceivedMessages()) {
            StringBuilder mail = new StringBuilder("to " + message.getAllRecipients()[0] + ": " + message.getSubject());
            Multipart parts = (Multipart) message.getContent();
            for (int i = 0; i < parts.getCount(); i++) {
                Part part = parts.getBodyPart(i);
                if (part.getFileName() != null) {
                    mail.append(" | ").append(part.getFileName());
                    try (HSSFWorkbook workbook = new HSSFWorkbook(part.getInputStream())) {
                        for (Sheet sheet : workbook) {
                            mail.append(" ").append(sheet.getSheetName()).append(":");
                            for (Row row : sheet) {
                                List<String> cells = new ArrayList<>();
                                row.forEach(cell -> cells.add(cell.getStringCellValue()));
                                mail.append(" ").append(cells);
                            }
                        }
                    }
                }
            }
            mails.add(mail.toString());
        }
        return mails;
    }
}
