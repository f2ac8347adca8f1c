package com.qianfanyun.base.entity.pai;

/** The answer to a greeting: the pay prompt (if any) and the card message to send. */
public class PaiChatEntity {
    public static class PaiChatData {
        public String say_hi_alert;
        public String message;

        public String getMessage() {
            return message;
        }
    }
}
