package com.pelmevex.app164890.entity.home;

import java.io.Serializable;

/**
 * The topic column's former page format; a cached entry of it is dropped.
 */
public class HomeTopicEntity {

    public static class DataEntity implements Serializable {
    }
}
