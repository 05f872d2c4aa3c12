// Minimal form so the app compiles; the real stand-in comes with issue 5.
package cn.smssdk;

public class UserInterruptException extends Exception {
}
