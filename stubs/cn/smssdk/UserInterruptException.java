// Plain stand-in for MobTech SMSSDK's "user interrupted" error (not served); this stand-in never raises it.
package cn.smssdk;

public class UserInterruptException extends Exception {
}
