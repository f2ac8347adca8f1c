package com.pelmevex.app164890.qfim.entity;

import java.util.Map;

/**
 * The app's group ids of the IM server's group ids asked for (ids: IM group id to group id).
 */
public class GroupIdsEntity {

    public Map<String, String> ids;
}
