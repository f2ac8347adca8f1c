/*
 * Holds one greeting in PaiHiData: its id and the text to send.
 */
package com.pelmevex.app164890.entity.pai;

/** A greeting the user can send. */
public class PaiHiEntity {
    /**
     * id is a primitive int, so a greeting without one reads as 0; text is null until set.
     */
    public static class PaiHiData {
        private int id;
        private String text;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
