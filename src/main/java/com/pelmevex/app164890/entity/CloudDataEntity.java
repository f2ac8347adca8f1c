/*
 * Holds the cloud-game data answer, whose link sits in the nested DataEntity.
 */
package com.pelmevex.app164890.entity;

import java.io.Serializable;

/**
 * The answer of CloudGameService.getCloudGameData.
 */
public class CloudDataEntity implements Serializable {

    /**
     * Serializable like its outer class. Its only state is link, read and written through the
     * getter and setter.
     */
    public static class DataEntity implements Serializable {
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
