package draft;

import com.wangjing.dbhelper.model.MyDraftEntity;

import db.DbManager;

/**
 * Reads drafts kept in the greenDAO draft table.
 */
public class DraftDbHelper {

    /** The draft with this id, or null if there is none. */
    public static MyDraftEntity getDraft(Long draftId) {
        return DbManager.getDraftSession().load(draftId);
    }
}
