/*
 * Wraps one saved NewDraftEntity so a draft list can hold it as a Serializable row. The
 * constructor sets the draft, the setter can swap it, and the wrapper keeps the reference it is
 * given.
 */
package com.pelmevex.app164890.entity.draft;

import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;

/**
 * One row of the draft list, wrapping the saved draft.
 */
public class NewDraftDelegateEntity implements Serializable {

    private NewDraftEntity draftEntity;

    public NewDraftDelegateEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
    }

    public NewDraftEntity getDraftEntity() {
        return draftEntity;
    }

    public void setDraftEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
    }
}
