/*
 * Holds a list of common attachment entities, which is null until assigned.
 */
package com.pelmevex.app164890.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
